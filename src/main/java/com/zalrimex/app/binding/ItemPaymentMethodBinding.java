/*
 * Keeps a payment-method row in step with its PaymentMethodItemModel. setViewModel registers the
 * model as local field 0. Each executeBindings pass registers the model's selected, method,
 * isDisabled and icon observables as fields 1 to 4. A change to any of them reaches onFieldChange,
 * which marks bit 0x1. executeBindings takes the dirty bits and clears them under the lock, then
 * rewrites every view from the current model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a PaymentMethodItemModel to item_payment_mehod: the method icon and name and a check box for
 * the selected method; a disabled method is dimmed and takes no tap, a tap on another selects it.
 */
public class ItemPaymentMethodBinding extends ItemPaymentMehodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CheckBox checkBox;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four views, slots 0 to 3, that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for the model itself and one for each of its four observables,
        // match the ids given to updateRegistration.
        super(bindingComponent, root, 5);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        setRootTag(root);
        // The listener reads the viewModel field at tap time, so it acts on whatever model is
        // bound then. With no model, or a disabled one, the tap does nothing.
        this.mboundView0.setOnClickListener(v -> {
            if (viewModel != null && !viewModel.isDisabled.get()) {
                viewModel.callCallback();
            }
        });
        // Sets 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.PaymentMethodItemModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.PaymentMethodItemModel viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        // The field is set before the dirty bit is raised, so the pass that sees 0x1 reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..4 its observables; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The ids are not checked, so any notification from any watched object, whatever property
        // it names, rebinds the whole row.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.PaymentMethodItemModel viewModel = this.viewModel;
        // These registrations run on every pass, before the early return. That moves the listeners
        // to a new model's observables, and a null model drops them.
        updateRegistration(1, viewModel != null ? viewModel.selected : null);
        updateRegistration(2, viewModel != null ? viewModel.method : null);
        updateRegistration(3, viewModel != null ? viewModel.isDisabled : null);
        updateRegistration(4, viewModel != null ? viewModel.icon : null);
        // With neither bit set, the views are left as they are.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        com.zalrimex.app.entity.CashierEntity.PaymentMethod method = viewModel != null ? viewModel.method.get() : null;
        // A null model gives no icon, no name, an unchecked box, and the row enabled at full
        // alpha.
        boolean disabled = viewModel != null && viewModel.isDisabled.get();
        ImageBindingAdapter.setImageDrawable(this.iconImage, viewModel != null ? viewModel.icon.get() : null);
        TextViewBindingAdapter.setText(this.nameText, method != null ? method.getName() : null);
        this.checkBox.setChecked(viewModel != null && viewModel.selected.get());
        // The box is not clickable, so its checked state comes only from selected.
        this.checkBox.setClickable(false);
        this.mboundView0.setEnabled(!disabled);
        // For example, isDisabled true gives enabled false and alpha 0.4, and false gives enabled
        // true and alpha 1.
        this.mboundView0.setAlpha(disabled ? 0.4f : 1f);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x2 alone passes the 0x3 check, so a pending 0x1
            // need not be kept.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains set. Only executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }
}
