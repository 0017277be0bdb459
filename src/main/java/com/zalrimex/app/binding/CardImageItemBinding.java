/*
 * Binds a card list item to a HomeParallelAdsViewModel. The card's width follows the value of the
 * view model's selectedPosition, its corner radius follows placeholderResId, and a click on the
 * card runs the view model's click action. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Registrations are renewed on each pass, so
 * swapping the view model or its selectedPosition object moves the listener to the new object.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.HomeParallelAdsViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class CardImageItemBinding extends ItemHomeParallelAdvsBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;


    /**
     * Maps a view id to its slot in the bindings array, so the view found by R.id.iv_image lands
     * in bindings[1] and is passed to the parent as the image view.
     */
    private static final SparseIntArray sparseIncludes = new SparseIntArray();

    static {
        sparseIncludes.put(R.id.iv_image, 1);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the lone
     * 0x4 bit before the constructor returns.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public CardImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIncludes));
    }

    private CardImageItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 2 is the number of local observable ids this binding uses: 0 for selectedPosition
        // and 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the width and the radius and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((HomeParallelAdsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because the 0x4 bit alone is enough: every mask tested in
            // executeBindings (0x7, 0x4, 0x6) includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(HomeParallelAdsViewModel ViewModel) {
        // Registering under local id 1 routes whole-object notifications from the view model to
        // onFieldChange case 1; registering null drops any earlier registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRadiusChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onViewModelChanged((HomeParallelAdsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onRadiusChanged(androidx.databinding.ObservableInt ViewDataRadius, int fieldId) {
        // Only notifications carrying BindingIds.ALL mark the width dirty; any other field id is
        // ignored and reported as unhandled.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(HomeParallelAdsViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the bits in one locked step keeps any change flagged while the
        // views are being updated for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelSelectedPosition = null;
        int viewModelWidth = 0;
        int viewModelRadius = 0;
        HomeParallelAdsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedPosition = viewModel.selectedPosition;
                }
                // Re-registers on each pass, so if the view model now holds a different
                // selectedPosition object, or none, the listener follows it.
                updateRegistration(0, viewModelSelectedPosition);

                if (viewModelSelectedPosition != null) {
                    viewModelWidth = viewModelSelectedPosition.get();
                }
            }

            // The radius is not re-read for a selectedPosition change alone: then the flags are
            // 0x1, and 0x1 & 0x6 is 0.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelRadius = viewModel.placeholderResId;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setViewWidth(this.cardView, viewModelWidth);
        }
        // The listener is attached only on a full invalidate, so setViewModel (0x2) keeps the one
        // already in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setRadius takes a float, so the int read from placeholderResId is widened; with no
            // view model the radius is 0.
            this.cardView.setRadius(viewModelRadius);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        HomeParallelAdsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because the card is the only view in this binding given the
        // listener; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.runClickAction();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedPosition
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
