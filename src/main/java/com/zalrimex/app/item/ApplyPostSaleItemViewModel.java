/*
 * Builds the view state for one item in a post-sale application: the item entity, inflated
 * attribute tag views and inflated pack views for its child items. The constructor fills attrViews
 * once. refreshChildViews can run again to rebuild the pack views after the item's requested
 * quantity changes. getRefundSpan formats the refund amount with the paid currency symbol.
 */
package com.zalrimex.app.item;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ContentTextBinding;
import com.zalrimex.app.binding.ImageAbstractBinding;
import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.util.PriceFormatter;

import text.span.builder.CouponText;

import java.util.ArrayList;
import java.util.List;

public class ApplyPostSaleItemViewModel {
    private Context context;
    public ObservableField<PostSaleItemEntity.ItemDTO> item = new ObservableField<>();
    public ObservableField<List<View>> attrViews = new ObservableField<>();
    public ObservableField<List<View>> childViews = new ObservableField<>();

    /**
     * attrViews receives the attribute tag views, and childViews receives the pack views. context
     * must be stored before refreshChildViews, which reads the field.
     */
    public ApplyPostSaleItemViewModel(PostSaleItemEntity.ItemDTO item, Context context) {
        this.item.set(item);
        attrViews.set(createTagViews(item.getAttr(), context));
        this.context = context;
        refreshChildViews();
    }

    /**
     * Inflates one pack view per child, each with no parent. Each child's max count is scaled by
     * rate, truncated to an int and written back into the child entity, so the entity itself
     * changes. For example, max 3 with rate 0.5 gives 1.5, which is stored as 1. A null list gives
     * an empty list.
     */
    private List<View> createPackViews(List<PostSaleItemEntity.ItemDTO> packs, Context context, float rate) {
        List<View> views = new ArrayList<>();
        if (packs != null) {
            for (int i = 0, l = packs.size(); i < l; i++) {
                PostSaleItemEntity.ItemDTO pack = packs.get(i);
                ImageAbstractBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(context), R.layout.item_order_product_pack, null, false);
                int quantity = (int) (pack.getMaxItemNum() * rate);
                pack.setQty(quantity);
                binding.setItem(new OrderProductPackItem( pack.getName(), pack.getQty(), pack.getImageUrl()));
                views.add(binding.getRoot());
            }
        }
        return views;
    }


    /**
     * Inflates one detached tag view per attribute, labeled "key:value" with an ASCII colon. A
     * null list gives an empty list.
     */
    private List<View> createTagViews(List<PostSaleItemEntity.ItemDTO.AttrDTO> attrs, Context context) {
        List<View> views = new ArrayList<>();
        if (attrs != null) {
            for (int i = 0, l = attrs.size(); i < l; i++) {
                PostSaleItemEntity.ItemDTO.AttrDTO attr = attrs.get(i);
                ContentTextBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(context), R.layout.item_product_tag, null, false);
                binding.setViewModel(new ProductTagItem( attr.getKey() + ":" + attr.getValue()));
                views.add(binding.getRoot());
            }
        }

        return views;
    }



    public CouponText getRefundSpan(){
        CouponText span = new CouponText();
        // Draws the symbol at three quarters of the text size, followed by the refund amount, both
        // read from the current item.
        span.appendStyled(item.get().getPaidSymbol(), new RelativeSizeSpan(0.75f));
        span.append(PriceFormatter.formatPriceStringOrZero(item.get().getRefundAmount()));
        return span;
    }


    /**
     * Runs only when child items exist. Otherwise childViews keeps its previous value, which starts
     * as null. The rate is requested qty over max count, e.g. 1 of 2 gives 0.5.
     */
    public void refreshChildViews() {
        if (item.get().getChildItem() != null && item.get().getChildItem().size() > 0) {
            float rate = item.get().getQty() / (float) item.get().getMaxItemNum();
            childViews.set(createPackViews(item.get().getChildItem(), context, rate));
        }
    }

}
