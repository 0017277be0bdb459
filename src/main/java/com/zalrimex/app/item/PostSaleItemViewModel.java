/*
 * Backs one returnable order item outside the view-model base class, so it inflates its own
 * attribute and bundled-child views with the given context. The constructor stores the item,
 * builds the attribute tags and then the child rows, whose quantities are scaled by the share of
 * the item chosen for return. selected and toggleSelected track the checkbox, createBackground
 * styles it, and buildRefundText formats the refund with a smaller currency symbol.
 */
package com.zalrimex.app.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ContentTextBinding;
import com.zalrimex.app.binding.ImageAbstractBinding;
import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;

import text.span.builder.CouponText;

import io.pritatec.utils.core.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class PostSaleItemViewModel {
    public ObservableBoolean selected = new ObservableBoolean(false);
    /**
     * Stays null until loadChildItems finds at least one child item.
     */
    public ObservableField<List<View>> childViews = new ObservableField<>();
    public ObservableField<List<View>> attrViews = new ObservableField<>();
    public ObservableField<PostSaleItemEntity.ItemDTO> item = new ObservableField<>();
    public ObservableField<String> maxNumText = new ObservableField<>();
    //用于加载子item布局
    private Context context;


    public PostSaleItemViewModel(boolean selected, PostSaleItemEntity.ItemDTO item, Context context) {
        this.item.set(item);
        this.selected.set(selected);
        // Shows the maximum returnable quantity, such as x3.
        this.maxNumText.set("x" + item.getMaxItemNum());
        this.attrViews.set(buildAttrViews(item.getAttr(), context));
        // Must be assigned before loadChildItems, which reads this field; buildAttrViews uses the
        // parameter directly.
        this.context = context;
        loadChildItems();
    }


    private List<View> buildChildViews(List<PostSaleItemEntity.ItemDTO> childItems, Context context,
                                       float rate) {
        List<View> childViews = new ArrayList<>();
        if (childItems != null) {
            for (int index = 0; index < childItems.size(); index++) {
                PostSaleItemEntity.ItemDTO childItem = childItems.get(index);
                // Inflated without a parent, so each root view is attached later by whatever
                // consumes childViews.
                ImageAbstractBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_product_pack, null, false);
                // The scaled quantity is written back into the child entity: a rate of 0.5 with a
                // child maximum of 5 gives (int) 2.5 = 2.
                childItem.setQty((int) (childItem.getMaxItemNum() * rate));
                binding.setItem(new OrderProductPackItem(childItem.getName(), childItem.getQty(), childItem.getImageUrl()));
                childViews.add(binding.getRoot());
            }
        }
        return childViews;
    }

    private List<View> buildAttrViews(List<PostSaleItemEntity.ItemDTO.AttrDTO> attrItems, Context context) {
        List<View> childViews = new ArrayList<>();
        if (attrItems != null) {
            for (int index = 0; index < attrItems.size(); index++) {
                PostSaleItemEntity.ItemDTO.AttrDTO attrItem = attrItems.get(index);
                ContentTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_product_tag, null, false);
                // Each tag reads key:value, such as Color:Red.
                binding.setViewModel(new ProductTagItem(attrItem.getKey() + ":" + attrItem.getValue()));
                childViews.add(binding.getRoot());
            }
        }
        return childViews;
    }

    public CouponText buildRefundText() {
        CouponText creditText = new CouponText();
        // The paid currency symbol is drawn at 75% size, followed by the refund amount, which
        // PriceFormatter formats or shows as zero.
        creditText.appendWithSpan(item.get().getPaidSymbol(), new RelativeSizeSpan(0.75f));
        creditText.append(PriceFormatter.formatPriceStringOrZero(item.get().getRefundAmount()));
        return creditText;
    }


    /**
     * 创建选择框背景
     */
    public Drawable createBackground() {
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        builder.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));
        return builder.build();
    }

    /**
     * load子items
     */
    public void loadChildItems() {

        // The views are rebuilt only when child items exist; otherwise the previous childViews
        // value is kept. The rate is the item quantity divided by its maximum, so 2 of 4 gives
        // 0.5.
        if (item.get().getChildItem() != null && item.get().getChildItem().size() > 0) {
            childViews.set(buildChildViews(item.get().getChildItem(), context,
                    (float) item.get().getQty() / item.get().getMaxItemNum()));
        }
    }

    /**
     * 切换选中状态
     */
    public void toggleSelected() {

        this.selected.set(!this.selected.get());
    }

}
