/*
 * Binds one out-of-stock product row: a root layout, an image view and a name text view, all
 * driven by an OutOfStockProductViewModel. Dirty bits record what needs redrawing: 0x1 for a new
 * or changed view model, 0x2 for a full invalidation. The setters and change callbacks set these
 * bits and request a rebind. executeBindings later takes and clears the bits, then pushes the
 * item's name and image to the views. Clicks on the root go through a PositionClickListener back
 * to the view model's onClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.FailureItem;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.OutOfStockProductViewModel;

import io.pritatec.library.binding.adapter.image.BitmapImageViewBinding;
import io.pritatec.viewmodel.BindingIds;

public class FailureItemBinding extends ItemOutOfStockProductBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so a pending-bindings check reports work before the first bind;
     * every read and write below happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView nameView;
    @Nullable
    private final View.OnClickListener clickListener;

    public FailureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 3 views into an array: index 0 is the root, 1 the image and 2 the
        // name, in the order the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private FailureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; local id 0 is the view model, matching
        // updateRegistration(0, …) and the case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 passes both the 0x3 and 0x2 checks in executeBindings,
            // so the views and the click listener are all rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding does not hold that
        // variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((OutOfStockProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OutOfStockProductViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OutOfStockProductViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OutOfStockProductViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the row dirty; a change to a single field returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together, so a change arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutOfStockProductViewModel viewModel = this.viewModel;
        String imageUrl = null;
        Drawable placeholderDrawable;
        String name;

        // For example, after setViewModel the flags are 0x1: 0x1 & 0x3 is nonzero, so text and
        // image update, but 0x1 & 0x2 is zero, so the listener is left as set.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ThemeManager.getInstance().getPlaceholderDrawable()
            placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
            updateRegistration(0, viewModel);

            // read ViewModel.failureItem
            FailureItem failureItem = viewModel != null ? viewModel.getMData() : null;
            // With no view model or no item, both name and URL stay null, so the text is cleared
            // and only the placeholder is shown.
            if (failureItem != null) {
                name = failureItem.getName();
                imageUrl = failureItem.getImage_url();
            } else {
                name = null;
            }
        } else {
            name = null;
            placeholderDrawable = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The same theme placeholder is passed for both drawable arguments.
            BitmapImageViewBinding.loadImage(this.imageView, imageUrl, placeholderDrawable, placeholderDrawable);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        OutOfStockProductViewModel ViewModel = this.viewModel;

        boolean ViewModelJavaLangObjectNull = false;
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // A click with no view model bound does nothing, and sourceId is ignored because only one
        // listener exists.
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onClick();
        }
    }
}
