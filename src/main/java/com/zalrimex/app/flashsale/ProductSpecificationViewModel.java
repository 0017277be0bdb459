/*
 * Lists product specifications by creating one SpecificationViewModel per entry and binding each
 * into the root LinearLayout in list order.
 */
package com.zalrimex.app.flashsale;

import android.view.View;
import android.widget.LinearLayout;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.RootBinding;
import com.zalrimex.app.entity.SpecificationEntity;
import com.zalrimex.app.item.SpecificationViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * 产品规格
 */

public class ProductSpecificationViewModel extends BaseViewModel<BindingHolder<RootBinding>> {
    private List<SpecificationEntity> specs;

    /**
     * specs must not be null; an empty list adds no rows.
     */
    public ProductSpecificationViewModel(@Nonnull List<SpecificationEntity> specs) {
        this.specs = specs;
    }

    private LinearLayout getContainer() {
        return getViewInterface().getBinding().rootLayout;
    }

    @Override
    public void onViewBound(View view) {
        int count = specs.size();

        for (int i = 0; i < count; i++) {
            // The flag is false only for the first entry, e.g. three specs give false, true, true.
            SpecificationViewModel vm = new SpecificationViewModel(specs.get(i), i > 0);

            ViewPagerBinder.bind(getContainer(), this, vm);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_product_detail_specification;
    }
}
