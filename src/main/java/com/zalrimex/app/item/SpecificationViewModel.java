/*
 * Displays one product specification pair with an optional divider whose height the layout reads
 * from dividerHeight.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.TextPairBinding;
import com.zalrimex.app.entity.SpecificationEntity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class SpecificationViewModel extends BaseViewModel<BindingHolder<TextPairBinding>> {
    public SpecificationEntity specification;
    public int dividerHeight;

    public SpecificationViewModel(SpecificationEntity specification, boolean showDivider) {
        this.specification = specification;
        // Uses the dp_1 dimension when the divider is shown and dp_0 otherwise, so one divider
        // view can collapse to nothing.
        this.dividerHeight = ResourceHelper.getDimensionPixelOffset(showDivider ? R.dimen.dp_1 : R.dimen.dp_0);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_detail_specification;
    }

    /**
     * Nothing is done here; the layout reads the public fields.
     */
    @Override
    public void onViewBound(View view) {

    }
}
