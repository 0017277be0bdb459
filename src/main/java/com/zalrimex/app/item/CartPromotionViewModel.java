/*
 * Backs one promotion header row in the cart, keeping the promotion entity in an observable field.
 * It takes part in list diffing by returning that entity and comparing its id, label, tips and
 * link fields. Tapping the promotion opens a gift list dialog built from the entity's multi free
 * sample data and the checked gift ids set beforehand. openPromotion instead navigates to the
 * promotion's link or to an add-on search.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemShopCartPromotionBinding;
import com.zalrimex.app.dialog.SampleListDialog;
import com.zalrimex.app.entity.ShopCartPromotionItemEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.AddonsSearchResultActivity;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.holder.BindingViewHolder;

import java.util.List;

public class CartPromotionViewModel extends BaseViewModel<BindingViewHolder<ItemShopCartPromotionBinding>> implements DiffItem<ShopCartPromotionItemEntity> {

    public boolean giftForPromotion;
    public ObservableField<ShopCartPromotionItemEntity> entity = new ObservableField<>();
    private String cartKey;
    private List<String> checkedGiftIds;

    public CartPromotionViewModel(ShopCartPromotionItemEntity entity, String cartKey) {
        this.entity.set(entity);
        this.cartKey = cartKey;
        // Copied once at construction, so later entity.set calls do not update this flag.
        this.giftForPromotion = entity.isGiftForPromotion();
    }

    @Override
    public ShopCartPromotionItemEntity getDiffCompareObject() {
        return this.entity.get();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shop_cart_promotion;
    }

    @Override
    public boolean isDataEquals(ShopCartPromotionItemEntity entity) {
        // Only these five fields count for content equality; any other change to the entity leaves
        // the row treated as unchanged by the diff.
        return entity.getPromotionId() == this.entity.get().getPromotionId()
                && TextUtils.equals(entity.getLabel(), this.entity.get().getLabel())
                && TextUtils.equals(entity.getTips(), this.entity.get().getTips()
        ) && TextUtils.equals(entity.getPromotionUrlText(), this.entity.get().getPromotionUrlText()
        ) && TextUtils.equals(entity.getPromotionUrl(), this.entity.get().getPromotionUrl()
        );
    }

    /**
     * Held by reference and handed to the dialog as tags when it opens, so the list in place at
     * tap time is what the dialog receives.
     */
    public void setCheckedGiftIds(List<String> checkedGiftIds) {
        this.checkedGiftIds = checkedGiftIds;
    }

    public View.OnClickListener getPromotionClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog opens in selection mode when the promotion's condition is met, and in
                // show-only mode otherwise.
                showGiftDialog(entity.get().isMeet());
            }
        };
    }

    private void showGiftDialog(boolean selectMode) {
        SampleListDialog.Builder builder = new SampleListDialog.Builder(getContext());
        // selectMode also drives setMultiple further down, so the header text and the selection
        // behaviour always change together.
        builder.setHeader(selectMode ? R.string.str_select_gift : R.string.str_show_gift);
        builder.setDescription(this.cartKey);
        builder.setItems(entity.get().getMultiFreeSample().getMultiSampleItems());
        builder.setTags(checkedGiftIds);
        builder.setSelectedId(entity.get().getMultiFreeSample().getGiftLimit());
        builder.setPosition(entity.get().getMultiFreeSample().getCheckedCount());
        builder.setShowDivider(entity.get().getMultiFreeSample().getMultiItem());
        builder.setMaxCount(entity.get().getMultiFreeSample().getRuleId());
        builder.setFooter("gift");
        builder.setMultiple(selectMode);
        builder.setHint(entity.get().getPromotionUrl());
        builder.setTip(entity.get().getPromotionUrlText());
        builder.setMinCount(entity.get().getPromotionId());
        builder.build().show();
    }

    public Drawable getPromotionTagBackground() {
        return DrawableFactory.createBorderPressDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                -1, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3)
        );
    }

    public Drawable getPromotionTagOutline() {
        return DrawableFactory.createSolidCornerDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3)
        );
    }

    public void openPromotion() {
        // A non-empty promotion URL is routed as a link; otherwise the add-on search opens with
        // the id as text, so promotion 123 is passed as "123".
        if (!TextUtils.isEmpty(this.entity.get().getPromotionUrl())) {
            PageRouter.openLink(getContext(), entity.get().getPromotionUrl());
        } else {
            AddonsSearchResultActivity.start(getContext(), "" + entity.get().getPromotionId());
        }
    }

    public void onClickView(View view) {
        // Hides the soft keyboard when the row is tapped.
        KeyboardUtils.hideSoftInputFromView(view);
    }

    @Override
    public void onViewBound(View view) {

    }
}
