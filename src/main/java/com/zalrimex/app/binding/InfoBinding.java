/*
 * Abstract data-binding base holding a SecurityCenterViewModel as its bindable view model and
 * exposing five parts of its layout as public fields: a nested refresh-page header binding, a
 * nested LinearContentBinding, a thumbnail image and two text views.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.SecurityCenterViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public final RefreshPageBaseBinding titleView;
    public final LinearContentBinding iconView;
    public final ImageView thumbnailView;
    public final TextView primaryText;
    public final TextView secondaryText;
    @Bindable
    protected SecurityCenterViewModel viewModel;

    /**
     * Subclasses must pass all ten layout references in exactly this parameter order; titleView
     * and iconView are bindings of included layouts, not views.
     */
    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RefreshPageBaseBinding titleView
            , LinearContentBinding iconView
            , ImageView thumbnailView
            , ImageView codeScanner
            , TextView primaryText
            , TextView surfaceText
            , TextView labelText
            , TextView secondaryText
            , TextView hintText
            , TextView hintText2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
