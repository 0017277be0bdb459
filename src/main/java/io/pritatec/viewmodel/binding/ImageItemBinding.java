/*
 * Binds an ImageViewModel to a single ImageView that is also the layout root, setting its size,
 * padding, margins, background, image sources, scale type, visibility and click handling.
 * setImageModel registers the model at local field 0 and sets bit 0x1. A whole-object change
 * notification sets the same bit, and invalidateAll sets 0x2. Either bit makes executeBindings
 * reread all twenty-one model values and apply them to the view in one pass.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class ImageItemBinding extends ItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private final android.widget.ImageView imageView;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot, because the ImageView is the root and mapBindings places it at index
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the image model, at id 0.
        super(bindingComponent, root, 1);
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial all-ones value with 0x2, which the 0x3 masks below
                // still accept.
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
        if (BindingIds.VIEW_MODEL == variableId) {
            setImageModel((io.pritatec.viewmodel.common.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageModel(io.pritatec.viewmodel.common.ImageViewModel ImageModel) {
        updateRegistration(0, ImageModel);
        // The model is stored in the inherited stateViewModel field, which executeBindings reads
        // back.
        this.stateViewModel = ImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onImageModelChanged((io.pritatec.viewmodel.common.ImageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onImageModelChanged(io.pritatec.viewmodel.common.ImageViewModel ImageModel, int fieldId) {
        // Only a whole-object change sets 0x1. A notification for one property id returns false,
        // so the view is not refreshed for it.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one lock, so a change made during the view updates
        // schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.ImageView.ScaleType imageModelScaleType = null;
        android.view.View.OnClickListener imageModelOnClickListener = null;
        android.graphics.Bitmap imageModelBitmap = null;
        boolean imageModelAdjustViewBounds = false;
        java.lang.String imageModelUrl = null;
        android.graphics.drawable.Drawable imageModelPlaceHolder = null;
        android.graphics.drawable.Drawable imageModelErrorHolder = null;
        int imageModelPaddingBottom = 0;
        int imageModelPaddingRight = 0;
        int imageModelBackground = 0;
        int imageModelSrc = 0;
        int imageModelHeight = 0;
        int imageModelMarginTop = 0;
        int imageModelWidth = 0;
        boolean imageModelVisible = false;
        int imageModelPaddingLeft = 0;
        int imageModelPaddingTop = 0;
        int imageModelMarginLeft = 0;
        int imageModelMarginRight = 0;
        boolean imageModelClickable = false;
        int imageModelMarginBottom = 0;
        io.pritatec.viewmodel.common.ImageViewModel imageModel = stateViewModel;

        // Both bits lead to the same full reread, because this layout has no finer-grained flags.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every setter below except scale type still runs, with
                // defaults: null bitmap, URL and drawables, 0 for sizes, padding, margins and
                // background, and false for flags.
                if (imageModel != null) {
                    // read imageModel.scaleType
                    imageModelScaleType = imageModel.getScaleType();
                    // read imageModel.onClickListener
                    imageModelOnClickListener = imageModel.getOnClickListener();
                    // read imageModel.bitmap
                    imageModelBitmap = imageModel.getBitmap();
                    // read imageModel.adjustViewBounds
                    imageModelAdjustViewBounds = imageModel.isAdjustViewBounds();
                    // read imageModel.url
                    imageModelUrl = imageModel.getUrl();
                    // read imageModel.placeHolder
                    imageModelPlaceHolder = imageModel.getPlaceHolder();
                    // read imageModel.errorHolder
                    imageModelErrorHolder = imageModel.getErrorHolder();
                    // read imageModel.paddingBottom
                    imageModelPaddingBottom = imageModel.getPaddingBottom();
                    // read imageModel.paddingRight
                    imageModelPaddingRight = imageModel.getPaddingRight();
                    // read imageModel.background
                    imageModelBackground = imageModel.getBackground();
                    // read imageModel.src
                    imageModelSrc = imageModel.getSrc();
                    // read imageModel.height
                    imageModelHeight = imageModel.getHeight();
                    // read imageModel.marginTop
                    imageModelMarginTop = imageModel.getMarginTop();
                    // read imageModel.width
                    imageModelWidth = imageModel.getWidth();
                    // read imageModel.visible
                    imageModelVisible = imageModel.isVisible();
                    // read imageModel.paddingLeft
                    imageModelPaddingLeft = imageModel.getPaddingLeft();
                    // read imageModel.paddingTop
                    imageModelPaddingTop = imageModel.getPaddingTop();
                    // read imageModel.marginLeft
                    imageModelMarginLeft = imageModel.getMarginLeft();
                    // read imageModel.marginRight
                    imageModelMarginRight = imageModel.getMarginRight();
                    // read imageModel.clickable
                    imageModelClickable = imageModel.isClickable();
                    // read imageModel.marginBottom
                    imageModelMarginBottom = imageModel.getMarginBottom();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // adjustViewBounds is set directly on the ImageView, before the size and image values.
            this.imageView.setAdjustViewBounds(imageModelAdjustViewBounds);
            io.pritatec.library.binding.ViewBindingAdapters.setBgRes(this.imageView, imageModelBackground);
            // The image sources are applied in a fixed order: drawable resource id, then bitmap,
            // and last the URL with its placeholder and error drawables. When more than one is
            // set, the URL call is the last to touch the image.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setDrawableXmlRes(this.imageView, imageModelSrc);
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageBitmap(this.imageView, imageModelBitmap);
            io.pritatec.library.binding.ViewBindingAdapters.setViewHeight(this.imageView, imageModelHeight);
            io.pritatec.library.binding.ViewBindingAdapters.setViewWidth(this.imageView, imageModelWidth);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.imageView, imageModelVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.imageView, imageModelPaddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.imageView, imageModelPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.imageView, imageModelPaddingRight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.imageView, imageModelPaddingBottom);
            // A null scale type leaves the view's current scale type in place, while every other
            // property is always written.
            if (imageModelScaleType != null) this.imageView.setScaleType(imageModelScaleType);
            // All four margins go through one call in the order left, top, right, bottom. For
            // example, 8, 0, 8, 16 gives 8 on each side and 16 below.
            io.pritatec.library.binding.ViewBindingAdapters.setMargins(this.imageView, imageModelMarginLeft, imageModelMarginTop, imageModelMarginRight, imageModelMarginBottom);
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.imageView, imageModelUrl, imageModelPlaceHolder, imageModelErrorHolder);
            // The listener and the clickable flag are passed together to the library's setOnClick
            // adapter, which applies both to the view.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imageView, imageModelOnClickListener, imageModelClickable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
