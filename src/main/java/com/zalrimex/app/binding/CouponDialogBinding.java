/*
 * Binds a points-exchange card dialog to a PointAddExchangeDialogViewModel. Observable fields for
 * the selected value text, points price, tip text, exchange flag and product image feed text,
 * enabled state and an image load, and view-model factory methods supply two backgrounds and a
 * click listener. Each source owns a bit in mDirtyFlags: 0x1 selected value text, 0x2 view model,
 * 0x4 points price, 0x8 tip text, 0x10 included recycler layout, 0x20 canExchange, 0x40 product
 * image and 0x80 full refresh. executeBindings first reads only the values whose mask meets the
 * pending bits, then applies them, then refreshes the included layout. Clicks on the root view and
 * on the close icon both end in onCloseClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.dialog.PointAddExchangeDialogViewModel;

import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

import text.span.builder.CouponText;

public class CouponDialogBinding extends CardDialogBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Eleven slots. Slot 1 includes include_recycler, whose binding lands in slot 9, and view_bg
     * is mapped to slot 10 so the constructor can hand it to the superclass.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"include_recycler"}, new int[]{9}, new int[]{R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 10);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x80, the full-refresh bit
     * present in every apply mask.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout layoutRoot;
    private final TextView tvTitle;
    private final ImageView ivIcon;
    private final ImageView ivClose;
    private final TextView tvAction;

    // callbacks
    private final View.OnClickListener mFirstClickListener;
    private final View.OnClickListener mSecondClickListener;

    public CouponDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CouponDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local ids, 0 to 6, matching the onFieldChange cases. The arguments
        // follow the superclass parameter order, so the slots appear out of number order.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[4]
                , (HeaderViewModel) bindings[9]
                , (ShadowLayout) bindings[2]
                , (TextView) bindings[6]
                , (View) bindings[10]
        );
        this.container.setTag(null);
        this.frameLayout.setTag(null);
        // Registers the included recycler binding as a child, so executeBindingsOn can drive it.
        setContainedBinding(this.dataModel);
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.ivIcon = (ImageView) bindings[5];
        this.ivIcon.setTag(null);
        this.ivClose = (ImageView) bindings[7];
        this.ivClose.setTag(null);
        this.tvAction = (TextView) bindings[8];
        this.tvAction.setTag(null);
        this.shadowLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new PositionClickListener(this, 1);
        // Id 1 goes on the root view and id 2 on the close icon; both cases in
        // _internalCallbackOnClick call onCloseClick.
        mSecondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone forces a full pass because every block in executeBindings tests it. It is
            // also the only bit that applies the promotion colour and the two close listeners.
            mDirtyFlags = 0x80L;
        }
        // The included recycler layout keeps its own flags, so it needs a separate invalidate.
        dataModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setDialog((PointAddExchangeDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(PointAddExchangeDialogViewModel Dialog) {
        // Id 1 observes the new view model and releases the previous one. Bit 0x2 is in every
        // value mask, so every derived view refreshes, but the init-only listeners and colour do
        // not.
        updateRegistration(1, Dialog);
        mViewModel = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dataModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the ids given to updateRegistration: 0 selectedValueText, 1 the view
        // model, 2 pointsPrice, 3 tipText, 5 canExchange, 6 productImage. Returning true requests
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onViewModelChanged((PointAddExchangeDialogViewModel) object, fieldId);
            case 2:
                return onImageChanged((ObservableField<CouponText>) object, fieldId);
            case 3:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onIncludeChanged((HeaderViewModel) object, fieldId);
            case 5:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(PointAddExchangeDialogViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 is registered on tipText; bit 0x8 re-reads it and resets tvTitle's text.
     */
    private boolean onNameChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 is productImage; bit 0x40 re-reads the URL and reloads ivIcon.
     */
    private boolean onSubtitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5 is canExchange; bit 0x20 reaches only the 0xa2 group, which sets tvTitle's
     * enabled state.
     */
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 is pointsPrice; bit 0x4 re-reads it and rewrites titleView's text.
     */
    private boolean onImageChanged(ObservableField<CouponText> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is selectedValueText; bit 0x1 updates tvAction's text.
     */
    private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 lies outside 0xef, so an include change reads no view-model values, and the pass
     * only runs executeBindingsOn(dataModel).
     */
    private boolean onIncludeChanged(HeaderViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so bits set while this pass runs wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointAddExchangeDialogViewModel Dialog = mViewModel;
        long dirtyFlagsInit = dirtyFlags & 0x80L;
        // The promotion colour is fetched only on a full refresh and applied under the same
        // condition, so the 0 fallback is never written. A theme change shows only after
        // invalidateAll.
        int dialogPromotionColor = dirtyFlagsInit != 0 ? ThemeManager.getInstance().getPromotionColor() : 0;
        java.lang.String dialogTipTextToString = null;
        Drawable dialogButtonBgResIdAndroidWidgetTextViewGetBackground = null;
        java.lang.String dialogImageImpl = null;
        boolean dialogCanExchange = false;
        View.OnClickListener textviewAndroidViewViewOnClickListenerDialogCallback = null;
        java.lang.String dialogTitle = null;
        ObservableField<java.lang.String> dialogTitle1 = null;
        ObservableField<java.lang.String> dialogImage = null;
        ObservableField<CouponText> dialogPointsPrice = null;
        CouponText dialogPointsPriceText = null;
        ObservableBoolean dialogCanExchange1 = null;
        Drawable dialogCorner5dpEnabledInteger = null;
        ObservableField<java.lang.String> dialogTip = null;


        // 0xef is every bit except 0x10. For example, canExchange alone (0x20) passes here and
        // 0xa2 but fails 0x8a, 0x82, 0x83, 0x86 and 0xc2, so only tvTitle's enabled state is
        // recomputed.
        if ((dirtyFlags & 0xefL) != 0) {


            if ((dirtyFlags & 0xa2L) != 0) {

                    if (Dialog != null) {
                        // read dialog.canExchange
                        dialogCanExchange1 = Dialog.canExchange;
                    }
                    // Re-registering id 5 moves the observer to the current canExchange field, or
                    // removes it when the view model or field is null, in which case the value
                    // stays false.
                    updateRegistration(5, dialogCanExchange1);


                    if (dialogCanExchange1 != null) {
                        // read dialog.canExchange.get()
                        dialogCanExchange = dialogCanExchange1.get();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {


                    if (Dialog != null) {
                        // read dialog.tipText
                        dialogTip = Dialog.tipText;
                    }
                    updateRegistration(3, dialogTip);


                    if (dialogTip != null) {
                        // read dialog.tipText.get()
                        dialogTipTextToString = dialogTip.get();
                    }
            }
            // The factory results are plain reads with no observer, so they refresh only on a full
            // refresh or setDialog. Without a view model they stay null, which clears both
            // backgrounds and shadowLayout's listener.
            if ((dirtyFlags & 0x82L) != 0) {


                    if (Dialog != null) {
                        // read dialog.createButtonBackground()
                        dialogButtonBgResIdAndroidWidgetTextViewGetBackground = Dialog.createButtonBackground();
                        // read dialog.createDisabledBackground()
                        dialogCorner5dpEnabledInteger = Dialog.createDisabledBackground();
                        // read dialog.getContentClickListener()
                        textviewAndroidViewViewOnClickListenerDialogCallback = Dialog.createClickListener();
                    }
            }
            // 0x83 adds selectedValueText changes. Its text goes to tvAction, and a missing field
            // or view model sets tvAction's text to null.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (Dialog != null) {
                        // read dialog.title
                        dialogTitle1 = Dialog.selectedValueText;
                    }
                    updateRegistration(0, dialogTitle1);


                    if (dialogTitle1 != null) {
                        // read dialog.title.get()
                        dialogTitle = dialogTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x86L) != 0) {

                    if (Dialog != null) {
                        // read dialog.pointsPrice
                        dialogPointsPrice = Dialog.pointsPrice;
                    }
                    updateRegistration(2, dialogPointsPrice);


                    if (dialogPointsPrice != null) {
                        // read dialog.pointsPrice.get()
                        dialogPointsPriceText = dialogPointsPrice.get();
                    }
            }
            // 0xc2 adds productImage changes; the URL stays null without a view model or field.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (Dialog != null) {
                        // read dialog.image
                        dialogImage = Dialog.productImage;
                    }
                    updateRegistration(6, dialogImage);


                    if (dialogImage != null) {
                        // read dialog.image.get()
                        dialogImageImpl = dialogImage.get();
                    }
            }
        }
        long dirtyFlagsImage = dirtyFlags & 0xc2L;
        // The placeholder is fetched only when the image will be reloaded, and the same drawable
        // is passed for both drawable arguments of loadImage.
        Drawable dialogPlaceholder = dirtyFlagsImage != 0 ? ThemeManager.getInstance().getPlaceholderDrawable() : null;
        if ((dirtyFlags & 0x82L) != 0) {
            // tvTitle is written by three groups here: its background under 0x82, its enabled
            // state under 0xa2 and its tip text under 0x8a.
            ViewBindingAdapter.setBackground(this.frameLayout, dialogCorner5dpEnabledInteger);
            ViewBindingAdapter.setBackground(this.tvTitle, dialogButtonBgResIdAndroidWidgetTextViewGetBackground);
            this.shadowLayout.setOnClickListener(textviewAndroidViewViewOnClickListenerDialogCallback);
        }
        // Init-only: the two close listeners and titleView's colour do not depend on the view
        // model.
        if (dirtyFlagsInit != 0) {
            this.layoutRoot.setOnClickListener(mFirstClickListener);
            this.ivClose.setOnClickListener(mSecondClickListener);
            this.titleView.setTextColor(dialogPromotionColor);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.tvTitle.setEnabled(dialogCanExchange);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, dialogTipTextToString);
        }
        if (dirtyFlagsImage != 0) {
            ImageBindingAdapter.loadImage(this.ivIcon, dialogImageImpl, dialogPlaceholder, dialogPlaceholder);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.tvAction, dialogTitle);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // titleView shows the pointsPrice CouponText and is rewritten whenever pointsPrice or
            // the view model changes.
            TextViewBindingAdapter.setText(this.titleView, dialogPointsPriceText);
        }
        // Always runs, after this layout's views, so the included recycler layout applies its own
        // pending work even in passes that changed nothing here.
        executeBindingsOn(dataModel);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both ids pass the clicked view to onCloseClick on the view model current at click time;
        // with none set the click is ignored.
        switch (sourceId) {
            case 1: {
                PointAddExchangeDialogViewModel Dialog = this.mViewModel;
                if (Dialog != null) {
                    Dialog.onCloseClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                PointAddExchangeDialogViewModel Dialog = this.mViewModel;
                if (Dialog != null) {
                    Dialog.onCloseClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
