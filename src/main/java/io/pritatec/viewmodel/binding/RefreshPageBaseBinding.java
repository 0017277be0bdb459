/*
 * Declares an abstract data-binding base that exposes three LinearLayouts, given by the subclass
 * constructor and fixed afterwards, and holds a bindable IncludeHeaderModel view model.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.common.IncludeHeaderModel;

public abstract class RefreshPageBaseBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout loadingLayout;

    @Bindable
    protected IncludeHeaderModel viewModel;

    protected RefreshPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.loadingLayout = loadingLayout;
    }
}
