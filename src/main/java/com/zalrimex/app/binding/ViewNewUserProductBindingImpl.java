/*
 * Binds a ProductListViewModel, held in viewModel2, to a frame holding a background image, a
 * show-more image, a progress bar and an included include_recycler binding. Observable callbacks
 * for five slots set dirty bits. executeBindings reads and clears them, rereads only the values
 * whose masks are hit, writes the matching views and then runs the included binding's own pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the included
 * binding, so the pair rebinds, reports pending state and observes a lifecycle together. Slots 1,
 * 3 and 4 hold the view model's radius, fetchFinished and selectedIndex and are registered inside
 * executeBindings.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.HomeProductOnlyEntity;
import com.zalrimex.app.entity.HomeTabOnlyMoreEntity;
import com.zalrimex.app.viewmodel.view.ProductListViewModel;

import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds a ProductListViewModel plus an included include_recycler layout. Dirty bits: 0x1 viewModel,
 * 0x2 radius, 0x4 view model replaced, 0x8 fetchFinished, 0x10 selectedIndex, 0x20 full rebind.
 */
public class ViewNewUserProductBindingImpl extends ViewNewUserProductBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts includedLayouts =  new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sparseIntArray =  null;
    static {
            // The include_recycler layout sits inside the view at index 2. Its binding fills slot
            // 5, which the superclass receives as viewModel.
            includedLayouts.setIncludes(2, new String[] {"include_recycler"},
            new int[] {5}, new int[] { R.layout.include_recycler});
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final ImageView imageView2;

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x20.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener clickListener;

    public ViewNewUserProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 entries: views 0 to 4 and, at index 5, the binding of the included
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }
    private ViewNewUserProductBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 5
        , (HeaderViewModel) bindings[5]
        , (ImageView) bindings[1]
        , (MaterialProgressBar) bindings[3]
        );
        // Makes viewModel a child binding, so its rebind requests are routed through this binding.
        setContainedBinding(this.viewModel);
        this.imageView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        this.imageView2 = (ImageView) bindings[4];
        this.imageView2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Sets 0x20, so the first pass attaches clickListener to imageView2; the listener is built
        // once and attached again only on full rebinds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        // Invalidating the included binding as well keeps it from holding stale values after a
        // full rebind of this one.
        this.viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the first arguments given to updateRegistration; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((ProductListViewModel) object, fieldId);
            case 3 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(HeaderViewModel Items, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel2.radius; a change sets 0x2 and, through mask 0x26, resets only the
     * constraint layout's top margin.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProductListViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds fetchFinished; a change sets 0x8 and, through mask 0x2c, only toggles the
     * progress bar.
     */
    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds selectedIndex; a change sets 0x10 and, through mask 0x34, only resets the
     * frame's bottom padding.
     */
    private boolean onChangeIndex(ObservableInt Index, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The click reads viewModel2, the bound ProductListViewModel, not the included binding;
        // with none bound the click is ignored.
        ProductListViewModel viewModel = this.viewModel2;
        if (viewModel != null) {
            viewModel.onShowMoreClick();
        }
    }

    public void setViewModel(@Nullable ProductListViewModel ViewModel) {
        // Slot 2 routes the view model's own notifications to onChangeViewModel; 0x4 is in every
        // mask from 0x24 to 0x34, so all values are reread.
        updateRegistration(2, ViewModel);
        this.viewModel2 = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductListViewModel viewModel = this.viewModel2;
        int viewModelShowMoreTopMarge = 0;
        boolean viewModelItemTabOnlyMoreStatus = false;
        String viewModelItemTabOnlyMoreGetShowMoreImgUrl = null;
        boolean intViewModelItemProductOnlyEntity2Type5 = false;
        boolean viewModelFlagNot = false;
        int index = 0;
        String viewModelItemProductOnlyEntityGetBackgroundImageUrl = null;

        // 0x3e is every bit except 0x1. A change reported by viewModel alone recomputes nothing here
        // and is handled by executeBindingsOn below.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x26 covers a full rebind, a new view model or a radius change; for example, radius
            // 16 gives a top margin of 16.
            if ((dirtyFlags & 0x26L) != 0) {
                ObservableInt viewModelRadius = null;
                if (viewModel != null) {
                    viewModelRadius = viewModel.radius;
                }
                // Registering with the radius now held, or with null, lets slot 1 follow a
                // replaced view model.
                updateRegistration(1, viewModelRadius);
                if (viewModelRadius != null) {
                    viewModelShowMoreTopMarge = viewModelRadius.get();
                }
            }

            // productOnlyEntity, type and tabOnlyMore are read as plain fields with no observable
            // slot, so a change to them shows only after a new view model or a full rebind (mask
            // 0x24).
            if ((dirtyFlags & 0x24L) != 0) {
                HomeProductOnlyEntity viewModelItemProductOnlyEntity = null;
                int viewModelItemProductOnlyEntity2Type = 0;
                HomeTabOnlyMoreEntity viewModelItemTabOnlyMore = null;
                if (viewModel != null) {
                    viewModelItemProductOnlyEntity = viewModel.productOnlyEntity;
                    viewModelItemProductOnlyEntity2Type = viewModel.type;
                    viewModelItemTabOnlyMore = viewModel.tabOnlyMore;
                }
                if (viewModelItemProductOnlyEntity != null) {
                    viewModelItemProductOnlyEntityGetBackgroundImageUrl = viewModelItemProductOnlyEntity.getBackgroundImageUrl();
                }
                // Example: type 5 makes the background image visible; any other type passes false.
                intViewModelItemProductOnlyEntity2Type5 = (viewModelItemProductOnlyEntity2Type) == (5);
                if (viewModelItemTabOnlyMore != null) {
                    viewModelItemTabOnlyMoreStatus = viewModelItemTabOnlyMore.isStatus();
                    viewModelItemTabOnlyMoreGetShowMoreImgUrl = viewModelItemTabOnlyMore.getShowMoreImgUrl();
                }
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableBoolean viewModelFlag = null;
                if (viewModel != null) {
                    viewModelFlag = viewModel.fetchFinished;
                }
                updateRegistration(3, viewModelFlag);
                // A null fetchFinished counts as not finished, so the progress bar gets true; once
                // the flag turns true it gets false.
                viewModelFlagNot = !(viewModelFlag != null ? viewModelFlag.get() : false);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt viewModelIndex = null;
                if (viewModel != null) {
                    viewModelIndex = viewModel.selectedIndex;
                }
                updateRegistration(4, viewModelIndex);
                if (viewModelIndex != null) {
                    // With no view model or a null selectedIndex the padding is 0; a selectedIndex
                    // of 24 gives a bottom padding of 24.
                    index = viewModelIndex.get();
                }
            }
        }
        // The image views' visibility and URLs change together under 0x24; a null tabOnlyMore
        // leaves imageView2 with false and a null URL.
        if ((dirtyFlags & 0x24L) != 0) {
                ViewBindingAdapters.setVisibilityBoolean(this.imageView, intViewModelItemProductOnlyEntity2Type5);
                ImageBindingAdapter.setImage(this.imageView, viewModelItemProductOnlyEntityGetBackgroundImageUrl, null, null);
                ViewBindingAdapters.setVisibilityBoolean(this.imageView2, viewModelItemTabOnlyMoreStatus);
                ImageBindingAdapter.setImageUrl(this.imageView2, viewModelItemTabOnlyMoreGetShowMoreImgUrl, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                ViewBindingAdapters.setPadding(this.frameLayout, 0, 0, 0, index);
        }
        if ((dirtyFlags & 0x26L) != 0) {
                ViewBindingAdapters.setMargins(this.constraintLayout, 0, viewModelShowMoreTopMarge, 0, 0);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                this.imageView2.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                ViewBindingAdapters.setVisibilityBoolean(this.progressBar, viewModelFlagNot);
        }
        // Runs the included binding's pending bindings in this same pass, after this binding's
        // views are written.
        executeBindingsOn(this.viewModel);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe with the same lifecycle as this
        // one.
        this.viewModel.setLifecycleOwner(lifecycleOwner);
    }
}
