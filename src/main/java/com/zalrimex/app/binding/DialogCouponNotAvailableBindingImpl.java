/*
 * Binds a coupon dialog layout to a CouponNotAvailableDialogVModel, and the dialog's two clickable
 * views call back into that view model. The view model supplies the backgrounds of the container,
 * message and title views, and the text and visibility of the action text. Pending work is kept in
 * mDirtyFlags, where 0x1 marks the included header binding, 0x2 the view model and 0x4 a full
 * refresh. Setters and change callbacks set these bits under the object lock and request a rebind;
 * executeBindings takes and clears them in one step, then updates only the views those bits cover.
 * The included buttonInclude binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.CouponNotAvailableDialogVModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class DialogCouponNotAvailableBindingImpl extends CouponNotAvailableDialogBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        // Nine slots match the count passed to mapBindings; the layout included inside slot 1 puts
        // its binding in slot 5, which the private constructor casts to HeaderViewModel.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"include_recycler"},
            new int[] {5},
            new int[] {R.layout.include_recycler});
        // Views that have an id but no expression still get slots 6 to 8, so the base class can
        // hold tvTitle and both dividers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.view_divider_middle, 8);
    }

    public DialogCouponNotAvailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogCouponNotAvailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for buttonInclude and slot 1 for
        // the view model, the same two cases onFieldChange handles.
        super(bindingComponent, root, 2, (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (View) bindings[7], (View) bindings[8]);
        // Registering the header as a contained binding ties its rebinding to this binding.
        setContainedBinding(this.buttonInclude);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.tvActionText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Starts with only 0x4 set; that bit also falls inside the 0x6 mask, so the first pass
        // both reads the view model and attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because every mask tested in executeBindings (0x6 and
            // 0x4) contains 0x4.
            mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        buttonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here, because executeBindings runs the
        // header too.
        if (buttonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted; any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CouponNotAvailableDialogVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CouponNotAvailableDialogVModel ViewModel) {
        // Moves local field 1 onto the new view model, so its change notifications reach
        // onChangeViewModel through onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones given to updateRegistration; an unknown slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonInclude((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((CouponNotAvailableDialogVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonInclude(io.pritatec.viewmodel.binding.HeaderViewModel ButtonInclude, int fieldId) {
        // Only a whole-object notification (BindingIds.ALL) marks the header dirty; any other
        // field id returns false and is ignored.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CouponNotAvailableDialogVModel ViewModel, int fieldId) {
        // As with the header, only BindingIds.ALL counts, so a notification for one named property
        // of the view model does not refresh the views.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in the same lock means bits set while views are updating
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHintIsNotBlankJavaLangObjectNullTru = false;
        String viewModelHint = null;
        CouponNotAvailableDialogVModel viewModel = mViewModel;
        Drawable viewModelWhiteBackground = null;
        Drawable viewModelBottomRoundedBackground = null;
        Drawable viewModelRoundedBackground = null;

        // 0x6 is the view-model bit or the full-refresh bit. With a null view model every drawable
        // and the hint stay null, and that null is what reaches isAllNotBlank.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.whiteBackground
                    viewModelWhiteBackground = viewModel.getWhiteBackground();
                    // read viewModel.bottomRoundedBackground
                    viewModelBottomRoundedBackground = viewModel.getBottomRoundedBackground();
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                    // read viewModel.roundedBackground
                    viewModelRoundedBackground = viewModel.getRoundedBackground();
                }


                // read StringUtils.isAllNotBlank(viewModel.hint)
                viewModelHintIsNotBlankJavaLangObjectNullTru = StringUtils.isAllNotBlank(viewModelHint);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A header-only change (0x1) skips this block; only the header's own bindings run, at
            // the end.
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelWhiteBackground);
            ViewBindingAdapter.setBackground(this.messageText, viewModelRoundedBackground);
            ViewBindingAdapter.setBackground(this.titleText, viewModelBottomRoundedBackground);
            ViewBindingAdapters.setVisibilityBoolean(this.tvActionText, viewModelHintIsNotBlankJavaLangObjectNullTru);
            TextViewBindingAdapter.setText(this.tvActionText, viewModelHint);
        }
        // Listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.messageText.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
        }
        // Runs on every pass, whatever bits were set, so the header applies its own pending
        // changes.
        ViewDataBinding.executeBindingsOn(buttonInclude);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CouponNotAvailableDialogVModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading mViewModel once into a local keeps the null check and the call on the same
        // object if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                    // With no view model set, the click does nothing.
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onConfirmClick();
                    }
                    break;
                }
            case 2: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onCloseClick();
                    }
                    break;
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): buttonInclude
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
