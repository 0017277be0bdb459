/*
 * Binds the home product fragment layout to a HomeProductListViewModel. The model sits at local
 * field 2. On each pass that touches them, its observable recyclerOffset, showMore and footerSpace
 * are registered again at fields 1, 3 and 4. A later change to any of them therefore sets that
 * field's own dirty bit: 0x2, 0x8 or 0x10. Bit 0x4 marks the model and 0x20 a full invalidation.
 * executeBindings reads values in blocks chosen by bit masks. It then sets the brand background
 * image and the show-more image, the footer padding, the card's top margin and the progress bar's
 * visibility, and on full invalidation attaches one listener that calls onShowMoreClick. The
 * included titleView binding is run, invalidated and given the lifecycle owner along with this
 * one.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.HomeProductOnlyEntity;
import com.zalrimex.app.entity.HomeTabOnlyMoreEntity;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentHomeProductBindingImpl extends FragmentHomeProductBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        // In the six-slot binding array, slot 2 holds an include_recycler layout whose binding is
        // stored at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2
                , new String[] {"include_recycler"}
                , new int[] {5}
                , new int[] {R.layout.include_recycler});
        // No view is mapped by id alone; every bound view comes from the layout tags and the
        // include.
        sViewIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mContainerLayout;
    @NonNull
    private final ConstraintLayout mCardLayout;
    @NonNull
    private final ImageView mImageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public FragmentHomeProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private FragmentHomeProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields (0 header state, 1 recyclerOffset, 2
        // model, 3 showMore, 4 footerSpace), matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[5]
                , (ImageView) bindings[1]
                , (MaterialProgressBar) bindings[3]
        );
        this.imageView.setTag(null);
        this.mContainerLayout = (FrameLayout) bindings[0];
        this.mContainerLayout.setTag(null);
        this.mCardLayout = (ConstraintLayout) bindings[2];
        this.mCardLayout.setTag(null);
        this.mImageView = (ImageView) bindings[4];
        this.mImageView.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        // listeners
        mClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BindingIds.VIEW_MODEL :
                setHomeTab((com.zalrimex.app.flashsale.HomeProductListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHomeTab(@Nullable com.zalrimex.app.flashsale.HomeProductListViewModel HomeTab) {
        // Registering at field 2 makes whole-model changes set 0x4. That bit in turn selects every
        // read block, so the nested observables are registered again from the new model.
        updateRegistration(2, HomeTab);
        this.viewModel = HomeTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 1 :
                return onRecyclerOffsetChanged((ObservableInt) object, fieldId);
            case 2 :
                return onHomeTabChanged((com.zalrimex.app.flashsale.HomeProductListViewModel) object, fieldId);
            case 3 :
                return onShowMoreChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onFooterSpaceChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(io.pritatec.viewmodel.binding.HeaderViewModel State, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRecyclerOffsetChanged(ObservableInt RecyclerOffset, int fieldId) {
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
    private boolean onHomeTabChanged(com.zalrimex.app.flashsale.HomeProductListViewModel HomeTab, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowMoreChanged(ObservableBoolean ShowMore, int fieldId) {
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
    private boolean onFooterSpaceChanged(ObservableInt FooterSpace, int fieldId) {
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.flashsale.HomeProductListViewModel homeTab = this.viewModel;
        int recyclerOffsetGet = 0;
        java.lang.String productOnlyGetBackgroundImageUrl = null;
        boolean isBrandList = false;
        boolean tabOnlyMoreIsStatus = false;
        java.lang.String tabOnlyMoreGetShowMoreImgUrl = null;
        boolean progressBarVisible = false;
        int footerSpaceGet = 0;

        // 0x3e is 0x2|0x4|0x8|0x10|0x20, every bit except header state 0x1, so a header-only
        // change skips all the model reads.
        if ((dirtyFlags & 0x3eL) != 0) {


                // 0x26 is recyclerOffset (0x2), model (0x4) or full (0x20).
                if ((dirtyFlags & 0x26L) != 0) {
                        ObservableInt recyclerOffset = null;

                        if (homeTab != null) {
                            // read homeTab.recyclerOffset
                            recyclerOffset = homeTab.recyclerOffset;
                        }
                        // This moves the field-1 observation to the current model's
                        // recyclerOffset; with a null model, null is registered and the old field
                        // stops being observed.
                        updateRegistration(1, recyclerOffset);

                        if (recyclerOffset != null) {
                            // read homeTab.recyclerOffset.get()
                            recyclerOffsetGet = recyclerOffset.get();
                        }
                }
                // 0x24 is model or full; productOnly, listType and tabOnlyMore are plain fields,
                // so they are read again only when the model changes as a whole.
                if ((dirtyFlags & 0x24L) != 0) {
                        HomeProductOnlyEntity productOnly = null;
                        int listType = 0;
                        HomeTabOnlyMoreEntity tabOnlyMore = null;

                        if (homeTab != null) {
                            // read homeTab.productOnly
                            productOnly = homeTab.productOnly;
                            // read homeTab.listType
                            listType = homeTab.listType;
                            // read homeTab.tabOnlyMore
                            tabOnlyMore = homeTab.tabOnlyMore;
                        }
                        if (productOnly != null) {
                            // read productOnly.getBackgroundImageUrl()
                            productOnlyGetBackgroundImageUrl = productOnly.getBackgroundImageUrl();
                        }
                        // list type 5 shows the brand background image
                        isBrandList = listType == 5;
                        if (tabOnlyMore != null) {
                            // read tabOnlyMore.isStatus()
                            tabOnlyMoreIsStatus = tabOnlyMore.isStatus();
                            // read tabOnlyMore.getShowMoreImgUrl()
                            tabOnlyMoreGetShowMoreImgUrl = tabOnlyMore.getShowMoreImgUrl();
                        }
                }
                // 0x2c is showMore (0x8), model or full.
                if ((dirtyFlags & 0x2cL) != 0) {
                        ObservableBoolean showMore = null;

                        if (homeTab != null) {
                            // read homeTab.showMore
                            showMore = homeTab.showMore;
                        }
                        updateRegistration(3, showMore);

                        // read !homeTab.showMore.get()
                        progressBarVisible = !(showMore != null ? showMore.get() : false);
                }
                // 0x34 is footerSpace (0x10), model or full.
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableInt footerSpace = null;

                        if (homeTab != null) {
                            // read homeTab.footerSpace
                            footerSpace = homeTab.footerSpace;
                        }
                        // This registers the current model's footerSpace at field 4, so later
                        // changes to it set 0x10.
                        updateRegistration(4, footerSpace);

                        if (footerSpace != null) {
                            // read homeTab.footerSpace.get()
                            footerSpaceGet = footerSpace.get();
                        }
                }
        }
        // Each view update uses the same mask as the block that read its values, so stale defaults
        // are never applied. For example, a showMore-only change (0x8) skips this block and leaves
        // both images unchanged.
        if ((dirtyFlags & 0x24L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.imageView, isBrandList);
            ImageBindingAdapter.setImage(this.imageView, productOnlyGetBackgroundImageUrl, null, null);
            ViewBindingAdapters.setVisibilityBoolean(this.mImageView, tabOnlyMoreIsStatus);
            ImageBindingAdapter.setImageUrl(this.mImageView, tabOnlyMoreGetShowMoreImgUrl, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // footerSpace becomes the container's bottom padding, and stays 0 when it is null.
            ViewBindingAdapters.setPadding(this.mContainerLayout, 0, 0, 0, footerSpaceGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // recyclerOffset becomes the card's top margin, and stays 0 when it is null.
            ViewBindingAdapters.setMargins(this.mCardLayout, 0, recyclerOffsetGet, 0, 0);
        }
        // The listener is final and does not depend on the model, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mImageView.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.progressBar, progressBarVisible);
        }
        // The included title binding is run on every pass, so its pending work runs together with
        // this binding's own.
        executeBindingsOn(titleView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every click calls onShowMoreClick when a model is set; with no model, the click does
        // nothing.
        com.zalrimex.app.flashsale.HomeProductListViewModel homeTab = this.viewModel;
        // homeTab != null
        boolean homeTabJavaLangObjectNull = false;



        homeTabJavaLangObjectNull = (homeTab) != (null);
        if (homeTabJavaLangObjectNull) {



            homeTab.onShowMoreClick();
        }
    }

    /**
     * Invalidates all flags, including the included layout's, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x20 replaces the initial -1. Because 0x20 is part of every read mask,
                // the first pass computes all values and attaches the listener.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind also redraws the title.
        titleView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title binding counts as pending here as well.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both bindings follow one
        // lifecycle.
        titleView.setLifecycleOwner(lifecycleOwner);
    }
}
