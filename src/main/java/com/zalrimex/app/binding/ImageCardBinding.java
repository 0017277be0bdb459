/*
 * Binds a card layout holding a CardView and an ImageView to an ImagePreviewClick view model,
 * under the androidx data binding lifecycle. Setters and invalidation record work as bits in a
 * shared dirty mask, then request a rebind. executeBindings later takes and clears that mask under
 * a lock and updates only the views whose bits were set. Clicks on the card are routed back
 * through _internalCallbackOnClick to the current view model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.ImagePreviewClick;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class ImageCardBinding extends ActionBaseBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag bits
    private static final int FLAG_VIEW_MODEL       = 1 << 0;
    private static final int FLAG_INVALIDATE_ALL   = 1 << 1;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;

    /**
     * Bit mask of pending work, read and written only while holding this object's lock; zero means
     * nothing is waiting to be bound.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView cardView;
    @NonNull
    private final View.OnClickListener clickCallback;

    public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three mapped views, matching the indexes 0 to 2 that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private boolean hasDirty() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same reference even if
        // bindViewModel swaps it meanwhile.
        ImagePreviewClick viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openPreview(callbackArg_0);
        }
    }

    @Override
    public void bindViewModel(@Nullable ImagePreviewClick viewModel) {
        this.viewModel = viewModel;
        // Takes the same lock that executeBindings uses, so this bit cannot be lost between that
        // method's read and its reset.
        synchronized(this) {
            mDirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the mask and clears it in one locked step; flags set after this point wait
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // data
        ImagePreviewClick viewModel = this.viewModel;
        // Example: after construction the mask is 2, so this gives 2 & 3 = 2 and the image is
        // bound; after only bindViewModel it is 1, so this gives 1.
        long imageDirty = dirtyFlags & (FLAG_VIEW_MODEL | FLAG_INVALIDATE_ALL);
        String title = null;
        Drawable placeholder;

        if (imageDirty != 0) {
            // Fetched only when the image will actually be rebound.
            placeholder = ThemeManager.getInstance().getPlaceholderDrawable();
            if (viewModel != null) {
                title = viewModel.title;
            }
        } else {
            placeholder = null;
        }

        // The listener never changes, so it is attached only on a full invalidation, not on each
        // view model change.
        if ((dirtyFlags & FLAG_INVALIDATE_ALL) != 0) {
            this.cardView.setOnClickListener(this.clickCallback);
        }

        if (imageDirty != 0) {
            // same drawable for placeholder and error
            ImageBindingAdapter.setImageUrl(this.imageView, title, placeholder, placeholder);
        }
    }

    private ImageCardBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root
            , @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        cardView = (CardView) bindings[1];
        cardView.setTag(null);
        imageView = (ImageView) bindings[2];
        imageView.setTag(null);
        setRootTag(root);

        // Built once and reused for every full rebind.
        this.clickCallback = new PositionClickListener(this, 1);

        // Replaces the initial -1 mask with just the full-invalidation bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        switch(variableId){
            case BindingIds.VIEW_MODEL:
                bindViewModel((ImagePreviewClick) viewModel);
                return true;
            // Returning false tells the caller that this binding has no variable with that id.
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return hasDirty();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = FLAG_INVALIDATE_ALL;
        }
        requestRebind();
    }
}
