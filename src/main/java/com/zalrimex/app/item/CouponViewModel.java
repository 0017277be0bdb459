/*
 * Backs one coupon card. The coupon entity sits in an observable field, and the getters derive the
 * face-value text, validity period, status label and availability from it. onViewBound watches the
 * value text so that after each text change the line count is measured on the next frame and
 * written to multiLine and lineCount; together with expanded and toggleExpanded this supports
 * collapsing long text. A click opens the add-on search for the coupon's rule id.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.TextTripleBinding;
import com.zalrimex.app.entity.CouponListEntity;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.AddonsSearchResultActivity;
import com.zalrimex.app.ui.DrawableFactory;

import text.span.builder.CouponText;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import top.defaults.drawabletoolbox.DrawableBuilder;

/**
 * 类名： CouponViewModel
 * 功能： 优惠券item
 */
public class CouponViewModel extends BaseViewModel<BindingHolder<TextTripleBinding>> {
    public ObservableField<CouponListEntity.Coupon> coupon = new ObservableField<>();

    public ObservableBoolean multiLine = new ObservableBoolean(false);

    /**
     * Flipped only by toggleExpanded and not reset when the view is bound again.
     */
    public ObservableBoolean expanded = new ObservableBoolean(false);

    /**
     * Starts at 1 and holds the last measured line count of the value text.
     */
    public ObservableInt lineCount = new ObservableInt(1);

    private CouponViewModel() {
    }

    public CouponViewModel(CouponListEntity.Coupon coupon) {
        this.coupon.set(coupon);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_coupon;
    }

    //优惠券面值文本
    public CouponText getDiscountText() {
        // Mode 1 is formatted as a price with the coupon's currency symbol; any other mode shows
        // the raw coupon value as text.
        if (coupon.get().getCouponMode() == 1) {
            return PriceFormatter.buildPriceSpan(coupon.get().getCouponValue(), coupon.get().getCurrencySymbol());
        } else {
            return new CouponText(coupon.get().getCouponValue());
        }
    }

    //有效期
    public String getValidPeriod() {
        String result = "";
        SimpleDateFormat simpleDateFormat;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            // Hyphens become dots to match the pattern. The parse-and-format round trip lays each
            // side out in the pattern, and the two sides are joined with a hyphen; a parse failure
            // or a null field returns an empty string.
            String startDateString = coupon.get().getStartAt().replaceAll("-", ".");
            String endDateString = coupon.get().getExpireAt().replaceAll("-", ".");
            Date startDate = simpleDateFormat.parse(startDateString);
            Date endDate = simpleDateFormat.parse(endDateString);
            startDateString = simpleDateFormat.format(startDate);
            endDateString = simpleDateFormat.format(endDate);
            result = startDateString + "-" + endDateString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //动态添加背景
    public Drawable getBackground() {

        // A white fill with dp_8 corners from DrawableFactory, built anew on each call.
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.white), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
    }

    //是否可用
    public boolean isAvailable() {
        // True only when the coupon status is 1.
        if (coupon != null && coupon.get().getStatus() == 1) {
            return true;
        }
        return false;
    }


    public View.OnClickListener getClickListener() {
        // Each call builds a new listener that reads the coupon when clicked, so it follows later
        // changes to the field.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AddonsSearchResultActivity.start(getContext(), coupon.get().getRuleId());
            }
        };
    }

    /**
     * 无效优惠标签
     *
     * @return 已过期、已使用、已废弃对应的文字，其余类型返回空串
     */
    public String getStatusText() {
        if (coupon.get() != null) {
            // The expired, used and abandoned type codes map to labels; any other type, or a
            // missing coupon, yields an empty string.
            switch (coupon.get().getCouponType()) {
                case "coupon-expired":
                    return getString(R.string.str_expired);
                case "coupon-used":
                    return getString(R.string.str_used);
                case "coupon-abandoned":
                    return getString(R.string.str_abandoned);
                default:
            }
        }
        return "";
    }

    /**
     * 切换展开状态
     */
    public void toggleExpanded() {
        this.expanded.set(!this.expanded.get());
    }

    @Override
    public void onViewBound(View view) {
        //文本变化后读取行数，超过一行时标记为多行
        Object previous = getViewInterface().getBinding().valueText.getTag();
        // The watcher is kept in the view's tag so that a recycled view bound again drops the
        // previous watcher instead of stacking another one.
        if (previous instanceof TextWatcher) {
            getViewInterface().getBinding().valueText.removeTextChangedListener((TextWatcher) previous);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is read in a posted runnable because the text view reports its line
                // count only after the new text has been laid out.
                getViewInterface().getBinding().valueText.post(new Runnable() {
                    @Override
                    public void run() {
                        int lineCount = getViewInterface().getBinding().valueText.getLineCount();
                        CouponViewModel.this.lineCount.set(lineCount);
                        // Two or more lines mark the text as multi-line; one line or zero clears
                        // the flag.
                        if (lineCount > 1) {
                            multiLine.set(true);
                        } else {
                            multiLine.set(false);
                        }
                    }
                });
            }
        };
        getViewInterface().getBinding().valueText.setTag(watcher);
        getViewInterface().getBinding().valueText.addTextChangedListener(watcher);
    }

    /**
     * A white rectangle with only the bottom-left and bottom-right corners rounded by dp_8.
     */
    public Drawable createBackground() {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(ResourceHelper.getColor(R.color.white));
        builder.bottomLeftRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
        builder.bottomRightRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
        return builder.build();
    }
}
