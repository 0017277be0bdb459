/*
 * Binds a recommendation view model to a ConstraintLayout that holds a tab container, an image, a
 * tab indicator and an included header layout. Setters and change callbacks set bits in
 * mDirtyFlags under the lock. executeBindings clears those bits and reads loading and empty only
 * for the bits that affect each one. tabContainer follows the negation of loading and the image
 * follows empty. The header binding is also invalidated, checked for pending work, given the
 * lifecycle owner and rebound along with this one.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.viewmodel.view.ProductDetailRecommendVModel;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewProductDetailRecommnedBindingImpl extends ViewProductDetailRecommnedBinding {

    /**
     * Five view slots: 0 is the root, 1 the tab container, 2 the image, 3 the header include and 4
     * the indicator.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;
    private final ImageView mboundView2;

    static {
        // The include in view 1 gets binding index 3, which is passed to the superclass as the
        // HeaderViewModel (include_recycler).
        sIncludes.setIncludes(1, new String[]{"include_recycler"}, new int[]{3}, new int[]{R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        // The indicator is found by its R.id and placed in slot 4.
        sViewsWithIds.put(R.id.mi_tab, 4);
    }

    public ViewProductDetailRecommnedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewProductDetailRecommnedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, ids 0 to 3 as dispatched in onFieldChange.
        super(bindingComponent, root, 4
                , (HeaderViewModel) bindings[3]
                , (LinearLayout) bindings[1]
                , (MagicIndicator) bindings[4]
                );
        setContainedBinding(this.header);
        this.tabContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which lies inside both masks 0x15 and 0x1c,
                // so loading and empty are both re-read.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductDetailRecommendVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductDetailRecommendVModel ViewModel) {
        // Observed as local field 2, so notifications on the model set 0x4 through
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRecycler((HeaderViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((ProductDetailRecommendVModel) object, fieldId);
            case 3 :
                return onChangeEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId BindingIds.ALL marks a bit; other ids return false and cause no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycler(HeaderViewModel ViewModelRecycler, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // Bit 0x2 is outside every mask in executeBindings, so on its own it leads only to
                // the header pass at the end.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProductDetailRecommendVModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a change made during
            // the update sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean ViewModelLoading = null;
        ProductDetailRecommendVModel ViewModel = mViewModel;
        ObservableBoolean ViewModelEmpty = null;
        boolean ViewModelLoadingGet = false;
        boolean ViewModelEmptyGet = false;

        if ((dirtyFlags & 0x1dL) != 0) {
                // 0x15 covers loading, the model and full invalidation. For example, after only
                // empty changes (0x8) this test fails, loading is not re-read and tabContainer is
                // left as it was.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.loading
                            ViewModelLoading = ViewModel.loading;
                        }
                        // Re-registered each time so that local field 0 follows the current
                        // model's loading observable.
                        updateRegistration(0, ViewModelLoading);

                        // A null model or field leaves false: tabContainer shows and the empty
                        // image stays hidden.
                        if (ViewModelLoading != null) {
                            // read viewModel.loading.get()
                            ViewModelLoadingGet = ViewModelLoading.get();
                        }
                }
                // 0x1c covers the model, empty and full invalidation; a loading-only change (0x1)
                // skips this read and the image update.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.empty
                            ViewModelEmpty = ViewModel.empty;
                        }
                        // Local field 3 tracks the current model's empty observable.
                        updateRegistration(3, ViewModelEmpty);

                        if (ViewModelEmpty != null) {
                            // read viewModel.empty.get()
                            ViewModelEmptyGet = ViewModelEmpty.get();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The list's holder shows once loading is over (loading is true only until the answer arrives).
            ViewAdapter.setVisible(this.tabContainer, !ViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewAdapter.setVisible(this.mboundView2, ViewModelEmptyGet);
        }
        // Runs on every pass so the header's own pending changes are applied.
        executeBindingsOn(header);
    }
}
/*
 flag mapping
    flag 0 (0x1L): viewModel.loading
    flag 1 (0x2L): recycler
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): viewModel.empty
    flag 4 (0x10L): invalidate all
  flag mapping end*/
