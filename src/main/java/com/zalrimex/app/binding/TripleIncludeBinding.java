/*
 * Declares a screen made only of three included-layout bindings (a header, a tab layout and a
 * pager), with no bindable variable of its own.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class TripleIncludeBinding extends ViewDataBinding {

    public final FirstItemModel tabLayout;

    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding pager;

    /**
     * Typed RefreshPageBaseBinding, the same include type that EditSearchBinding holds in
     * titleInclude.
     */
    public final RefreshPageBaseBinding header;

    /**
     * Arguments arrive as header, tabLayout, pager, which is not field order. Callers
     * must keep this order.
     */
    protected TripleIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount, RefreshPageBaseBinding header, FirstItemModel tabLayout, io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

}
