/*
 * Binds a ConfirmOrderFooterViewModel to a footer of seven views inside a ShadowLayout, showing
 * title and price rows, an amount text and a submit view whose click calls viewModel.confirm().
 * Five observable slots (referencePriceText, highlighted, recipientText, the view model itself and
 * amountPrice) each own one bit of mDirtyFlags, and 0x20 marks a full rebind. executeBindings
 * masks the taken bits with each field's bit plus the view-model and full-rebind bits, so one
 * changed field re-reads and redraws only its own views. Theme colours and the submit click
 * callback are applied only on a full rebind.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ConfirmOrderFooterViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ShadowSubmitBinding extends ShadowLayoutBinding implements PositionClickListener.ClickCallback2 {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ShadowLayout with id sl_submit goes in slot 7, and slots 0 to 6 are the bound views.
        sViewsWithIds.put(R.id.sl_submit, 7);
    }

    /**
     * Bit 0x1 is the price text, 0x2 highlighted, 0x4 recipient text, 0x8 the view model, 0x10
     * amountPrice and 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;
    private final View mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final View.OnClickListener mCallback1;
    public ShadowSubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts exist here, so null is passed for includes and the views fill eight
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ShadowSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (ShadowLayout) bindings[7]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The listener is built once, with this binding as its callback and 1 as its id, and is
        // attached only during a full rebind.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough, since every mask tested in executeBindings
                // contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ConfirmOrderFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ConfirmOrderFooterViewModel ViewModel) {
        // Slot 3 observes the new view model, and any earlier registration is dropped.
        updateRegistration(3, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the updateRegistration slot: 0 price, 1 highlighted, 2 recipient,
        // 3 view model, 4 amountPrice.
        switch (localFieldId) {
            case 0 :
                return onChangePriceText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((ConfirmOrderFooterViewModel) object, fieldId);
            case 4 :
                return onChangeBackgroundColor((ObservableField<text.span.builder.CouponText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceText(ObservableField<String> ViewModelPriceText, int fieldId) {
        // Only whole-object notifications set a bit; any other field id returns false, and no
        // rebind is scheduled.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundColor(ObservableField<text.span.builder.CouponText> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ConfirmOrderFooterViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by a concurrent notification for the next
            // pass.
            mDirtyFlags = 0;
        }
        ConfirmOrderFooterViewModel viewModel = model;
        String viewModelTitleText = null;
        String viewModelPriceText = null;
        Drawable viewModelCommitBackgroundDrawable = null;
        text.span.builder.CouponText viewModelBackgroundColor = null;
        boolean viewModelEnabled = false;
        int viewModelNegativeColor = 0;
        boolean viewModelTitleTextIsTempAllNotBlank = false;
        View.OnClickListener viewModelPriceClickListener = null;
        int viewModelPrimaryColor = 0;
        boolean viewModelPriceTextIsTempAllNotBlank = false;

        if ((dirtyFlags & 0x20L) != 0) {
                // theme colors are only read on a full rebind
                viewModelPrimaryColor = ThemeManager.getInstance().getPrimaryColor();
                viewModelNegativeColor = ThemeManager.getInstance().getNegativeColor();
        }
        // 0x3f is any bit, so this block runs on every non-empty pass; with a null view model
        // every value keeps its default (null text, false, hidden rows, null listener and
        // background).
        if ((dirtyFlags & 0x3fL) != 0) {
            // createRuleClickListener and createBackground are called again each time the view
            // model changes or a full rebind happens, so the views receive new instances each
            // time.
            if ((dirtyFlags & 0x28L) != 0 && viewModel != null) {
                    // read viewModel.priceClickListener
                    viewModelPriceClickListener = viewModel.createRuleClickListener();
                    // read viewModel.commitBackgroundDrawable
                    viewModelCommitBackgroundDrawable = viewModel.createBackground();
            }
            // 0x29 is price, view model or full rebind. Example: a referencePriceText change sets
            // only 0x1; 0x1 & 0x29 is nonzero, while 0x1 & 0x28, 0x2a, 0x2c and 0x38 are all zero,
            // so only the price row is redrawn.
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField<String> viewModelPriceTextField = null;
                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelPriceTextField = viewModel.referencePriceText;
                }
                // The slot is re-pointed at the current field, so after the view model is replaced
                // the old field no longer triggers rebinds; null clears the slot.
                updateRegistration(0, viewModelPriceTextField);
                if (viewModelPriceTextField != null) {
                    viewModelPriceText = viewModelPriceTextField.get();
                }
                // read StringUtils.isAllNotBlank(viewModel.priceText)
                viewModelPriceTextIsTempAllNotBlank = StringUtils.isAllNotBlank(viewModelPriceText);
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableBoolean viewModelEnabledField = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabledField = viewModel.highlighted;
                }
                updateRegistration(1, viewModelEnabledField);
                if (viewModelEnabledField != null) {
                    viewModelEnabled = viewModelEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<String> viewModelTitleTextField = null;
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleTextField = viewModel.recipientText;
                }
                // Slot 2 follows recipientText, whose value and check drive mboundView2's text and
                // visibility.
                updateRegistration(2, viewModelTitleTextField);
                if (viewModelTitleTextField != null) {
                    viewModelTitleText = viewModelTitleTextField.get();
                }
                // read StringUtils.isAllNotBlank(viewModel.titleText)
                viewModelTitleTextIsTempAllNotBlank = StringUtils.isAllNotBlank(viewModelTitleText);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<text.span.builder.CouponText> viewModelBackgroundColorField = null;
                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    viewModelBackgroundColorField = viewModel.amountPrice;
                }
                // Slot 4 follows amountPrice, whose CouponText value becomes mboundView3's text at
                // 440.
                updateRegistration(4, viewModelBackgroundColorField);
                if (viewModelBackgroundColorField != null) {
                    viewModelBackgroundColor = viewModelBackgroundColorField.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Converters.convertColorToDrawable turns the negative theme colour into a drawable
            // background for mboundView1.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(viewModelNegativeColor));
            ColorBindingAdapters.setTextColor(this.mboundView3, viewModelPrimaryColor);
            // The click listener stays attached through later partial rebinds, because no other
            // bit touches it.
            this.mboundView6.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView2, viewModelTitleTextIsTempAllNotBlank);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView4, viewModelPriceTextIsTempAllNotBlank);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // With a null view model these calls pass a null listener and a null background.
            this.mboundView4.setOnClickListener(viewModelPriceClickListener);
            ViewBindingAdapter.setBackground(this.mboundView6, viewModelCommitBackgroundDrawable);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The submit view's enabled state follows the highlighted flag and is false when the
            // view model or the field is null.
            this.mboundView6.setEnabled(viewModelEnabled);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ConfirmOrderFooterViewModel viewModel = model;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The null check and the call both use the local copy of model, so a setViewModel on
        // another thread cannot change which object is tested and which is confirmed; sourceId is
        // not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.confirm();
        }
    }
}
