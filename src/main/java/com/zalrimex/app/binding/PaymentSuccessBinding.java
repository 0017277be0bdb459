/*
 * Binds the checkout success page to a CheckoutSuccessViewModel, building on
 * ActivityCheckoutSuccessBinding, which receives the two included bindings and a TextView. The
 * constructor maps ten slots from the root, stores the six extra TextViews and schedules a first
 * bind. Once a view model is set, executeBindings registers seven observables in slots 0 to 6. A
 * change to any of them raises the dirty flag through onFieldChange and leads to a full rebind
 * that rereads every value. The lifecycle owner, invalidation and pending checks are all passed
 * through to both included bindings.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;

/**
 * Binds activity_checkout_success: the header include, the loading state include, the tip text, the result
 * text, amount and points, and the view-order / home / points / share buttons.
 */
public class PaymentSuccessBinding extends ActivityCheckoutSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root LinearLayout, 1 and 2 are the header and loading-state
        // includes, 3 is the TextView handed to the superclass, and 4 to 9 are the result, amount,
        // points, order, home and share views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_header", "view_loading_state"}, new int[] {1, 2},
                new int[] {R.layout.include_header, R.layout.view_loading_state});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView resultView, amountView, pointsView, orderButton, homeButton, shareButton;

    public PaymentSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PaymentSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots that executeBindings registers, 0 through 6.
        super(bindingComponent, root, 7
                , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[1]
                , (LoadingStateBinding) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // avatarView and toolbar are superclass fields; registering them as contained bindings
        // routes their rebind requests through this binding.
        setContainedBinding(this.avatarView);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.resultView = (android.widget.TextView) bindings[4];
        this.amountView = (android.widget.TextView) bindings[5];
        this.pointsView = (android.widget.TextView) bindings[6];
        this.orderButton = (android.widget.TextView) bindings[7];
        this.homeButton = (android.widget.TextView) bindings[8];
        this.shareButton = (android.widget.TextView) bindings[9];
        // Covers slots 4 to 9, the six views stored just above; the bound of 10 matches the slot
        // count given to mapBindings.
        for (int i = 4; i < 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with only the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        avatarView.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatarView.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.page.CheckoutSuccessViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.CheckoutSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-6 are the view model's observables; any change rebinds the whole page.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true asks ViewDataBinding to schedule a rebind; a change reported with a
            // specific property id falls through to false and triggers none.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        avatarView.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so every pass that has a view model
            // rebinds all views, whichever bit was set.
            mDirtyFlags = 0;
        }
        com.zalrimex.app.page.CheckoutSuccessViewModel vm = this.viewModel;
        if (vm != null) {
            // Each observable goes into its own slot, which ties its later changes to
            // onFieldChange; re-registering on every pass moves the listener when a slot now holds
            // a different instance.
            updateRegistration(0, vm.paymentResult);
            updateRegistration(1, vm.resultText);
            updateRegistration(2, vm.hasFinalPrice);
            updateRegistration(3, vm.pointsTitle);
            updateRegistration(4, vm.pointsValue);
            updateRegistration(5, vm.successTip);
            updateRegistration(6, vm.hasShareImage);
            com.zalrimex.app.entity.PaymentSuccessEntity result = vm.paymentResult.get();
            // A null payment result leaves order null, which empties the amount text and hides the
            // upload tip below.
            com.zalrimex.app.entity.PaymentSuccessEntity.Order order = result == null ? null : result.getOrder();
            titleText.setText(vm.successTip.get());
            // the upload tip only while the order still waits for its ID photos (稍后上传)
            titleText.setVisibility(order != null && order.getUploadIdentityStatus() == 1 ? View.VISIBLE : View.GONE);
            resultView.setText(vm.resultText.get());
            // Locale.US keeps a dot as the decimal separator on any device. For a symbol of "$"
            // and a final price of 12.5 the text is "$12.50", and a null symbol yields just
            // "12.50".
            amountView.setText(order == null ? null : (order.getCurrencySymbol() == null ? "" : order.getCurrencySymbol())
                    + String.format(java.util.Locale.US, "%.2f", order.getFinalPrice()));
            amountView.setVisibility(vm.hasFinalPrice.get() ? View.VISIBLE : View.GONE);
            // For a title of "Points" and a value of 120 the text reads "Points 120"; a null title
            // blanks the text and hides the view.
            pointsView.setText(vm.pointsTitle.get() == null ? null : vm.pointsTitle.get() + " " + vm.pointsValue.get());
            pointsView.setVisibility(vm.pointsTitle.get() == null ? View.GONE : View.VISIBLE);
            pointsView.setOnClickListener(vm.getPointsClickListener());
            // The lambdas capture vm, so they call the view model that was current during this
            // pass rather than one set later.
            orderButton.setOnClickListener(v -> vm.openOrderDetail());
            homeButton.setOnClickListener(vm.getHomeClickListener());
            shareButton.setOnClickListener(v -> vm.shareCashBack());
            shareButton.setVisibility(vm.hasShareImage.get() ? View.VISIBLE : View.GONE);
        }
        // The included bindings run even when no view model is set, so the header and loading
        // state still apply their own values.
        executeBindingsOn(avatarView);
        executeBindingsOn(toolbar);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
