/*
 * Binds one withdraw-order row to a WithdrawItem. Order number, status name, selection state and
 * oval background come from plain getters, while the payment icon, max-withdraw text and amount
 * text are observable fields registered in slots 0, 1 and 3. A field change or a new item ORs a
 * bit into mDirtyFlags. executeBindings takes and clears the bits under the object lock, reads
 * only the values whose masks they hit and updates the matching views. The one-time 0x10 pass from
 * invalidateAll also colors two texts with the theme primary color and attaches two click
 * listeners, whose ids 1 and 2 call selectOrder and showMaxWithdrawDialog.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.WithdrawOrderModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.WithdrawItem;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the two PositionClickListeners, created with ids 1 and 2, can be
 * dispatched in _internalCallbackOnClick.
 */
public class WithdrawOrderItemBinding extends BaseWithdrawOrderItemBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps resource ids of views without binding expressions to slots 8 to 18 of the mapBindings
     * array. They reach the base constructor but are not updated here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final ConstraintLayout rootLayout;
    private final TextView orderNumberText;
    private final TextView statusNameText;
    private final TextView maxAmountText;
    private final ImageView moreButton;
    private final TextView amountText;
    private final ImageView statusIcon;
    /**
     * Bits are 0x1 payment icon, 0x2 max-withdraw text, 0x4 item, 0x8 amount text and 0x10 setup
     * pass. The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.llTop, 8);
        // This id is taken from a different R class; only the slot number it maps to matters here.
        viewIdMap.put(com.allpayx.sdk.R.id.line1, 9);
        viewIdMap.put(R.id.llImg, 10);
        viewIdMap.put(R.id.iv0, 11);
        viewIdMap.put(R.id.iv1, 12);
        viewIdMap.put(R.id.iv2, 13);
        viewIdMap.put(R.id.llMore, 14);
        viewIdMap.put(R.id.line2, 15);
        viewIdMap.put(R.id.rlTotalAmount, 16);
        viewIdMap.put(R.id.rlMaxAmount, 17);
        viewIdMap.put(R.id.tvMaxAmount, 18);
    }

    public WithdrawOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 19 slots: 0 to 7 are the tagged views read in the constructor, and 8 to 18
        // come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private WithdrawOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches observable slots 0 to 3 used by updateRegistration.
        super(bindingComponent, root, 4
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[1]
                , (View) bindings[9]
                , (View) bindings[15]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[18]
        );
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.orderNumberText = (TextView) bindings[2];
        this.orderNumberText.setTag(null);

        this.statusNameText = (TextView) bindings[3];
        this.statusNameText.setTag(null);

        this.maxAmountText = (TextView) bindings[4];
        this.maxAmountText.setTag(null);

        this.moreButton = (ImageView) bindings[5];
        this.moreButton.setTag(null);

        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);

        this.statusIcon = (ImageView) bindings[7];
        this.statusIcon.setTag(null);

        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests, so it refreshes all views and also
            // runs the setup-only block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted, and a non-WithdrawItem value throws
        // ClassCastException at the cast.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((WithdrawItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WithdrawItem viewModel) {
        // Slot 2 observes the item itself. The 0x4 bit then makes executeBindings re-read every
        // value, including the non-observed order fields.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit mapping follows the registrations in executeBindings: 0 (payment icon) to
        // 0x1, 1 (max-withdraw text) to 0x2, 2 (item) to 0x4, 3 (amount text) to 0x8.
        switch (localFieldId) {
            case 0:
                return onMaxAmountChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onOrderNumberChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onViewModelChanged((WithdrawItem) object, fieldId);
            case 3:
                return onStatusNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onMaxAmountChanged(ObservableField<Integer> field, int fieldId) {
        // Only a whole-object notification (BindingIds.ALL) marks the bit and schedules a rebind;
        // other field ids are ignored.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onOrderNumberChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(WithdrawItem viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onStatusNameChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared in one locked step, so changes arriving during the pass
            // trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WithdrawItem viewModel = this.viewModel;
        // 0x10 is only set by invalidateAll: the one-time setup pass
        long setupFlags = 0x10L & dirtyFlags;
        // The primary color is fetched only in the setup pass. A later theme change reaches these
        // two texts only after another invalidateAll.
        int promotionColor = 0;
        if (setupFlags != 0L) {
            promotionColor = ThemeManager.getInstance().getPrimaryColor();
        }
        boolean viewModelWithdrawOrderIsSelected = false;
        int paymentIconRes = 0;
        Drawable viewModelOvalStrokeBackground = null;
        String viewModelWithdrawOrderOrderNumber = null;
        String viewModelWithdrawOrderStatusName = null;
        String maxWithdrawTextValue = null;
        String amountTextValue = null;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // The order values are not observed, so they are re-read only for a new item, a
            // whole-object notification from the item, or setup.
            if ((dirtyFlags & 0x14L) != 0L) {
                WithdrawOrderModel viewModelWithdrawOrder = null;
                if (viewModel != null) {
                    viewModelOvalStrokeBackground = viewModel.getOvalStrokeBackground();
                    viewModelWithdrawOrder = viewModel.getWithdrawOrderModel();
                }
                // A null item or order leaves both texts null and the selection false.
                if (viewModelWithdrawOrder != null) {
                    viewModelWithdrawOrderIsSelected = viewModelWithdrawOrder.isSelected();
                    viewModelWithdrawOrderStatusName = viewModelWithdrawOrder.getStatusName();
                    viewModelWithdrawOrderOrderNumber = viewModelWithdrawOrder.getOrderNumber();
                }
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                ObservableField<Integer> viewModelPaymentIcon = null;
                if (viewModel != null) {
                    viewModelPaymentIcon = viewModel.getPaymentIcon();
                }
                updateRegistration(0, viewModelPaymentIcon);
                // safeUnbox turns a null field or a null value into resource id 0.
                paymentIconRes = ViewDataBinding.safeUnbox(viewModelPaymentIcon != null ? viewModelPaymentIcon.get() : null);
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                ObservableField<String> viewModelMaxWithdrawText = null;
                if (viewModel != null) {
                    viewModelMaxWithdrawText = viewModel.getMaxWithdrawText();
                }
                updateRegistration(1, viewModelMaxWithdrawText);
                // A null field leaves the text null, which clears the view it is written to.
                if (viewModelMaxWithdrawText != null) {
                    maxWithdrawTextValue = viewModelMaxWithdrawText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<String> viewModelAmountText = null;
                if (viewModel != null) {
                    viewModelAmountText = viewModel.getAmountText();
                }
                updateRegistration(3, viewModelAmountText);
                if (viewModelAmountText != null) {
                    amountTextValue = viewModelAmountText.get();
                }
            }
        }

        // All four values share mask 0x14, so they are always applied together from the same
        // snapshot.
        if ((dirtyFlags & 0x14L) != 0L) {
            ViewBindingAdapter.setBackground(this.container, viewModelOvalStrokeBackground);
            ViewBindingAdapters.setSelected(this.container, viewModelWithdrawOrderIsSelected);
            TextViewBindingAdapter.setText(this.orderNumberText, viewModelWithdrawOrderOrderNumber);
            TextViewBindingAdapter.setText(this.statusNameText, viewModelWithdrawOrderStatusName);
        }
        // Listeners and text colors are set once per full pass; later data changes do not touch
        // them.
        if (setupFlags != 0L) {
            this.container.setOnClickListener(firstClickListener);
            this.maxAmountText.setTextColor(promotionColor);
            this.moreButton.setOnClickListener(secondClickListener);
            this.amountText.setTextColor(promotionColor);
        }
        // Refreshed for amount-text changes (0x8), a new item or setup.
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.maxAmountText, amountTextValue);
        }
        // Refreshed for max-withdraw-text changes (0x2), a new item or setup.
        if ((dirtyFlags & 0x16L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, maxWithdrawTextValue);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // Refreshed for payment-icon changes (0x1), a new item or setup; id 0 is passed
            // through when no icon is set.
            ImageBindingAdapter.setDrawableRes(this.statusIcon, paymentIconRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Id 1 selects the order and id 2 opens the max-withdraw dialog. Other ids, or a null
        // item, do nothing.
        if (sourceId == 1) {
            WithdrawItem viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.selectOrder();
            }
        } else if (sourceId == 2) {
            WithdrawItem viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.showMaxWithdrawDialog();
            }
        }
    }
}
