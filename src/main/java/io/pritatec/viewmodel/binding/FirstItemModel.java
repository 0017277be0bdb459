/*
 * Binding base for a layout with a tab strip: it stores the TabLayout reference a subclass passes
 * in and declares a bindable TabViewModel slot for the subclass to set and read.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The include_tab_horizontal_layout_view_model layout: a tab strip, bound to a TabViewModel.
 */
public abstract class FirstItemModel extends ViewDataBinding {
    public final com.pritatec.tab.base.TabLayout tabLayout;

    @Bindable
    protected io.pritatec.viewmodel.common.TabViewModel viewModel;

    protected FirstItemModel(Object _bindingComponent, View _root, int _localFieldCount,
            com.pritatec.tab.base.TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
}
