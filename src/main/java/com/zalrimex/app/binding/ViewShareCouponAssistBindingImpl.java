/*
 * Binds a share-coupon assist panel: two TextViews show the view model's assistText and the title
 * of the coupon in shareCouponDetail, and an included include_recycler layout, held as
 * searchInput, is kept as a child binding. setViewModel registers the view model in slot 3, and
 * executeBindings registers the two observable fields in slots 0 and 2, so later changes set dirty
 * bits that decide which text is re-read. Bit layout: 0x1 title field, 0x2 recycler slot, 0x4
 * coupon field, 0x8 view model, 0x10 invalidate all.
 */
package com.zalrimex.app.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.viewmodel.view.ShareCouponAssistViewModel;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class ViewShareCouponAssistBindingImpl extends ViewShareCouponAssistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 root layout, 1 title text, 2 coupon title text, 3 the include_recycler
        // binding placed under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_recycler"}, new int[]{3},
                new int[]{R.layout.include_recycler});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private final TextView titleText, couponTitleText;

    public ViewShareCouponAssistBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private boolean onViewModelChanged(ShareCouponAssistViewModel viewModel, int id) {
        // These handlers mark a change only for field id 0; for any other id they return false and
        // no rebind is scheduled.
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCouponChanged(ObservableField<ShareCouponDetailEntity> coupon, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<Spanned> title, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRecyclerChanged(HeaderViewModel recycler, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers here must match the updateRegistration calls: 0 title field, 2
                // coupon field, 3 view model.
                return onTitleChanged((ObservableField<Spanned>) object, fieldId);
            case 1:
                return onRecyclerChanged((HeaderViewModel) object, fieldId);
            case 2:
                return onCouponChanged((ObservableField<ShareCouponDetailEntity>) object, fieldId);
            case 3:
                return onViewModelChanged((ShareCouponAssistViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(@Nullable ShareCouponAssistViewModel viewModel) {
        // Registration in slot 3 moves the change listener to the new view model; the field slots
        // 0 and 2 are re-pointed on the next executeBindings.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CharSequence couponTitle = null;
        Spanned title = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareCouponAssistViewModel viewModel = mViewModel;

        // 0x1d is the union of the two masks below; the 0x2 recycler bit appears in neither, so a
        // recycler change leads to a pass that only executes searchInput.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 = invalidate-all, view model or title field; e.g. a title-field change alone
            // (0x1) re-reads the title but not the coupon.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Spanned> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.assistText;
                }
                updateRegistration(0, titleField);

                if (titleField != null) {
                    title = titleField.get();
                }
            }
            // 0x1c = invalidate-all, view model or coupon field, so a new coupon object refreshes
            // only couponTitleText.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<ShareCouponDetailEntity> couponField = null;
                if (viewModel != null) {
                    couponField = viewModel.shareCouponDetail;
                }
                updateRegistration(2, couponField);
                ShareCouponDetailEntity coupon = null;
                if (couponField != null) {
                    coupon = couponField.get();
                }

                // A null view model, field or entity leaves couponTitle null, which clears the
                // text view.
                if (coupon != null) {
                    couponTitle = coupon.getCouponTitle();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.couponTitleText, couponTitle);
        }
        // searchInput is executed on every pass, regardless of this binding's dirty bits.
        ViewDataBinding.executeBindingsOn(searchInput);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; the constructor calls this, so the first pass runs with
            // 0x10 only, which satisfies both masks and reads both texts.
            mDirtyFlags = 0x10L;
        }
        searchInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here even when all of this
        // binding's own bits are clear.
        if (searchInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShareCouponAssistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout needs the same owner for any LiveData it observes.
        searchInput.setLifecycleOwner(lifecycleOwner);
    }

    private ViewShareCouponAssistBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 4 is the number of observable slots this binding may register, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (HeaderViewModel) bindings[3]);
        // searchInput is assigned by the superclass from bindings[3]; registering it as contained
        // lets its rebinds run through this parent.
        this.setContainedBinding(searchInput);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.couponTitleText = (TextView) bindings[2];
        this.couponTitleText.setTag(null);
        setRootTag(root);

        // Must run after the view fields are assigned, since it schedules a pass that writes into
        // them.
        invalidateAll();
    }
}
