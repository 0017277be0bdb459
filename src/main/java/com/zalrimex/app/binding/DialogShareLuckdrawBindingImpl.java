/*
 * Binds a share dialog layout to a ShareLuckDrawViewModel: productImageMode controls which layouts
 * are visible, imageSize sets the horizontal padding of a row, and six click listeners call view
 * model actions. It observes three local fields: slot 0 for productImageMode (flag 0x1), slot 1
 * for imageSize (0x2) and slot 2 for the view model (0x4), while 0x8 means a full refresh. Each
 * time the view model or a full refresh is flagged, executeBindings reads the nested observables
 * again and re-registers them. This keeps observation on the current view model's fields after a
 * swap. Dirty bits are set under the object lock and taken and cleared in one step before views
 * are touched.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.ShareLuckDrawViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class DialogShareLuckdrawBindingImpl extends DialogCardBaseBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView6;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private long mDirtyFlags = -1L;

    static {
        // No included layouts; slots 8 to 10 hold views that have an id but no expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_share, 8);
        sViewsWithIds.put(R.id.view_divider_share, 9);
        sViewsWithIds.put(R.id.iv_cover, 10);
    }

    public DialogShareLuckdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the seven bound views and the three id-only views, plus slot 7, which
        // goes to the base class as a ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogShareLuckdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three cases of onFieldChange.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[7], (CardView) bindings[8], (ImageView) bindings[10], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[2], (View) bindings[9]);
        this.rootLayout.setTag(null);
        this.itemLayout1.setTag(null);
        this.itemLayout2.setTag(null);
        this.itemLayout3.setTag(null);
        this.itemLayout4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback8 = new PositionClickListener(this, 4);
        this.mCallback14 = new PositionClickListener(this, 1);
        this.mCallback10 = new PositionClickListener(this, 5);
        this.mCallback11 = new PositionClickListener(this, 2);
        this.mCallback9 = new PositionClickListener(this, 6);
        this.mCallback7 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because each mask in executeBindings (0xf, 0xd, 0x8, 0xe)
                // contains it.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShareLuckDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShareLuckDrawViewModel ViewModel) {
        // Slot 2 follows the view model itself; slots 0 and 1 are re-registered to its fields
        // during executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own dirty bit, so a change to imageSize alone does not recompute
        // visibility, and a change to productImageMode alone does not recompute padding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductImageMode((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelImageSize((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((ShareLuckDrawViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductImageMode(ObservableBoolean ViewModelProductImageMode, int fieldId) {
        // Only BindingIds.ALL is treated as a change; any other field id returns false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageSize(ObservableInt ViewModelImageSize, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShareLuckDrawViewModel ViewModel, int fieldId) {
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
            // Snapshot and clear under the lock, so bits flagged during the update wait for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean productImageModeNot = false;
        ShareLuckDrawViewModel viewModel = mViewModel;
        ObservableBoolean viewModelProductImageMode = null;
        ObservableInt viewModelImageSize = null;
        boolean productImageModeGet = false;
        int viewModelImageSizeGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is productImageMode, view model or full refresh. An imageSize-only change sets
            // 0x2, and 0x2 & 0xd is 0, so this branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productImageMode
                        viewModelProductImageMode = viewModel.productImageMode;
                    }
                    // Points slot 0 at the productImageMode of the current view model, which is
                    // null when there is no view model.
                    updateRegistration(0, viewModelProductImageMode);


                    if (viewModelProductImageMode != null) {
                        // read viewModel.productImageMode.get()
                        productImageModeGet = viewModelProductImageMode.get();
                    }
                    // read !viewModel.productImageMode.get()
                    productImageModeNot = !productImageModeGet;
            }
            // 0xe is imageSize, view model or full refresh, the same pattern as 0xd but for slot
            // 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageSize
                        viewModelImageSize = viewModel.imageSize;
                    }
                    updateRegistration(1, viewModelImageSize);


                    // A missing view model or field leaves the size at 0.
                    if (viewModelImageSize != null) {
                        // read viewModel.imageSize.get()
                        viewModelImageSizeGet = viewModelImageSize.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // rootLayout, itemLayout2 and itemLayout3 follow the mode, itemLayout1 gets its
            // inverse, and itemLayout4 is left alone.
            ViewBindingAdapters.setVisibilityBoolean(this.rootLayout, productImageModeGet);
            ViewBindingAdapters.setVisibilityBoolean(this.itemLayout1, productImageModeNot);
            ViewBindingAdapters.setVisibilityBoolean(this.itemLayout2, productImageModeGet);
            ViewBindingAdapters.setVisibilityBoolean(this.itemLayout3, productImageModeGet);
        }
        // Pairings: itemLayout1 → 4 enableProductImage, itemLayout2 → 5 requestStoragePermission,
        // itemLayout3 → 3 shareToFriends, itemLayout4 → 2 shareToWechat, mboundView0 → 1 onCancel,
        // mboundView6 → 6 onCancel.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemLayout1.setOnClickListener(mCallback8);
            this.itemLayout2.setOnClickListener(mCallback10);
            this.itemLayout3.setOnClickListener(mCallback7);
            this.itemLayout4.setOnClickListener(mCallback11);
            this.mboundView0.setOnClickListener(mCallback14);
            this.mboundView6.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same value goes to left and right, and top and bottom get 0; for example,
            // imageSize 16 gives (16, 0, 16, 0).
            ViewBindingAdapters.setPadding(this.mboundView1, viewModelImageSizeGet, 0, viewModelImageSizeGet, 0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ShareLuckDrawViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // One read of mViewModel, so the null check and the call use the same instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            // Sources 1 and 6 both call onCancel, from the root view and from mboundView6.
            case 1: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onCancel();
                    }
                    break;
                }
            case 2: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.shareToWechat();
                    }
                    break;
                }
            case 3: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.shareToFriends();
                    }
                    break;
                }
            case 4: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.enableProductImage();
                    }
                    break;
                }
            case 5: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.requestStoragePermission();
                    }
                    break;
                }
            case 6: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onCancel();
                    }
                    break;
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.productImageMode
        flag 1 (0x2L): viewModel.imageSize
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
