/*
 * Abstract base for the recommendation binding. It holds an included header binding, a tab
 * container layout and a MagicIndicator, plus a bindable view model that subclasses set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductDetailRecommendVModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ViewProductDetailRecommnedBinding extends ViewDataBinding {

    public final HeaderViewModel header;
    public final LinearLayout tabContainer;

    public final MagicIndicator indicator;

    @Bindable
    protected ProductDetailRecommendVModel mViewModel;

    /**
     * Subclasses pass the three views in this order after mapBindings has located them.
     * _localFieldCount is the number of observables the subclass tracks.
     */
    protected ViewProductDetailRecommnedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                HeaderViewModel header,
                                LinearLayout tabContainer,
                                MagicIndicator indicator

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tabContainer = tabContainer;
        this.indicator = indicator;
    }
}
