/*
 * Binds an ImagePreviewItem to a card that holds one image, loading the item's caption as the
 * image URL with the theme placeholder drawable and routing card clicks to the item. The only
 * shared state is the bitmask mDirtyFlags. setViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings takes the mask and clears it under the object lock, then applies only the
 * steps whose bits are set. The card's PositionClickListener calls back into
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.zalrimex.app.binding;

import android.view.View;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class ActivityImageBinding extends EmptyStateBinding implements PositionClickListener.ClickCallback2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.ImageView imageView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ActivityImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 3 views, which the private constructor reads as indices 0 to 2;
        // there are no included layouts and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable sources this binding registers, and setViewModel never
        // calls updateRegistration, so changes made inside the item do not trigger a rebind on
        // their own.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced with just 0x2, but every step still runs because the 0x3
                // tests in executeBindings also match 0x2.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of the wrong type for VIEW_MODEL
        // fails the cast.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.ImagePreviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalrimex.app.item.ImagePreviewItem StateViewModel) {
        this.stateViewModel = StateViewModel;
        synchronized(this) {
            // Bit 0x1 makes executeBindings reload the image through its 0x3 test, but the click
            // listener is left as is, since that step needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.ImagePreviewItem StateViewModel = stateViewModel;
        android.graphics.drawable.Drawable appMainPlaceHolder = null;
        java.lang.String StateViewModelCaption = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read app.mainPlaceHolder
                appMainPlaceHolder = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceHolder();
                // With no view model the caption stays null, and setImageUrl receives a null URL.
                if (StateViewModel != null) {
                    // read StateViewModel.caption
                    StateViewModelCaption = StateViewModel.caption;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full invalidation, in practice once after
            // construction; it needs no reattaching when the model changes because it reads
            // stateViewModel when clicked.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.imageView, StateViewModelCaption, appMainPlaceHolder, appMainPlaceHolder);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.zalrimex.app.item.ImagePreviewItem ViewModel = stateViewModel;



        // A click that arrives while no view model is set does nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onImageClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
