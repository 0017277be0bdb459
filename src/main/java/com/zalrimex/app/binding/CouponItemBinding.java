/*
 * Binds a CouponViewModel to a coupon card of nineteen views. The constructor takes the views from
 * mapBindings, setItem (or setVariable) installs the model, and executeBindings copies model and
 * coupon values into the views. Five observables are registered by slot: 0 is the coupon field, 1
 * the model, 2 expanded, 3 lineCount and 4 multiLine. onFieldChange turns a change in any slot
 * into one bit of dirtyFlags, and 0x20 means rebind everything. executeBindings takes and clears
 * those bits under the object lock, then refreshes only the view groups whose masks overlap them;
 * an arrow click asks the model to toggle expanded, which returns through slot 2.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.entity.CouponListEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.CouponViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * The superclass holds titleText, subtitleText, valueText and the model field; this class also
 * acts as the click callback for the arrow listener built in the constructor.
 */
public class CouponItemBinding extends TextTripleBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Both stay null, so there are no included layouts or id-only views and mapBindings supplies
     * all nineteen views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final LinearLayout expandLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView codeView;
    @NonNull
    private final TextView couponObjectView;
    @NonNull
    private final ImageView arrowView;
    @NonNull
    private final FrameLayout checkLayout;
    @NonNull
    private final TextView detailButton;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final MaterialCardView expireCard;
    @NonNull
    private final TextView expireDayView;
    @NonNull
    private final MaterialCardView selectCard;
    @NonNull
    private final TextView descView;
    @NonNull
    private final ImageView separatorView;
    /**
     * A single instance is built in the constructor and attached to arrowView only during a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener detailClickListener;
    /**
     * Bits 0x1 to 0x10 match observable slots 0 to 4 and 0x20 marks a full rebind; the larger bits
     * only ever appear in the local copy inside executeBindings.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the view array; indices 0 to 18 are all consumed by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4); views 4, 14 and 16 become titleText,
        // subtitleText and valueText in the superclass, in that order.
        super(bindingComponent, root, 5
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
        );
        // Overwritten by invalidateAll at the end of the constructor, so this value never reaches
        // executeBindings.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        // Each bound view has its layout tag cleared once it has been mapped; the superclass views
        // are cleared the same way below.
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.expandLayout = (LinearLayout) bindings[10];
        this.expandLayout.setTag(null);
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.codeView = (TextView) bindings[12];
        this.codeView.setTag(null);
        this.couponObjectView = (TextView) bindings[13];
        this.couponObjectView.setTag(null);
        this.arrowView = (ImageView) bindings[15];
        this.arrowView.setTag(null);
        this.checkLayout = (FrameLayout) bindings[17];
        this.checkLayout.setTag(null);
        this.detailButton = (TextView) bindings[18];
        this.detailButton.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.expireCard = (MaterialCardView) bindings[5];
        this.expireCard.setTag(null);
        this.expireDayView = (TextView) bindings[6];
        this.expireDayView.setTag(null);
        this.selectCard = (MaterialCardView) bindings[7];
        this.selectCard.setTag(null);
        this.descView = (TextView) bindings[8];
        this.descView.setTag(null);
        this.separatorView = (ImageView) bindings[9];
        this.separatorView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed along, but _internalCallbackOnClick ignores it.
        this.detailClickListener = new PositionClickListener(this, 1);
        // Schedules the first bind; without it the views would keep their layout defaults until a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 is part of every mask tested in
            // executeBindings, so a single pass refreshes every view group whatever else was
            // pending.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            // The cast throws ClassCastException if the id matches but the object is not a
            // CouponViewModel; null is accepted and blanks the card.
            setItem((CouponViewModel) variable);
        } else {
            // Any other id is reported as not handled so the caller can tell the variable was
            // ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the ones passed to updateRegistration; an unknown slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onCouponChanged((ObservableField<CouponListEntity.Coupon>) object, fieldId);
            case 1:
                return onDataChanged((CouponViewModel) object, fieldId);
            case 2:
                return onExpandedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onIndexChanged((ObservableInt) object, fieldId);
            case 4:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(CouponViewModel item, int fieldId) {
        // Only a whole-object notification marks the card dirty; any other fieldId is ignored and
        // reported as false.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCouponChanged(ObservableField<CouponListEntity.Coupon> coupon, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onExpandedChanged(ObservableBoolean expanded, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 carries item.lineCount even though the handler is named for an index; its bit is 0x8.
     */
    private boolean onIndexChanged(ObservableInt index, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable CouponViewModel item) {
        // Moves slot 1's listener from the previous model to this one, or drops it when item is
        // null, before the field is replaced.
        updateRegistration(1, item);
        this.model = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being set raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponViewModel item = this.model;
        Drawable separatorDrawable = null;
        String expireDay = null;
        String name = null;
        String brief = null;
        boolean selected = false;
        String couponObject = null;
        String code = null;
        boolean canUseCoupon = false;
        boolean hasExpireDay = false;
        CouponText discountText = null;
        int couponObjectColor = 0;
        View.OnClickListener clickListener = null;
        Drawable arrowDrawable = null;
        int titleColor = 0;
        int codeColor = 0;
        Drawable background = null;
        int valueColor = 0;
        int titleTextColor = 0;
        Drawable backgroundGradient = null;
        int containerColor = 0;
        int subtitleColor = 0;
        boolean hasStatus = false;
        boolean isExpanded = false;
        String status = null;
        String desc = null;

        // 0x3f covers all six change bits; when none is set, no values are computed and every
        // later group except those gated by high bits is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 means the coupon field, the model or everything changed; the field is
            // re-registered in slot 0 so that a new model's ObservableField is the one being
            // watched.
            if ((dirtyFlags & 0x23L) != 0) {
                ObservableField<CouponListEntity.Coupon> couponField = null;
                if (item != null) {
                    couponField = item.coupon;
                }
                updateRegistration(0, couponField);
                CouponListEntity.Coupon coupon = null;
                if (couponField != null) {
                    coupon = couponField.get();
                }
                // If the model, its field or the coupon is null, every string stays null and
                // canUseCoupon stays false, which clears the texts and hides checkLayout.
                if (coupon != null) {
                    expireDay = coupon.getExpireDay();
                    couponObject = coupon.getCouponObject();
                    code = coupon.getCode();
                    desc = coupon.getDesc();
                    name = coupon.getName();
                    canUseCoupon = coupon.canUseCoupon();
                }
                hasExpireDay = StringUtils.isAllNotBlank(expireDay);
            }
            // 0x22 means the model changed or a full rebind; all the colour and style values below
            // depend only on isAvailable.
            if ((dirtyFlags & 0x22L) != 0) {
                boolean available = false;
                if (item != null) {
                    background = item.createBackground();
                    status = item.getStatusText();
                    backgroundGradient = item.getBackground();
                    available = item.isAvailable();
                    discountText = item.getDiscountText();
                    brief = item.getValidPeriod();
                    clickListener = item.getClickListener();
                }
                // The high bits record which branch was taken; within this method only 0x800 is
                // read later, so these have no effect on the output.
                if ((dirtyFlags & 0x22L) != 0) {
                    if (available) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                hasStatus = StringUtils.isAllNotBlank(status);
                // Example: available true gives the light separator, color_fa5050 container,
                // color_333333 texts and color_eb4b4b titleText; false gives the dark separator,
                // color_bbbbbb, color_999999 and color_b2b2b2.
                separatorDrawable = AppCompatResources.getDrawable(separatorView.getContext(), available ? R.drawable.coupon_separator_light : R.drawable.coupon_separator_dark);
                containerColor = getColorFromResource(containerLayout, available ? R.color.color_fa5050 : R.color.color_bbbbbb);
                codeColor = getColorFromResource(codeView, available ? R.color.color_333333 : R.color.color_999999);
                subtitleColor = getColorFromResource(subtitleText, available ? R.color.color_333333 : R.color.color_999999);
                titleColor = getColorFromResource(titleView, available ? R.color.color_333333 : R.color.color_999999);
                valueColor = getColorFromResource(valueText, available ? R.color.color_333333 : R.color.color_999999);
                titleTextColor = getColorFromResource(titleText, available ? R.color.color_eb4b4b : R.color.color_b2b2b2);
                couponObjectColor = getColorFromResource(couponObjectView, available ? R.color.color_333333 : R.color.color_999999);
            }

            // 0x2e means expanded, lineCount, the model or everything changed; expanded is re-read
            // here even for a lineCount-only change because maxLines needs it.
            if ((dirtyFlags & 0x2eL) != 0) {
                ObservableBoolean expanded = null;
                if (item != null) {
                    expanded = item.expanded;
                }
                updateRegistration(2, expanded);

                if (expanded != null) {
                    isExpanded = expanded.get();
                }
                // 0x26 (expanded, model or all) gates the arrow image, so a lineCount-only change
                // (0x8) leaves the arrow alone.
                if ((dirtyFlags & 0x26L) != 0) {
                    if (isExpanded) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // 0x800 is set only when expanded, and it alone decides whether lineCount is read
                // and registered below.
                if ((dirtyFlags & 0x2eL) != 0) {
                    if (isExpanded) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (isExpanded) {
                        arrowDrawable = AppCompatResources.getDrawable(arrowView.getContext(), R.drawable.icon_upward);
                    } else {
                        arrowDrawable = AppCompatResources.getDrawable(arrowView.getContext(), R.drawable.icon_expand_down);
                    }
                }
            }

            // 0x32 (multiLine, model or all); the multiLine flag decides whether arrowView is
            // visible.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean selectedField = null;
                if (item != null) {
                    selectedField = item.multiLine;
                }
                updateRegistration(4, selectedField);
                if (selectedField != null) {
                    selected = selectedField.get();
                }
            }
        }

        int lineCountValue = 0;
        // When collapsed, lineCount is neither read nor re-registered, so lineCountValue stays 0
        // and is never used.
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableInt lineCount = null;
            if (item != null) {
                lineCount = item.lineCount;
            }
            updateRegistration(3, lineCount);
            if (lineCount != null) {
                lineCountValue = lineCount.get();
            }
        }

        // collapsed text shows a single line
        int maxLines = 0;
        // Example: expanded with lineCount 4 gives maxLines 4, collapsed gives 1; expanded with a
        // null lineCount field gives 0.
        if ((dirtyFlags & 0x2eL) != 0) {
            if (isExpanded) {
                maxLines = lineCountValue;
            } else {
                maxLines = 1;
            }
        }
        // Model-driven group: backgrounds, texts, the detail click listener, status visibility and
        // all colours computed above.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(containerColor));
            ViewBindingAdapter.setBackground(this.expandLayout, backgroundGradient);
            TextViewBindingAdapter.setText(this.titleView, brief);
            this.titleView.setTextColor(titleColor);
            this.codeView.setTextColor(codeColor);
            this.couponObjectView.setTextColor(couponObjectColor);
            ViewBindingAdapter.setBackground(this.detailButton, background);
            this.detailButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.amountView, discountText);
            ViewBindingAdapters.setVisibilityBoolean(this.selectCard, hasStatus);
            TextViewBindingAdapter.setText(this.descView, status);
            ImageViewBindingAdapter.setImageDrawable(this.separatorView, separatorDrawable);
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleColor);
            this.valueText.setTextColor(valueColor);
        }
        // Coupon-driven group; subtitleText and valueText both receive desc.
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.codeView, code);
            TextViewBindingAdapter.setText(this.couponObjectView, couponObject);
            ViewBindingAdapters.setVisibilityBoolean(this.checkLayout, canUseCoupon);
            TextViewBindingAdapter.setText(this.nameView, name);
            ViewBindingAdapters.setVisibilityBoolean(this.expireCard, hasExpireDay);
            TextViewBindingAdapter.setText(this.expireDayView, expireDay);
            TextViewBindingAdapter.setText(this.subtitleText, desc);
            TextViewBindingAdapter.setText(this.valueText, desc);
        }
        // The arrow listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.arrowView.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.arrowView, selected);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowView, arrowDrawable);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Runs for expanded, lineCount, model or full changes, matching the mask that computed
            // maxLines.
            this.subtitleText.setMaxLines(maxLines);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CouponViewModel model = this.model;
        if (model != null) {
            model.toggleExpanded();
        }
    }
}
