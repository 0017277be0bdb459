/*
 * Binds a coupon footer layout to a UseCouponViewModel and drives two nested bindings built from
 * included layouts. executeBindings registers the model's showSaving, saveTip and isBestCoupon
 * observables at field slots 0, 1 and 2, and their changes raise bits 0x1, 0x2 and 0x4. A new
 * model raises 0x10 and a full rebind raises 0x40. executeBindings reads only the values whose
 * bits are set, together with 0x10 or 0x40, and writes them to the footer row, the tip text and
 * the view at slot 3. It then runs both nested bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the nested bindings.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.UseCouponViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class FlyTabsBinding extends CardFooterBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots. The two included layouts sit under the root at index 0 and land in slots 4
        // and 5. The fly_tabs view, known only by id, lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"include_header", "include_reuse_view_pager"},
                new int[]{4, 5},
                new int[]{R.layout.include_header, R.layout.include_reuse_view_pager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_tabs, 6);
    }

    // dirty flags; 0x40 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    /**
     * mCallback0 is the only fixed listener, so the source id is not checked. Any click calls
     * reloadWithSelection on the model read at click time, and nothing happens while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UseCouponViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reloadWithSelection();
        }
    }

    public FlyTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlyTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed field slots, 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (FrameLayout) bindings[6]
                , (RefreshPageBaseBinding) bindings[4]
                , (AbstractReuseViewPagerBinding) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                );
        // Marking the two nested bindings as contained ties them to this one. invalidateAll,
        // hasPendingBindings and setLifecycleOwner below keep them in step.
        setContainedBinding(this.footerAction);
        setContainedBinding(this.footerIcon);
        this.footerRow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.saveTipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so the first pass reads every model
                // value and attaches the click listener.
                mDirtyFlags = 0x40L;
        }
        // The nested bindings are invalidated too, so their own first pass runs in the same
        // rebind.
        this.footerAction.invalidateAll();
        this.footerIcon.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with work left keeps this binding pending even when its own bits are
        // clear.
        if (footerAction.hasPendingBindings()) {
            return true;
        }
        if (footerIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // executeBindings registers slots 0 to 2, and setViewModel registers slot 4.
            case 4 :
                return onChangeViewModel((UseCouponViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 2 :
                return onChangeShowTabs((ObservableBoolean) object, fieldId);
            case 0 :
                return onChangeShowHeader((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHeader((RefreshPageBaseBinding) object, fieldId);
            case 3 :
                return onChangePager((AbstractReuseViewPagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UseCouponViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<text.span.builder.CouponText> Title, int fieldId) {
        switch (fieldId) {
            // Slot 1 holds viewModel.saveTip, so a new tip value raises 0x2.
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowTabs(ObservableBoolean ShowTabs, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                // Slot 2 holds viewModel.isBestCoupon, so a change there raises 0x4.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowHeader(ObservableBoolean ShowHeader, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                // Slot 0 holds viewModel.showSaving, so a change there raises 0x1.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(RefreshPageBaseBinding Header, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePager(AbstractReuseViewPagerBinding Pager, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both nested bindings, so all three observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footerAction.setLifecycleOwner(lifecycleOwner);
        footerIcon.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // raise bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        UseCouponViewModel viewModel = mViewModel;
        // viewModel.createBackground()
        Drawable viewModelBackground = null;
        // viewModel.saveTip.get()
        text.span.builder.CouponText viewModelSaveTip = null;
        // !viewModel.isBestCoupon.get()
        boolean viewModelIsBestCouponNot = false;
        // viewModel.showSaving.get()
        boolean viewModelShowSavingGet = false;

        // 0x57 is the union of the four masks below: 0x51, 0x50, 0x52 and 0x54.
        if ((dirtyFlags & (0x57L)) != 0) {
            if ((dirtyFlags & (0x51L)) != 0) {
                // viewModel.showSaving
                ObservableBoolean viewModelShowSaving = null;
                if (viewModel != null) {
                    viewModelShowSaving = viewModel.showSaving;
                }
                // Registering on every pass follows the current model's field. If the model or
                // field is null, any old listener at slot 0 is dropped and the value passed on
                // stays false.
                updateRegistration(0, viewModelShowSaving);
                if (viewModelShowSaving != null) {
                    viewModelShowSavingGet = viewModelShowSaving.get();
                }
            }
            // The background is created again only when the model is replaced or on a full rebind,
            // not when one of its observables changes.
            if ((dirtyFlags & (0x50L)) != 0 && viewModel != null) {
                viewModelBackground = viewModel.createBackground();
            }
            if ((dirtyFlags & (0x52L)) != 0) {
                // viewModel.saveTip
                ObservableField<text.span.builder.CouponText> viewModelSaveTip1 = null;
                if (viewModel != null) {
                    viewModelSaveTip1 = viewModel.saveTip;
                }
                // With no model or no field, slot 1 is unregistered and null is passed as the tip
                // text.
                updateRegistration(1, viewModelSaveTip1);
                if (viewModelSaveTip1 != null) {
                    viewModelSaveTip = viewModelSaveTip1.get();
                }
            }
            if ((dirtyFlags & (0x54L)) != 0) {
                // viewModel.isBestCoupon
                ObservableBoolean viewModelIsBestCoupon = null;
                if (viewModel != null) {
                    viewModelIsBestCoupon = viewModel.isBestCoupon;
                }
                updateRegistration(2, viewModelIsBestCoupon);
                // A missing isBestCoupon counts as false, so the negated value is true. Example:
                // isBestCoupon true gives false for the view at slot 3.
                viewModelIsBestCouponNot = !(viewModelIsBestCoupon != null ? viewModelIsBestCoupon.get() : false);
            }
        }
        // batch finished
        if ((dirtyFlags & (0x51L)) != 0) {
            // Example: only showSaving changes, so the flags are 0x1. Of the masks here only 0x51
            // matches, so this is the one write. The tip text, background and listener keep their
            // values.
            ViewBindingAdapters.setVisibilityBoolean(this.footerRow, viewModelShowSavingGet);
        }
        if ((dirtyFlags & (0x54L)) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView3, viewModelIsBestCouponNot);
        }
        if ((dirtyFlags & (0x50L)) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, viewModelBackground);
        }
        if ((dirtyFlags & (0x40L)) != 0) {
            // The fixed listener is attached only on a full rebind.
            this.mboundView3.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & (0x52L)) != 0) {
            TextViewBindingAdapter.setText(this.saveTipText, viewModelSaveTip);
        }
        // The nested bindings run after this binding's own views, each doing its own pending work.
        executeBindingsOn(footerAction);
        executeBindingsOn(footerIcon);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((UseCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UseCouponViewModel ViewModel) {
        // The model is registered at slot 4. Its 0x10 bit is in all four masks, so every value is
        // read again and slots 0 to 2 are registered on the new model's fields.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // The rebind is scheduled, not run here.
        super.requestRebind();
    }
}
