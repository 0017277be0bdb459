/*
 * Abstract data-binding base keeping a CheckBox, a nested RefreshPageBaseBinding header and a
 * subtitle TextView as public fields, with a LogoutAccountPreViewModel as the bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.LogoutAccountPreViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    /**
     * titleView is the binding of an included layout, not a view, so its views are reached through
     * it.
     */
    public final RefreshPageBaseBinding titleView;
    public final TextView subtitleView;
    @Bindable
    protected LogoutAccountPreViewModel viewModel;

    protected CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox
            , RefreshPageBaseBinding titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
