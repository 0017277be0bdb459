/*
 * Binds a dialog layout that holds one nested binding to a ReceiveCouponDialogViewModel, using the
 * model only as a click target. The root and the view at slot 2 get fixed listeners whose ids both
 * lead to close(). mDirtyFlags gets 0x1 from slot 0, 0x2 from the model and 0x4 from a full
 * rebind. executeBindings acts on 0x4 alone, so after the first pass it only runs the nested
 * binding. A model set later takes effect at the next click, because the click handler reads
 * mViewModel then.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.ReceiveCouponDialogViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class SectionHeaderBinding extends DialogBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The recycler layout is included under index 1 and lands in slot 3. tv_title
        // and view_line, known only by id, fill slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"include_recycler"},
                new int[]{3},
                new int[]{R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }

    // dirty flags; 0x4 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Both ids call close() on the model read at click time. With no model set, the click is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2:
            {
                // viewModel
                ReceiveCouponDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            case 1:
            {
                // viewModel
                ReceiveCouponDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
        }
    }

    public SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two field slots. onFieldChange sends slot 0 to onChangeHeader and slot 1 to
        // onChangeViewModel.
        super(bindingComponent, root, 2
                , (HeaderViewModel) bindings[3]
                , (TextView) bindings[4]
                , (android.view.View) bindings[5]
                );
        // Marking titleBar as contained ties the nested binding to this one. invalidateAll,
        // hasPendingBindings and setLifecycleOwner below pass on to it.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so only this assignment leads to the
                // listeners being attached.
                mDirtyFlags = 0x4L;
        }
        // titleBar is invalidated too, so its own first pass runs in the same rebind.
        this.titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in titleBar keeps this binding pending even when its own bits are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((ReceiveCouponDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderViewModel Header, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        // This bit and 0x2 below keep hasPendingBindings true until the next pass
                        // clears them.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ReceiveCouponDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // titleBar gets the same owner, so both observe under one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // raise bits for the next one.
            mDirtyFlags = 0;
        }
        // Example: setViewModel alone leaves the flags at 0x2, so this block is skipped and only
        // titleBar runs.
        if ((dirtyFlags & (0x4L)) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ReceiveCouponDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReceiveCouponDialogViewModel ViewModel) {
        // The model is registered at slot 1, so its notices go to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // The rebind is scheduled, not run here.
        super.requestRebind();
    }
}
