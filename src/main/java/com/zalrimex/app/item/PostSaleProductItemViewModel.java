/*
 * Holds one product row in an after-sale order list and is not a BaseViewModel. The constructor
 * turns the item's attributes and child items into inflated views up front. It publishes those
 * views, the quantity text, the text color and the item itself as observable fields for data
 * binding. buildPriceText later reads the stored item to build the refund price text. The item
 * must be non-null, because the constructor dereferences it right away.
 */
package com.zalrimex.app.item;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ContentTextBinding;
import com.zalrimex.app.binding.ImageAbstractBinding;
import com.zalrimex.app.entity.PostSaleListEntity;
import com.zalrimex.app.util.PriceFormatter;

import text.span.builder.CouponText;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单售后列表
 */
public class PostSaleProductItemViewModel {

    public ObservableField<List<View>> attrViews = new ObservableField<>();


    public ObservableField<List<View>> childViews = new ObservableField<>();

    public ObservableField<String> quantityText = new ObservableField<>();

    public ObservableField<PostSaleListEntity.ListDTO.ItemDTO> item = new ObservableField<>();

    public PostSaleProductItemViewModel(Context context, PostSaleListEntity.ListDTO.ItemDTO item, int textColor) {
        // The textColor field is declared below but is always assigned here.
        this.textColor = new ObservableInt();
        this.textColor.set(textColor);
        this.item.set(item);
        this.attrViews.set(buildAttrViews(item.getAttr(), context));
        // The quantity is prefixed with x, so a quantity of 3 gives "x3".
        quantityText.set("x" + item.getQty());
        // childViews is set only when there is at least one child; otherwise it stays null rather
        // than holding an empty list.
        if (item.getChildren() != null && item.getChildren().size() > 0) {
            this.childViews.set(buildChildViews(item.getChildren(), context));
        }
    }

    public ObservableInt textColor;


    private List<View> buildAttrViews(List<PostSaleListEntity.ListDTO.ItemDTO.AttrDTO> attrs, Context context) {
        List<View> attrViews = new ArrayList<>();
        if (attrs != null) {
            for (int i = 0; i < attrs.size(); i++) {
                PostSaleListEntity.ListDTO.ItemDTO.AttrDTO attr = attrs.get(i);
                // Each attribute gets its own view, inflated without attaching it to a parent so a
                // container can add it later. An attribute with key Size and value M shows as
                // "Size:M".
                ContentTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_product_tag, null, false);
                binding.setViewModel(new ProductTagItem(attr.getKey() + ":" + attr.getValue()));
                attrViews.add(binding.getRoot());
            }
        }
        return attrViews;
    }

    private List<View> buildChildViews(List<PostSaleListEntity.ListDTO.ItemDTO> children, Context context) {
        List<View> childViews = new ArrayList<>();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                PostSaleListEntity.ListDTO.ItemDTO tempItem = children.get(i);
                ImageAbstractBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_product_pack, null, false);
                binding.setItem(new OrderProductPackItem(tempItem.getName(), tempItem.getQty(), tempItem.getImageUrl()));
                childViews.add(binding.getRoot());
            }
        }
        return childViews;
    }

    public CouponText buildPriceText() {
        CouponText couponText = new CouponText();
        // The paid currency symbol is drawn at 75% of the surrounding text size and is followed by
        // the refund amount as formatted by PriceFormatter.formatPriceStringOrZero.
        couponText.append(item.get().getPaidSymbol(), new RelativeSizeSpan(0.75f));
        couponText.append(PriceFormatter.formatPriceStringOrZero(item.get().getRefundAmount()));
        return couponText;
    }

}
