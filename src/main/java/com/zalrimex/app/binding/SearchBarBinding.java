/*
 * Holds the views of a search bar layout for data binding: two input fields, a nested toolbar
 * binding, icons, two dividers and a title text, next to a protected IdentityCardAuthViewModel
 * variable that a concrete subclass assigns.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.IdentityCardAuthViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class SearchBarBinding extends ViewDataBinding {

    /**
     * Named viewModel rather than mViewModel, so a subclass must use this name when it stores or
     * reads the variable.
     */
    @Bindable
    protected IdentityCardAuthViewModel viewModel;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText clearInput;
    @NonNull
    public final RefreshPageBaseBinding toolbar;
    @NonNull
    public final ImageView clearIcon;
    public final ImageView searchIcon;
    public final ImageView backIcon;
    @Nullable
    public final ImageView moreIcon;
    public final View topDivider;
    public final View bottomDivider;
    @NonNull
    public final TextView titleText;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout cl, EditText searchInput, EditText clearInput
            , RefreshPageBaseBinding toolbar, ImageView clearIcon, ImageView searchIcon
            , ImageView backIcon, ImageView moreIcon, View topDivider
            , View bottomDivider, TextView fbClose, TextView titleText
            , TextView autoNotifyTitle, TextView autoNotifyHint
            , TextView visibleRegion) {
        // Views are stored only after the superclass has recorded the root and the observed field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearInput = clearInput;
        this.toolbar = toolbar;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
    }
}
