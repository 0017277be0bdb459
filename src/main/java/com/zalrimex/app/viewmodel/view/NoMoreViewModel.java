/*
 * Supplies the layout for an end-of-list marker. Its observable top and bottom spacing both
 * default to the pixel offset of dp_20, and binding does no extra work.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.AddressBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class NoMoreViewModel extends BaseViewModel<BindingHolder<AddressBinding>> {

    public ObservableInt topSpace = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20));
    public ObservableInt bottomSpace = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20));

    /**
     * Takes a dimension resource id and stores its pixel offset. Only the top spacing has a
     * setter.
     */
    public NoMoreViewModel setTopSpace(int topSpace) {
        this.topSpace.set(ResourceHelper.getDimensionPixelOffset(topSpace));
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_no_more;
    }

    @Override
    public void onViewBound(View itemView) {

    }
}
