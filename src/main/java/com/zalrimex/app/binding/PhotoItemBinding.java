/*
 * Binds a PhotoSelectItem to a tile with two states. The bottom frame's visibility follows the
 * item's selected flag, and the card and icon follow its negation, so the two groups always get
 * opposite values. The item's fields are read directly rather than observed, so views change only
 * after setPhotoItem or invalidateAll schedules executeBindings. Clicks on the icon and the bottom
 * frame reach _internalCallbackOnClick with ids 1 and 2, which call into whichever item is bound
 * then.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PhotoSelectItem;
import io.pritatec.viewmodel.BindingIds;

public class PhotoItemBinding extends PlainBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = null;
    }

    public PhotoItemBinding(DataBindingComponent bindings, View root) {
        // Five tagged views are mapped, read back as indices 0 to 4.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean photoItemSelected = false;
        com.zalrimex.app.item.PhotoSelectItem photoItem = mPhotoItem;
        java.lang.String photoItemPhotoPhotoPath = null;
        com.zalrimex.app.entity.PhotoBean photoItemPhoto = null;
        boolean boolean1 = false;

        // Bit 0x1 comes from setPhotoItem and 0x2 from invalidateAll; either one rebinds
        // visibility and image.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item, selected stays false, so boolean1 is true: the card and icon get
            // true, the bottom frame gets false, and the image gets a null path.
            if (photoItem != null) {
                // read photoItem.selected
                photoItemSelected = photoItem.selected;
                // read photoItem.photo
                photoItemPhoto = photoItem.photo;
            }


                // read !photoItem.selected
                boolean1 = !photoItemSelected;


            // The path stays null when the item has no photo, and it is passed on as the image URL
            // with no placeholder drawables.
            if (photoItemPhoto != null) {
                // read photoItem.photo.photoPath
                photoItemPhotoPhotoPath = photoItemPhoto.getPhotoPath();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.bottomFrame, photoItemSelected);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.cardView, boolean1);
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.image, photoItemPhotoPhotoPath, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.icon, boolean1);
        }
        // Only invalidateAll (bit 0x2) attaches the listeners, since they never depend on the
        // item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bottomFrame.setOnClickListener(mCallback2);
            this.icon.setOnClickListener(mCallback1);
        }
    }
    // source 1 is the icon (a photo's delete mark), source 2 the bottom frame (the add box)
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPhotoItem at click time and does nothing while no item is bound.
        switch(sourceId) {
            case 1: {
                // photoItem
                com.zalrimex.app.item.PhotoSelectItem photoItem = mPhotoItem;
                // photoItem != null
                boolean photoItemJavaLangObjectNull = (photoItem) != (null);
                if (photoItemJavaLangObjectNull) {
                    photoItem.onItemClick();
                }
                break;
            }
            case 2: {
                // photoItem
                com.zalrimex.app.item.PhotoSelectItem photoItem = mPhotoItem;
                // photoItem != null
                boolean photoItemJavaLangObjectNull = (photoItem) != (null);
                if (photoItemJavaLangObjectNull) {
                    photoItem.clearIfSelected();
                }
                break;
            }
        }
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
    public void  invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because it is inside both masks checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no notification can change the views here.
        return false;
    }

    public void setPhotoItem(PhotoSelectItem PhotoItem) {
        // No updateRegistration here, so changes made inside the item after this call show only
        // when the item is set again or invalidateAll runs.
        this.mPhotoItem = PhotoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setPhotoItem((com.zalrimex.app.item.PhotoSelectItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private PhotoItemBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // 0 observable slots, consistent with onFieldChange always returning false.
        super(bindings, root, 0
            );

        this.topFrame = (android.widget.FrameLayout) bindingComponents[0];
        this.topFrame.setTag(null);
        this.bottomFrame = (android.widget.FrameLayout) bindingComponents[1];
        this.bottomFrame.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindingComponents[2];
        this.cardView.setTag(null);
        this.image = (android.widget.ImageView) bindingComponents[3];
        this.image.setTag(null);
        this.icon = (android.widget.ImageView) bindingComponents[4];
        this.icon.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout topFrame;
    private final android.widget.FrameLayout bottomFrame;
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.ImageView image;
    private final android.widget.ImageView icon;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
}
