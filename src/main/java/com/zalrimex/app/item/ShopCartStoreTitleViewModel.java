/*
 * Backs the store header row of a shopping cart group: its checkbox, coupon badge, store arrow and
 * click handlers. As a DiffItem it exposes the group entity and compares group id, tips, name,
 * checked state and coupons. Toggling selection sends a select or unselect request for the group's
 * non-gift items. Only after the server replies does it update the checked flag and post the
 * returned cart data on the event bus so other parts of the cart can refresh.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.AbstractStoreCartGroupItemBinding;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartGroupEntity;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.entity.ShopCartPromotionItemEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.ShopDetailActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.RxUtils;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.holder.ViewModelBindingHolder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ShopCartStoreTitleViewModel extends BaseViewModel<ViewModelBindingHolder<AbstractStoreCartGroupItemBinding>> implements DiffItem<ShopCartGroupEntity> {

    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableBoolean hasCoupons = new ObservableBoolean(false);

    public ShopCartGroupEntity group;
    private boolean showArrow;
    private Disposable selectDisposable;
    /**
     * Optional receiver of the group id when the group-id view is clicked; null means such clicks
     * do nothing.
     */
    Consumer<Integer> groupIdConsumer;

    public ShopCartStoreTitleViewModel(ShopCartGroupEntity group, boolean showArrow, Consumer<Integer> groupIdConsumer) {
        this.group = group;
        this.showArrow = showArrow;
        // Seeded from the entity and afterwards changed only by a successful select or unselect
        // response.
        checked.set(group.isChecked());
        this.groupIdConsumer = groupIdConsumer;
    }

    private void showLoading(Disposable d) throws Exception {
        LoadingDialog.showById(getContext(), R.string.str_loading);
    }

    @Override
    public ShopCartGroupEntity getDiffCompareObject() {
        return group;
    }

    /**
     * Returns the ids of non-gift items whose checked state equals the argument, walking each
     * promotion item's items. For a group holding a checked gift, checked X and unchecked Y, true
     * returns [X] and false returns [Y]. Gift items are never included.
     */
    public List<Integer> getSelectedItemIds(boolean selected) {
        List<Integer> ids = new ArrayList<>();
        for (ShopCartPromotionItemEntity pi : group.getGroupPromotionItems()) {
            for (ShopCartItemEntity ci : pi.getItems()) {
                if (!ci.isGift() && ci.isChecked() == selected) {
                    ids.add(ci.getItemId());
                }
            }
        }

        return ids;
    }

    public Drawable getRoundedBackground() {
        return DrawableFactory.createBorderDrawable(ThemeManager.getInstance().getPromotionColor(),
                Color.WHITE,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
    }

    /**
     * Outlined in dddddd when not selected, and filled with the promotion colour when the view is
     * selected.
     */
    public Drawable getBorderDrawable() {
        StateListDrawableBuilder b = new StateListDrawableBuilder();
        b.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        b.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));

        return b.build();
    }

    /**
     * Runs on the main thread after the response; checked is set from the requested value, not
     * read back from the entity.
     */
    private void updateChecked(boolean selected, ShopCartDataEnttiy entity) throws Exception {
        checked.set(selected);
        EventBus.getInstance().post(entity, "rx_event_update_cart");
    }

    public void selectStoreItems(boolean selected) {
        // Disposes any earlier request first, so only the most recent select or unselect can
        // update the row.
        RxUtils.disposeQuietly(selectDisposable);
        // Selecting sends the currently unchecked items together with the group id, and
        // unselecting sends the currently checked ones. The dialog is shown on subscribe and
        // dismissed in doFinally, whatever the outcome.
        addDisposable(selectDisposable = (selected
                ? CartRepository.getInstance().selectCartItems(getSelectedItemIds(false), group.getGroupId())
                : CartRepository.getInstance().unselectCartItems(getSelectedItemIds(true)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(entity -> updateChecked(selected, entity))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ShopCartStoreTitleViewModel.class.getSimpleName() + "_handleStoreItemSelect_")));
    }

    public void toggleSelect() {
        // Requests the opposite of the current checked state; the flag itself changes only when
        // the request succeeds.
        selectStoreItems(!checked.get());
    }

    @Override
    public boolean isDataEquals(ShopCartGroupEntity other) {
        // Group id, top tips, store name, checked state and coupons all count, so a change in
        // any of them is treated as different data. TextUtils.equals treats two nulls as equal.
        return group.getGroupId() == other.getGroupId()
                && TextUtils.equals(group.getTopTips(), other.getTopTips())
                && TextUtils.equals(group.getStoreName(), other.getStoreName())
                && group.isChecked() == other.isChecked()
                && Objects.equals(group.getStoreCouponsGroup(), other.getStoreCouponsGroup());
    }

    @Override
    public void onViewBound(View view) {
        updateCouponVisibility();
        if (showArrow) {
            // requireNonNull fails fast if the resource cannot be loaded. Bounds must be set by
            // hand because setCompoundDrawables uses the drawable's own bounds, and without them
            // the arrow would have zero size.
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.icon_arrow_right_30x33, null);
            Objects.requireNonNull(drawable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getViewInterface().getBinding().tvStoreName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Cleared explicitly so a recycled view that showed an arrow before does not keep it.
            getViewInterface().getBinding().tvStoreName.setCompoundDrawables(null, null, null, null);
        }
    }

    public void trackClick(View v) {
        // Only hides the soft keyboard for the clicked view; nothing is recorded.
        KeyboardUtils.hideSoftInputFromView(v);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shop_cart_store_title;
    }

    /**
     * True only when the group, its coupon group and both coupon lists are non-null and at least
     * one list is non-empty. Received [] with unreceived [c] gives true, but a null received list
     * gives false even when unreceived coupons exist.
     */
    public void updateCouponVisibility() {
        if (group == null || group.getStoreCouponsGroup() == null
                || group.getStoreCouponsGroup().getReceivedStoreCoupons() == null
                || group.getStoreCouponsGroup().getUnreceivedStoreCoupons() == null
                || (group.getStoreCouponsGroup().getReceivedStoreCoupons().size() == 0
                && group.getStoreCouponsGroup().getUnreceivedStoreCoupons().size() == 0)
        ) {
            hasCoupons.set(false);
        } else {
            hasCoupons.set(true);
        }
    }

    public View.OnClickListener getStoreClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Store detail opens only for rows built with showArrow, so rows without the arrow
                // ignore clicks.
                if (showArrow) {
                    ShopDetailActivity.start(getContext(), group.getGroupId(), group.getStoreName());
                }
            }
        };
    }

    public View.OnClickListener getGroupIdClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (groupIdConsumer != null) {
                    try {
                        // Consumer.accept declares Exception; a failure is printed and swallowed
                        // so the click handler never throws.
                        groupIdConsumer.accept(group.getGroupId());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
    }
}
