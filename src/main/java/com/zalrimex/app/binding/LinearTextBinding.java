/*
 * Abstract binding for an attribute filter panel backed by an AttributeFilterViewModel. It exposes
 * a header include, a content LinearLayout, two text views and a divider, so callers can address
 * each part without searching the view tree.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.AttributeFilterViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class LinearTextBinding extends ViewDataBinding {

    @Bindable
    protected AttributeFilterViewModel viewModel;

    /**
     * Typed as the library's HeaderViewModel; it is final, so it stays fixed for the life of the
     * binding.
     */
    public final HeaderViewModel headerInclude;

    public final LinearLayout contentLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final View dividerView;

    /**
     * The super call takes the binding component, root and number of observed local fields; then
     * all five views are stored in argument order.
     */
    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeaderViewModel headerInclude, LinearLayout contentLayout, TextView firstText, TextView secondText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dividerView = dividerView;
    }
}
