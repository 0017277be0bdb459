/*
 * Binds a reduce-price dialog layout to a ReducePriceDialogViewModel and to theme values from
 * ThemeManager. setViewModel and the field-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads only the values whose
 * bits are set, then writes them to the views. Each observable field of the view model is
 * subscribed under a local id from 0 to 5 through updateRegistration, and onFieldChange maps that
 * id back to its bit. Four click listeners route through _internalCallbackOnClick to view-model
 * actions, using whichever view model is current at the moment of the click.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.ReducePriceDialogViewModel;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class DialogReducePriceBinding extends DialogBindingBase implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have no binding expressions get fixed slots 12 to 17 in the 18-slot bindings
        // array; mapBindings fills the lower slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.llGraph, 13);
        sViewsWithIds.put(R.id.etPrice, 14);
        sViewsWithIds.put(R.id.clBottom, 15);
        sViewsWithIds.put(R.id.view_divider, 16);
        sViewsWithIds.put(R.id.view_divider_middle, 17);
    }

    /**
     * Bits are 0x1 view model, 0x2 promotion text, 0x4 remark, 0x8 reduce-price text, 0x10 price
     * text, 0x20 promotion tips and 0x40 full rebind. The value starts at -1 with every bit set,
     * and the constructor's closing invalidateAll replaces it with 0x40. All access happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final ImageView mboundView7;

    public DialogReducePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 to 17, which the private constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DialogReducePriceBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The 6 matches the local field ids 0 to 5 used by updateRegistration and by the
        // onFieldChange switch.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (EditText) bindings[14]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (View) bindings[16]
                , (View) bindings[17]
        );
        this.clearButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // mboundView7 is taken from slot 11, and executeBindings gives it the listener with id 4,
        // which calls doClear.
        this.mboundView7 = (ImageView) bindings[11];
        this.mboundView7.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.priceText.setTag(null);
        this.promotionTipsText.setTag(null);
        this.reducePriceText.setTag(null);
        this.remarkText.setTag(null);
        this.solidView.setTag(null);
        this.tvPromotion.setTag(null);
        this.tvReferencePrice.setTag(null);
        // setRootTag runs after the views are mapped and their tags nulled.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings applies theme values, listeners
        // and every view-model value together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. That is enough here,
            // because every read mask and every apply mask in executeBindings includes 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the initial 0x40 before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only VIEW_MODEL is handled; any other id returns false so the caller can tell the
        // variable was not taken. A non-null value of another type fails the cast with
        // ClassCastException.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ReducePriceDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReducePriceDialogViewModel ViewModel) {
        // Points local id 0 at the new view model, so its changes arrive through onFieldChange
        // case 0. Bit 0x1 then makes the next pass re-read every field, since each field mask
        // includes 0x1.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used by updateRegistration, and each cast matches the type
        // registered in that slot. Unknown ids return false, and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ReducePriceDialogViewModel) object, fieldId);
            case 1:
                return onField1Changed((ObservableField<String>) object, fieldId);
            case 2:
                return onField2Changed((ObservableField<String>) object, fieldId);
            case 3:
                return onField3Changed((ObservableField<String>) object, fieldId);
            case 4:
                return onField4Changed((ObservableField<String>) object, fieldId);
            case 5:
                return onField5Changed((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ReducePriceDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BindingIds.ALL marks the binding dirty. A change for a
            // single property id returns false and schedules nothing.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 leads to a re-read of the price text under mask 0x51, and the value goes to
     * tvReferencePrice.
     */
    private boolean onField4Changed(ObservableField<String> ViewModelPriceText, int fieldId) {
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

    /**
     * Bit 0x2 leads to a re-read of the promotion text under mask 0x43 for tvPromotion's text and
     * visibility.
     */
    private boolean onField1Changed(ObservableField<String> ViewModelPromotionText, int fieldId) {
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

    /**
     * Bit 0x20 leads to a re-read of the promotion tips under mask 0x61.
     */
    private boolean onField5Changed(ObservableField<String> ViewModelPromotionTips, int fieldId) {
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

    /**
     * Bit 0x4 leads to a re-read of the remark under mask 0x45, and the value goes to remarkText.
     */
    private boolean onField2Changed(ObservableField<String> ViewModelRemark, int fieldId) {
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

    /**
     * Bit 0x8 leads to a re-read of the reduce-price text under mask 0x49, and the value goes to
     * priceText.
     */
    private boolean onField3Changed(ObservableField<String> ViewModelReducePriceText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReducePriceDialogViewModel viewModel = this.viewModel;
        // Locals keep their defaults when their block is skipped. Each one reaches a view only
        // under the same mask it was read under, so a default never overwrites a view by accident.
        int themeColor = 0;
        int buttonTextColor = 0;
        java.lang.String reducePriceNotificationTips = null;
        Drawable viewModelPromotionBackground = null;
        Drawable viewModelClearButtonBackground = null;
        Drawable viewModelSolidViewBackground = null;
        Drawable viewModelPromotionTipsBackground = null;
        Drawable viewModelPositiveButtonBackground = null;
        java.lang.String viewModelPromotionTextGet = null;
        boolean viewModelPromotionTextIsNotEmpty = false;
        java.lang.String viewModelRemarkGet = null;
        java.lang.String viewModelReducePriceTextGet = null;
        boolean viewModelReducePriceTextIsNotEmpty = false;
        java.lang.String viewModelPriceTextGet = null;
        boolean viewModelPromotionTipsIsNotEmpty = false;
        // theme values are only read on a full rebind
        if ((dirtyFlags & 0x40L) != 0) {
            // The singleton is asked three times. If no ThemeTable exists, the tips text stays
            // null and reducePriceText is given null text.
            themeColor = ThemeManager.getInstance().getThemeColor();
            buttonTextColor = ThemeManager.getInstance().getButtonTextColor();
            ThemeTable themeTable = ThemeManager.getInstance().getThemeTable();
            if (themeTable != null) {
                reducePriceNotificationTips = themeTable.reducePriceNotificationTips;
            }
        }
        // 0x7f is the union of all seven bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Backgrounds are plain getters, not observed fields. They change only on a full
            // rebind or a view-model swap, and a null view model yields null backgrounds.
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewModel != null) {
                    viewModelPromotionBackground = viewModel.getPromotionBackground();
                    viewModelClearButtonBackground = viewModel.getClearButtonBackground();
                    viewModelSolidViewBackground = viewModel.getSolidViewBackground();
                    viewModelPromotionTipsBackground = viewModel.getPromotionTipsBackground();
                    viewModelPositiveButtonBackground = viewModel.getPositiveButtonBackground();
                }
            }
            // For example, a promotion-text change sets 0x2. 0x2 & 0x43 is non-zero, but 0x2 &
            // 0x49 and 0x2 & 0x61 are zero, so only this read and the tvPromotion apply block run.
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<String> viewModelPromotionText = null;
                if (viewModel != null) {
                    viewModelPromotionText = viewModel.getPromotionText();
                }
                // Registering again on each pass moves the listener for local id 1 to whatever
                // field object the current view model returns; a null view model leaves the slot
                // with null.
                updateRegistration(1, viewModelPromotionText);
                if (viewModelPromotionText != null) {
                    viewModelPromotionTextGet = viewModelPromotionText.get();
                }
                // The emptiness test on the value read here decides tvPromotion's visibility in
                // the apply step.
                viewModelPromotionTextIsNotEmpty = StringUtils.isNotEmpty(viewModelPromotionTextGet);
            }
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<String> viewModelRemark = null;
                if (viewModel != null) {
                    viewModelRemark = viewModel.getRemark();
                }
                updateRegistration(2, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<String> viewModelReducePriceText = null;
                if (viewModel != null) {
                    viewModelReducePriceText = viewModel.getReducePriceText();
                }
                // Local id 3 routes later changes of this field to onField3Changed.
                updateRegistration(3, viewModelReducePriceText);
                if (viewModelReducePriceText != null) {
                    viewModelReducePriceTextGet = viewModelReducePriceText.get();
                }
                // The emptiness test here decides priceText's visibility; the text itself goes to
                // priceText as well.
                viewModelReducePriceTextIsNotEmpty = StringUtils.isNotEmpty(viewModelReducePriceTextGet);
            }
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<String> viewModelPriceText = null;
                if (viewModel != null) {
                    viewModelPriceText = viewModel.getPriceText();
                }
                updateRegistration(4, viewModelPriceText);
                if (viewModelPriceText != null) {
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelPromotionTips = null;
                if (viewModel != null) {
                    viewModelPromotionTips = viewModel.getPromotionTips();
                }
                updateRegistration(5, viewModelPromotionTips);
                // Only the emptiness of the promotion tips is kept. It drives negativeButton's
                // visibility in the apply step, and the string itself is not written to any view.
                viewModelPromotionTipsIsNotEmpty = StringUtils.isNotEmpty(viewModelPromotionTips != null ? viewModelPromotionTips.get() : null);
            }
        }
        // Apply step: views are written only for masks whose values were read above.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.clearButton, viewModelClearButtonBackground);
            ViewBindingAdapter.setBackground(this.promotionTipsText, viewModelPromotionTipsBackground);
            ViewBindingAdapter.setBackground(this.positiveButton, viewModelPositiveButtonBackground);
            ViewBindingAdapter.setBackground(this.solidView, viewModelSolidViewBackground);
            ViewBindingAdapter.setBackground(this.tvPromotion, viewModelPromotionBackground);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.negativeButton, viewModelPromotionTipsIsNotEmpty);
        }
        // Listeners and theme colours are set only on a full rebind. The listeners read viewModel
        // when clicked, so swapping the view model needs no new listeners.
        if ((dirtyFlags & 0x40L) != 0) {
            this.negativeButton.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback4);
            this.positiveButton.setOnClickListener(mCallback2);
            this.solidView.setOnClickListener(mCallback3);
            this.solidView.setTextColor(buttonTextColor);
            this.tvReferencePrice.setTextColor(themeColor);
            // reducePriceText shows the theme tips text. The view model's reduce-price text goes
            // to priceText below.
            TextViewBindingAdapter.setText(this.reducePriceText, reducePriceNotificationTips);
            this.tvPromotion.setTextColor(themeColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.tvReferencePrice, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Visibility is set before the text, from the same value read under 0x43.
            ViewBindingAdapters.setVisibilityBoolean(this.tvPromotion, viewModelPromotionTextIsNotEmpty);
            TextViewBindingAdapter.setText(this.tvPromotion, viewModelPromotionTextGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.priceText, viewModelReducePriceTextIsNotEmpty);
            TextViewBindingAdapter.setText(this.priceText, viewModelReducePriceTextGet);
        }
    }

    /**
     * Created once in the constructor and attached in executeBindings under the full-rebind bit.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ReducePriceDialogViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancelAndClose();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancel();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.doClear();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.confirm();
                }
                break;
            }
        }
    }
}
