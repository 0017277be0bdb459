/*
 * Shows one amount row from an AmountDetailItem: caption, amount text colored by sign, an optional
 * saving card, side margins and a divider. Setting the item or a whole-item notification only sets
 * a dirty bit, and requestRebind schedules executeBindings. That pass snapshots and clears the
 * bits under the lock and writes only the views whose bits are set. The divider's
 * ObservableBoolean is watched in slot 0 and the item itself in slot 1.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.AmountDetailItem;
import text.span.builder.CouponText;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds an AmountDetailItem to an amount row. Bits: 0x1 item.dividerVisible, 0x2 item, 0x4 full rebind,
 * 0x8/0x10 non-negative/negative branch, set only on the local copy.
 */
public class CardItemBinding extends CaptionPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, so the
     * first pass runs as a full rebind. Always read and written while holding this.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final CardView cardView;
    private final TextView savingText;
    private final View dividerView;

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots, 0 and 1 in onFieldChange; bindings[1] and
        // bindings[4] become captionView and valueView.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each tag drops the layout tag that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.savingText = (TextView) bindings[3];
        this.savingText.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.captionView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Only queues the first full bind; no view is written until executeBindings runs.
        invalidateAll();
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views, indices 0 to 5, from layout tags alone, since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0: observes item.dividerVisible and sets 0x1.
     */
    private boolean onDividerVisibleChanged(ObservableBoolean DividerVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1: only a whole-item notification (fieldId ALL) sets 0x2; any single property id
     * returns false and requests nothing.
     */
    private boolean onItemChanged(AmountDetailItem Item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under one lock: a change arriving while views are written sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AmountDetailItem item = mItem;
        int promotionColor;
        int titleBackgroundColor;
        // Theme colors are read only on a full rebind, so on an item-only pass savingText keeps
        // the colors from the last full pass.
        if ((dirtyFlags & 0x4L) != 0L) {
            promotionColor = ThemeManager.getInstance().getPromotionColor();
            titleBackgroundColor = ThemeManager.getInstance().getTitleBackground();
        } else {
            promotionColor = 0;
            titleBackgroundColor = 0;
        }
        String itemLabel;
        CouponText itemVipSaving;
        boolean itemNegative;
        int itemSideMargin;
        boolean itemHasSaving;
        CouponText itemAmount;
        boolean dividerVisibleGet;

        // label, amount, vipSaving, sideMargin, hasSaving and negative are plain fields and are not
        // observed. They refresh only through setItem or a whole-item notification (0x2).
        if ((dirtyFlags & 0x7L) != 0L) {
            // 0x6 is an item change or a full rebind. A null item gives empty texts, zero margin,
            // a hidden saving card and the non-negative branch.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (item != null) {
                    itemLabel = item.label;
                    itemVipSaving = item.vipSaving;
                    itemNegative = item.negative;
                    itemSideMargin = item.sideMargin;
                    itemHasSaving = item.hasSaving;
                    itemAmount = item.amount;
                } else {
                    itemNegative = false;
                    itemSideMargin = 0;
                    itemHasSaving = false;
                    itemLabel = null;
                    itemVipSaving = null;
                    itemAmount = null;
                }
                // Only the local copy gets 0x10 or 0x8, so the branch choice never stays in
                // mDirtyFlags.
                if (itemNegative) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            } else {
                itemNegative = false;
                itemSideMargin = 0;
                itemHasSaving = false;
                itemLabel = null;
                itemVipSaving = null;
                itemAmount = null;
            }
            // item.dividerVisible is re-registered on any of 0x7, so a new item moves the slot-0 listener
            // to its flag. A null item drops the listener and hides the divider.
            ObservableBoolean dividerVisible = item != null ? item.dividerVisible : null;
            updateRegistration(0, dividerVisible);
            dividerVisibleGet = dividerVisible != null ? dividerVisible.get() : false;
        } else {
            dividerVisibleGet = false;
            itemNegative = false;
            itemSideMargin = 0;
            itemHasSaving = false;
            itemLabel = null;
            itemVipSaving = null;
            itemAmount = null;
        }
        // Needed because on an item-only pass (flags 0x2) promotionColor is still 0 here, yet a
        // negative amount must show it.
        if ((dirtyFlags & 0x10L) != 0L) {
            promotionColor = ThemeManager.getInstance().getPromotionColor();
        }
        long itemFlags = dirtyFlags & 0x6L;
        // Example: flags 0x2 with negative true give the theme promotion color; with negative
        // false the resource color color_333333 is used.
        int valueViewTextColor = itemFlags != 0L
                ? (itemNegative ? promotionColor : getColorFromResource(valueView, R.color.color_333333))
                : 0;
        if (itemFlags != 0L) {
            // Side margin goes to left and right only; top and bottom are forced to 0.
            ViewBindingAdapters.setMargin(this.rootLayout, itemSideMargin, 0, itemSideMargin, 0);
            ViewBindingAdapters.setVisible(this.cardView, itemHasSaving);
            TextViewBindingAdapter.setText(this.savingText, itemVipSaving);
            TextViewBindingAdapter.setText(this.captionView, itemLabel);
            ColorBindingAdapters.setTextColor(this.valueView, valueViewTextColor);
            TextViewBindingAdapter.setText(this.valueView, itemAmount);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewBindingAdapter.setBackground(this.savingText, Converters.convertColorToDrawable(titleBackgroundColor));
            this.savingText.setTextColor(promotionColor);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // Uses the value read after re-registration, so the divider hides whenever the item or
            // its flag is null.
            ViewBindingAdapters.setVisible(this.dividerView, dividerVisibleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including from construction until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((AmountDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(AmountDetailItem Item) {
        // Registering before storing moves the slot-1 listener from the old item to the new one;
        // null just drops it.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Schedules a pass instead of binding now, so several setters before the next frame share
        // one executeBindings.
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing: 0x4 alone is enough because every mask that reads the
                // item includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 for the divider flag, 1 for the item.
        // Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onDividerVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onItemChanged((AmountDetailItem) object, fieldId);
        }
        return false;
    }

}
