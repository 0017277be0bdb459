/*
 * Binds one shop line row to a DistributionLineViewModel, using the Android Data Binding
 * dirty-flag scheme. The view model and seven of its observable fields each own one bit of
 * mDirtyFlags; their callbacks come through onFieldChange, which marks the bit and requests a
 * rebind. executeBindings takes and clears the flags, rereads the changed values, re-registers the
 * observables, and updates the title, delivery and limit texts, the image's background and
 * selected state, the separator container, and the subtotal and tax views. A click on the root row
 * goes through a PositionClickListener to _internalCallbackOnClick, which forwards it to the view
 * model's runCallback.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.entity.ShopLineEntity;
import com.zalrimex.app.item.DistributionLineViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ShopLineItemBinding extends ItemDistributionLineBinding implements PositionClickListener.ClickCallback2 {
    /**
     * Both tables are null: there are no included layouts and no id table, so mapBindings locates
     * all 8 views by their layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final TextView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final TextView mboundView6;
    private final TextView mboundView7;
    /**
     * This one click listener is created in the constructor with source id 1, and executeBindings
     * attaches it to the root view.
     */
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Bits 0x1 to 0x80 follow slots 0 to 7 (bit 1 << slot), and 0x100 means full rebind. The field
     * starts at -1 until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ShopLineItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ShopLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding uses, 0 to 7.
        super(bindingComponent, root, 8
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.subtotal.setTag(null);
        this.tax.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that the first executeBindings pass,
        // which runs the 0x100 block, has a listener to attach.
        mCallback59 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask, so this bit alone reruns every block, including the one that
            // attaches the click listener.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused with false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((DistributionLineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DistributionLineViewModel ViewModel) {
        // Slot 4 is the view model itself. Unlike the other slots, it is registered here rather
        // than in executeBindings.
        updateRegistration(4, ViewModel);
        this.itemViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every mask except the 0x100-only listener block. A new view model
            // therefore refreshes every view but does not reattach the listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int localFieldId_ = localFieldId;
        // executeBindings registers these slots: 0 checked, 1 freightVisible, 2 separatorVisible,
        // 3 subtotalText, 5 taxText, 6 taxVisible and 7 shopLine; slot 4 is the view model.
        switch (localFieldId_) {
            case 0: {
                return onImageVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onBadgeVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onCollapsedChanged((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onSubtitleChanged((ObservableField<text.span.builder.CouponText>) object, fieldId);
            }
            case 4: {
                return onViewModelChanged((DistributionLineViewModel) object, fieldId);
            }
            case 5: {
                return onLabelChanged((ObservableField<text.span.builder.CouponText>) object, fieldId);
            }
            case 6: {
                return onFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onEntityChanged((ObservableField<ShopLineEntity>) object, fieldId);
            }
        }
        // An unknown slot reports no change.
        return false;
    }

    private boolean onImageVisibleChanged(ObservableBoolean ImageVisible, int fieldId) {
        // Only a whole-value change (BindingIds.ALL) marks the bit. Any other property id returns
        // false and triggers nothing.
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBadgeVisibleChanged(ObservableBoolean BadgeVisible, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCollapsedChanged(ObservableBoolean Collapsed, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<text.span.builder.CouponText> Subtitle, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(DistributionLineViewModel ViewModel, int fieldId) {
        // The view model's individual property ids are ignored here. Only a full change marks
        // 0x10, and that reruns every view block.
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<text.span.builder.CouponText> Label, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEntityChanged(ObservableField<ShopLineEntity> Entity, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive mid-pass are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemViewCollapsedBoolean0 = false;
        ObservableField<text.span.builder.CouponText> itemViewSubtitle = null;
        boolean itemViewFlagBoolean0 = false;
        boolean itemViewImageVisibleBoolean0 = false;
        ObservableBoolean itemViewFlag = null;
        ObservableBoolean itemViewImageVisible = null;
        DistributionLineViewModel itemViewModel = this.itemViewModel;
        boolean itemViewBadgeVisibleBoolean0 = false;
        ShopLineEntity itemViewEntityGet = null;
        Drawable itemViewModelCreateBackground = null;
        boolean itemViewCollapsedBoolean0Int4Boolean1 = false;
        String itemViewModelDeliveryDesc = null;
        String itemViewModelBuyLimitTips = null;
        String itemViewEntityTitle = null;
        ObservableBoolean itemViewCollapsed = null;
        text.span.builder.CouponText itemViewSubtitleGet = null;
        ObservableBoolean itemViewBadgeVisible = null;
        ObservableField<text.span.builder.CouponText> itemViewLabel = null;
        text.span.builder.CouponText itemViewLabelText = null;
        ObservableField<ShopLineEntity> itemViewEntity = null;
        boolean itemViewModelDeliveryDesc1 = false;
        boolean itemViewModelBuyLimitTips1 = false;

        // 0x1ff is the union of all nine bits, 0x1 to 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // createBackground is a method call, not an observable, so a new Drawable is built
            // only when the view model is set, reports a full change, or everything is
            // invalidated.
            if ((dirtyFlags & 0x110L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.createBackground()
                    itemViewModelCreateBackground = itemViewModel.createBackground();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.checked
                    itemViewImageVisible = itemViewModel.checked;
                }
                // Re-registering moves slot 0's listener to whatever checked field the current
                // view model holds; null drops it.
                updateRegistration(0, itemViewImageVisible);


                if (itemViewImageVisible != null) {
                    // read itemViewModel.checked.get()
                    itemViewImageVisibleBoolean0 = itemViewImageVisible.get();
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.freightVisible
                    itemViewBadgeVisible = itemViewModel.freightVisible;
                }
                updateRegistration(1, itemViewBadgeVisible);


                if (itemViewBadgeVisible != null) {
                    // read itemViewModel.freightVisible.get()
                    itemViewBadgeVisibleBoolean0 = itemViewBadgeVisible.get();
                }
            }
            if ((dirtyFlags & 0x114L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.separatorVisible
                    itemViewCollapsed = itemViewModel.separatorVisible;
                }
                updateRegistration(2, itemViewCollapsed);


                if (itemViewCollapsed != null) {
                    // read itemViewModel.separatorVisible.get()
                    itemViewCollapsedBoolean0 = itemViewCollapsed.get();
                }
                // read !(itemViewModel.separatorVisible.get())
                itemViewCollapsedBoolean0Int4Boolean1 = !itemViewCollapsedBoolean0;
            }
            if ((dirtyFlags & 0x118L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.subtotalText
                    itemViewSubtitle = itemViewModel.subtotalText;
                }
                updateRegistration(3, itemViewSubtitle);


                if (itemViewSubtitle != null) {
                    // read itemViewModel.subtotalText.get()
                    itemViewSubtitleGet = itemViewSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.taxText
                    itemViewLabel = itemViewModel.taxText;
                }
                updateRegistration(5, itemViewLabel);


                if (itemViewLabel != null) {
                    // read itemViewModel.taxText.get()
                    itemViewLabelText = itemViewLabel.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.taxVisible
                    itemViewFlag = itemViewModel.taxVisible;
                }
                updateRegistration(6, itemViewFlag);


                if (itemViewFlag != null) {
                    // read itemViewModel.taxVisible.get()
                    itemViewFlagBoolean0 = itemViewFlag.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.shopLine
                    itemViewEntity = itemViewModel.shopLine;
                }
                updateRegistration(7, itemViewEntity);


                if (itemViewEntity != null) {
                    // read itemViewModel.shopLine.get()
                    itemViewEntityGet = itemViewEntity.get();
                }


                // With no view model, no shopLine field or an empty value, all three strings stay
                // null.
                if (itemViewEntityGet != null) {
                    // read itemViewModel.shopLine.get().getBuyLimitTips()
                    itemViewModelBuyLimitTips = itemViewEntityGet.getBuyLimitTips();
                    // read itemViewModel.shopLine.get().getDeliveryDesc()
                    itemViewModelDeliveryDesc = itemViewEntityGet.getDeliveryDesc();
                    // read itemViewModel.shopLine.get().getTitle()
                    itemViewEntityTitle = itemViewEntityGet.getTitle();
                }
                // These flags drive the visibility of the delivery and limit texts, so each text
                // view shows only when isNotEmpty reports content for its string.
                itemViewModelBuyLimitTips1 = StringUtils.isNotEmpty(itemViewModelBuyLimitTips);
                itemViewModelDeliveryDesc1 = StringUtils.isNotEmpty(itemViewModelDeliveryDesc);
            }
        }
        // Mask 0x100 is set only by invalidateAll, so the listener is attached on full rebinds and
        // left alone on ordinary changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The title, delivery text and limit text all come from one shopLine snapshot and are
            // refreshed together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewEntityTitle);
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView6, itemViewModelDeliveryDesc1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemViewModelDeliveryDesc);
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView7, itemViewModelBuyLimitTips1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemViewModelBuyLimitTips);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // The background changes only with the view model, while the selected state below also
            // follows the checked field, so the two have separate masks.
            ViewBindingAdapter.setBackground(this.mboundView2, itemViewModelCreateBackground);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            ViewBindingAdapters.setSelected(this.mboundView2, itemViewImageVisibleBoolean0);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.mboundView3, itemViewCollapsedBoolean0Int4Boolean1);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // subtotal's visibility follows freightVisible while its text follows subtotalText;
            // with separate masks, either can update alone.
            ViewBindingAdapters.setVisibilityBoolean(subtotal, itemViewBadgeVisibleBoolean0);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtotal, itemViewSubtitleGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // tax works the same way: its visibility follows taxVisible and its text follows
            // taxText.
            ViewBindingAdapters.setVisibilityBoolean(tax, itemViewFlagBoolean0);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(tax, itemViewLabelText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        DistributionLineViewModel itemViewModel = this.itemViewModel;
        boolean itemViewModelJavaLangObjectNull = (itemViewModel) != (null);


        // A click while no view model is bound does nothing.
        if (itemViewModelJavaLangObjectNull) {


            itemViewModel.runCallback();
        }
    }
}
