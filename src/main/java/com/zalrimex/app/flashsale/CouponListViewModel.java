/*
 * Shows a list of coupons in a header/footer recycler view model, with an optional confirm button
 * in the footer. setCoupons either rebuilds the adapter from a new list or updates the existing
 * items in place. The coupons list it stores is the same one getSelectedCouponIds reads, taking
 * each entity's selected flag and joining the ids with commas. When a confirm action is given,
 * initFooter builds the footer hidden, and setCoupons makes it visible once a non-empty list
 * arrives. Every item gets the selectable flag passed to the constructor.
 */
package com.zalrimex.app.flashsale;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.OrderCouponEntity;
import com.zalrimex.app.item.CouponItemViewModel;
import com.zalrimex.app.viewmodel.view.BottomButtonItem;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.binding.RecyclerLayoutBinding;
import io.pritatec.viewmodel.base.viewmodel.BaseHFRecyclerVModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CouponListViewModel extends BaseHFRecyclerVModel<BindingHolder<RecyclerLayoutBinding>> {
    /**
     * Run when the footer button is clicked. When it is null, initFooter adds no button.
     */
    private Action onConfirmAction;
    private boolean selectable;

    /**
     * Holds whatever list setCoupons last received, by reference, even when the adapter was not
     * changed to match it.
     */
    private List<OrderCouponEntity> coupons = new ArrayList();

    public CouponListViewModel(boolean selectable, Action onConfirmAction) {
        this.selectable = selectable;
        this.onConfirmAction = onConfirmAction;
    }

    /**
     * The button's click runs onConfirmAction, and its color follows the theme's main color.
     */
    private BottomButtonItem createConfirmButton() {
        BottomButtonItem bottomButtonItem = new BottomButtonItem();
        bottomButtonItem.setText(R.string.str_confirm);
        bottomButtonItem.setOnClick(this.onConfirmAction);
        bottomButtonItem.setBtnColor(ThemeManager.getInstance().getMainColor());
        return bottomButtonItem;
    }

    private CouponItemViewModel createCouponItem(OrderCouponEntity couponEntity) {
        return new CouponItemViewModel(couponEntity, this.selectable);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only adapter position 0 gets a 12dp top offset, so there is a gap above the first coupon
        // while the other items keep their default offsets.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
                }
            }
        });
    }

    /**
     * Collects the ids of selected coupons in list order and joins them with commas and no
     * trailing comma. For example, selected ids 5 and 9 give "5,9", and no selection gives an
     * empty string.
     */
    public String getSelectedCouponIds() {
        StringBuilder stringBuilder = new StringBuilder();
        List arrayList = new ArrayList();
        if (!this.coupons.isEmpty()) {
            for (int i = 0; i < this.coupons.size(); i++) {
                if ((this.coupons.get(i)).isSelected()) {
                    arrayList.add(Long.valueOf((this.coupons.get(i)).getCouponId()));
                }
            }
        }
        for (int index = 0; index < arrayList.size(); index++) {
            // Every id except the last is followed by a comma.
            if (index != arrayList.size() - 1) {
                stringBuilder.append(arrayList.get(index) + ",");
            } else {
                stringBuilder.append(arrayList.get(index));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * With reset, the adapter is rebuilt from list. Without it, items are updated in place only
     * when the counts match; otherwise the adapter is left as it was, while coupons still points
     * to the new list.
     */
    public void setCoupons(List<OrderCouponEntity> list, boolean reset) {
        this.coupons = list;
        if (reset) {
            // Clearing first means a null or empty list leaves the adapter with no items.
            getAdapter().clear();
            if (CollectionUtils.isNotEmpty(list)) {
                // The footer starts hidden in initFooter and is shown only once
                // a non-empty list arrives.
                getFooterView().setVisibility(View.VISIBLE);
                for (OrderCouponEntity entity : list) {
                    getAdapter().add(createCouponItem(entity));
                }
            }
            // A single full notify after all the adds, rather than one per item.
            getAdapter().notifyDataChanged();
            refreshState();
        } else {
            if (CollectionUtils.isNotEmpty(list)) {
                getFooterView().setVisibility(View.VISIBLE);
                // only update the existing items in place when the count is unchanged
                if (list.size() == getAdapter().size()) {
                    // Each existing item's coupon is replaced by the entity at the same index, and
                    // that position is rebound. For example, 3 items and a 3-element list update
                    // positions 0, 1 and 2.
                    int i = 0;
                    while (i < getAdapter().size()) {
                        ((CouponItemViewModel) getAdapter().get(i)).coupon = list.get(i);
                        getAdapter().notifyItemChanged(i);
                        i++;
                    }
                }
            }
            refreshState();
        }
    }

    @Override
    @Nullable
    public BaseViewModel<?> getEmptyVModel() {
        // Empty state with a 100dp item width, the theme's empty-coupon icon and the empty-coupon
        // text.
        CommonEmptyViewModel commonEmptyViewModel = new CommonEmptyViewModel();
        commonEmptyViewModel.setItemWidth(R.dimen.dp_100);
        commonEmptyViewModel.setSelection(ThemeManager.getInstance().getCouponListEmptyIcon());
        commonEmptyViewModel.setEmptyTextResource(R.string.str_coupon_empty);
        return commonEmptyViewModel;
    }

    /**
     * Nothing happens at bind time, because setup is done in initViews and initFooter.
     */
    @Override
    public void onViewBound(View view) {
    }

    @Override
    public void initFooter(@NotNull ViewGroup viewGroup) {
        super.initFooter(viewGroup);
        // The footer button exists only when a confirm action was given. It starts as View.GONE
        // until setCoupons shows it.
        if (this.onConfirmAction != null) {
            viewGroup.setVisibility(View.GONE);
            ViewPagerBinder.bind(viewGroup, this, createConfirmButton());
        }
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }
}
