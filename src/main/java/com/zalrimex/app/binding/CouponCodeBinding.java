/*
 * Binds a CouponBindViewModel to a coupon entry layout that holds a card, a title text and the
 * coupon EditText inherited from the base class. The views take only theme-driven styling. On a
 * full invalidate, executeBindings paints the title background with the main color and hooks up
 * the card click, which calls submitPromotionCode on whatever view model is set at the moment of
 * the tap.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class CouponCodeBinding extends InputEditBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The EditText has no bound value, so mapBindings finds it by its id and places it in slot
        // 3 of the bindings array.
        sViewsWithIds.put(R.id.et_coupon_code, 3);
    }

    @NonNull
    private final android.widget.LinearLayout couponLayout;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.TextView titleText;

    // OnClickListener
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 is the view model and 0x2 a full invalidate. -1L marks everything pending until
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CouponCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root LinearLayout, 1 the card, 2 the title text and 3
        // the coupon EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CouponCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of local observable ids; only the view model, id 0, is ever registered.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[3]
        );
        this.couponLayout = (android.widget.LinearLayout) bindings[0];
        this.couponLayout.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.CouponBindViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.CouponBindViewModel viewModel) {
        // The view model is the single registered observable. Its bit 0x1 passes the outer 0x3
        // check in executeBindings but not the inner 0x2 checks, so setting a new view model
        // writes nothing to the views. The click callback still reaches the new view model because
        // it reads the field at tap time.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.CouponBindViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.CouponBindViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only the catch-all property id sets 0x1; any other id returns false.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        int viewModelMainColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // The main color is read only on a full invalidate, and then converted to a drawable
            // for the title background.
            if ((dirtyFlags & 0x2L) != 0) {
                // read ThemeManager.getInstance().getMainColor()
                viewModelMainColor = ThemeManager.getInstance().getMainColor();
            }


            // batch finished
            if ((dirtyFlags & 0x2L) != 0) {
                // The listener is attached only on a full invalidate, because clickListener itself
                // never changes.
                this.cardView.setOnClickListener(clickListener);
                ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(viewModelMainColor));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.CouponBindViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The local copy ties the null check and the submitPromotionCode call to one object. With
        // no view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitPromotionCode();
        }
    }
}
