/*
 * Binds an image preview layout to an ImagePreviewViewModel. A TextView shows the model's
 * indexText, a click on the root ConstraintLayout calls onCloseClick, and an included reusable
 * view pager is bound as a nested binding. Bits of mDirtyFlags mark what changed (0x1 indexText,
 * 0x2 the pager, 0x4 the view model, 0x8 full invalidation), and executeBindings applies only the
 * updates those bits select.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.ImagePreviewViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public class ReusePagerTextBinding extends ImagePreviewBinding implements PositionClickListener.ClickCallback2 {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // callbacks
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the root, 1 the text and 2 the pager include placed in the root. No
        // views are looked up by id alone, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_reuse_view_pager"}, new int[]{2}, new int[]{R.layout.include_reuse_view_pager});
        sViewsWithIds = null;
    }

    public ReusePagerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReusePagerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids handled in onFieldChange.
        super(bindingComponent, root, 3
                , (AbstractReuseViewPagerBinding) bindings[2]);
        setContainedBinding(this.pager);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModel(ImagePreviewViewModel ViewModel, int fieldId) {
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

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePagerBindingState(AbstractReuseViewPagerBinding PagerBindingState, int fieldId) {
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

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        ImagePreviewViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClick();
        }
    }

    /**
     * Registers the model under id 2 and marks 0x4, which re-reads indexText so the text follows
     * the new model; a null model clears the text.
     */
    public void setViewModel(@Nullable ImagePreviewViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes made during binding are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        // localize variables for thread safety
        // ViewModel
        ImagePreviewViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8. A pager-only change (0x2) skips this block and only reaches
        // executeBindingsOn.
        if ((dirtyFlags & 0xdL) != 0) {



            // read ViewModel.indexText
            viewModelTitle = null;
            if ((viewModel) != (null)) {

                // read ViewModel.indexText
                viewModelTitle = viewModel.indexText;
            }
            // Re-registering id 0 moves the listener to the current model's indexText field; with
            // no model the text becomes null.
            updateRegistration(0, viewModelTitle);


            if ((viewModelTitle) != (null)) {

                // read ViewModel.indexText.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // The close listener is attached only on full invalidation, and it looks up mViewModel at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        executeBindingsOn(pager);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has bits set or the pager include reports pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 selects both update blocks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        pager.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id back to its handler; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePagerBindingState((AbstractReuseViewPagerBinding) object, fieldId);
            case 2:
                return onChangeViewModel((ImagePreviewViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ImagePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
