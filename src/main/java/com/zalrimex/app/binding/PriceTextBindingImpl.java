/*
 * Binds a single price TextView to a ProductTagViewModel, taking its text, size, horizontal
 * padding, height and background drawable, and colors the text with ThemeManager's promotion
 * color. Bit 0x1 is set by setViewModel and by whole-object notifications, and 0x2 by
 * invalidateAll. The view-model attributes are re-applied when either bit is set. The promotion
 * color is fetched and applied only under 0x2, so it refreshes on a full invalidate but not when
 * the view model changes.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class PriceTextBindingImpl extends ViewProductTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView priceText;

    public PriceTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PriceTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the view model. bindings[0] is the text view, the only
        // bound view, matching the count of 1 passed to mapBindings.
        super(bindingComponent, root, 1
            );
        this.priceText = (android.widget.TextView) bindings[0];
        this.priceText.setTag(null);
        setRootTag(root);
        // The 0x2 that this sets is what makes the first pass apply the promotion color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.viewmodel.view.ProductTagViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.ProductTagViewModel ViewModel) {
        // Observes the new view model in slot 0, replacing any earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.ProductTagViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification sets 0x1; a single-property change returns false and
     * changes nothing.
     */
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.ProductTagViewModel ViewModel, int fieldId) {
        // 0: the whole object changed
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
        // Copies and clears the flags under the lock, so changes that arrive during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.ProductTagViewModel viewModel = mViewModel;
        java.lang.String viewModelTagText = null;
        int viewModelTextSize = 0;
        android.graphics.drawable.Drawable viewModelCreateBackground = null;
        int viewModelPaddingHorizontal = 0;
        com.zalrimex.app.api3.ThemeManager viewModelPromotionColorGetInstance = null;
        int viewModelPromotionColor = 0;
        int viewModelHeight = 0;

        // Mask 0x3: either a new view model (0x1) or a full invalidate (0x2) re-reads the
        // view-model values.
        if ((dirtyFlags & 0x3L) != 0) {



                // Fields are read directly, and createBackground() is called once per pass in
                // which either bit is set. A null view model leaves null text, size 0, padding 0,
                // height 0 and a null background.
                if (viewModel != null) {
                    // read viewModel.tagText
                    viewModelTagText = viewModel.tagText;
                    // read viewModel.textSize
                    viewModelTextSize = viewModel.textSize;
                    // read viewModel.createBackground()
                    viewModelCreateBackground = viewModel.createBackground();
                    // read viewModel.paddingHorizontal
                    viewModelPaddingHorizontal = viewModel.paddingHorizontal;
                    // read viewModel.height
                    viewModelHeight = viewModel.height;
                }
        }
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x2 = 0, so ThemeManager is not
        // consulted; after invalidateAll the flags are 0x2 and it is.
        if ((dirtyFlags & 0x2L) != 0) {


                // read com.zalrimex.app.api3.ThemeManager.getInstance()
                viewModelPromotionColorGetInstance = com.zalrimex.app.api3.ThemeManager.getInstance();

                // read com.zalrimex.app.api3.ThemeManager.getInstance().getPromotionColor()
                viewModelPromotionColor = viewModelPromotionColorGetInstance.getPromotionColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six view-model attributes are written together, and the left and right padding
            // both take paddingHorizontal.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, viewModelCreateBackground);
            io.pritatec.library.binding.ViewBindingAdapters.setViewHeight(this.priceText,viewModelHeight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.priceText, viewModelPaddingHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.priceText, viewModelPaddingHorizontal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelTagText);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextSize(this.priceText, 0, viewModelTextSize);
        }
        // The text color does not depend on the view model, so the promotion color is applied even
        // when the view model is null.
        if ((dirtyFlags & 0x2L) != 0) {

            this.priceText.setTextColor(viewModelPromotionColor);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
