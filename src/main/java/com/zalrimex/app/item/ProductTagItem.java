/*
 * Shows one text tag and lets list diffing identify and compare tags by their text alone.
 */
package com.zalrimex.app.item;

import android.text.TextUtils;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ContentTextBinding;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class ProductTagItem extends BaseViewModel<BindingHolder<ContentTextBinding>> implements DiffItem<String>
 {
    public String tagText;

    public ProductTagItem(String tagText) {
        this.tagText = tagText;
    }

    @Override
    public void onViewBound(View itemView) {
    }

    /**
     * Uses TextUtils.equals, so two null texts count as equal.
     */
    @Override
     public boolean isDataEquals(String cItem) {
         return TextUtils.equals(cItem,tagText);
     }

     @Override
     public String getDiffCompareObject() {
         return tagText;
     }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_tag;
    }


}
