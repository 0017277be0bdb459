/*
 * Backs one coupon row. The constructor formats the discount, usage and validity texts from an
 * OrderCouponEntity, and the active flag picks the header color and decides whether the refresh
 * event is sent. After binding, the content text is checked once it has been laid out to see
 * whether it overflows, and toggleExpanded switches that text between one line and unlimited
 * lines. notifyCouponRefresh posts the coupon on the event bus only for active rows.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemUseCouponBinding;
import com.zalrimex.app.entity.OrderCouponEntity;

import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class CouponItemViewModel extends BaseViewModel<ViewInterface<ItemUseCouponBinding>> {

    public OrderCouponEntity coupon;
    public ObservableField<text.span.builder.CouponText> discountText = new ObservableField<>();
    public ObservableField<String> usageText = new ObservableField<>();
    public ObservableField<String> validityText = new ObservableField<>();
    /**
     * Starts at 1 to match expanded starting as true; toggleExpanded keeps the two in step.
     */
    public ObservableInt maxLines = new ObservableInt(1);
    public ObservableBoolean expanded = new ObservableBoolean(true);
    /**
     * Set by updateEllipsis; true when the first line is truncated or the text runs to more than
     * one line.
     */
    public ObservableBoolean ellipsized = new ObservableBoolean(false);
    public boolean active;

    public CouponItemViewModel(OrderCouponEntity coupon, boolean active) {
        super();
        new ObservableBoolean(false);
        this.coupon = coupon;
        this.active = active;
        discountText.set(buildDiscountText(coupon));
        usageText.set(getFormattedString(R.string.str_usage_value, coupon.getUsage()));
        validityText.set(coupon.getBeginDate() + "-" + coupon.getEndDate());
    }

    private TextView getContentView() {
        return getViewInterface().getBinding().fifthText;
    }

    /**
     * The layout is null until the view has been laid out, and in that case the flag keeps its
     * current value. The ellipsis count of the first line covers the one-line state, and the line
     * count covers the unlimited state.
     */
    private void updateEllipsis() {
        Layout layout = getContentView().getLayout();
        if (layout != null) {
            ellipsized.set(layout.getEllipsisCount(0) > 0 || layout.getLineCount() > 1);
        }
    }

    // a set flag limits the text to a single line
    private void setMaxLines(boolean expanded) {
        maxLines.set(expanded ? 1 : Integer.MAX_VALUE);
    }

    /**
     * Discount type 2 shows the value alone. Any other type puts the currency symbol first at 0.46
     * of the normal size, so the value keeps full size and the symbol in front of it shrinks.
     */
    private text.span.builder.CouponText buildDiscountText(OrderCouponEntity coupon) {
        text.span.builder.CouponText spanEntity;
        if (coupon.getDiscountType() == 2) {
            spanEntity = new text.span.builder.CouponText(coupon.getDiscountValue());
        } else {
            spanEntity = new text.span.builder.CouponText();
            spanEntity.append(coupon.getCurrencySymbol(), new RelativeSizeSpan(0.46f));
            spanEntity.append(coupon.getDiscountValue());
        }
        return spanEntity;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_use_coupon;
    }

    /**
     * The top corners are rounded by 10dp, and the color is red for an active coupon and gray
     * otherwise.
     */
    public Drawable getActiveBackground() {
        int i = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
        DrawableBuilder builder = new DrawableBuilder();
        builder.topLeftRadius(i);
        builder.topRightRadius(i);
        builder.solidColor(ResourceHelper.getColor(active ? R.color.color_fa5050 : R.color.color_bbbbbb));
        return builder.build();
    }

    public Drawable getInactiveBackground() {
        int i = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
        DrawableBuilder builder = new DrawableBuilder();
        builder.topRightRadius(i);
        builder.bottomLeftRadius(i);
        builder.solidColor(ResourceHelper.getColor(R.color.color_66000000));
        return builder.build();
    }

    public Drawable getCircleBackground() {
        int i = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50);
        DrawableBuilder builder = new DrawableBuilder();
        builder.topRightRadius(i);
        builder.bottomRightRadius(i);
        builder.solidColor(ResourceHelper.getColor(R.color.color_66000000));
        return builder.build();
    }

    /**
     * Example: from the initial state (expanded true, one line), one call sets expanded to false
     * and maxLines to Integer.MAX_VALUE; a second call returns the text to one line.
     */
    public void toggleExpanded() {
        expanded.set(!expanded.get());
        setMaxLines(expanded.get());
    }

    /**
     * Inactive coupons post nothing.
     */
    public void notifyCouponRefresh() {
        if (!active) {
            return;
        }
        EventBus.getInstance().post(coupon, "rx_event_refresh_coupon_list");
    }

    @Override
    public void onViewBound(View view) {
        // Posting defers the check until after the view's next layout pass, when getLayout is
        // normally available.
        getContentView().post(() -> updateEllipsis());
    }

    public Drawable getDefaultBackground() {
        int i = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
        DrawableBuilder builder = new DrawableBuilder();
        builder.bottomRightRadius(i);
        builder.bottomLeftRadius(i);
        builder.solidColor(Color.WHITE);
        return builder.build();
    }
}
