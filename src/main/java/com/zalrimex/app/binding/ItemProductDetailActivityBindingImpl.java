/*
 * Binds a ProductDetailItem to a row made of a clickable ConstraintLayout, a name TextView and the
 * inherited valueText view. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs are marked. Bit 0x1 means the item changed; bit 0x2 is a full
 * rebind, which also reads the theme's promotion color and attaches the click listener. A click on
 * the root runs the current item's action.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.item.ProductDetailItem;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ItemProductDetailActivityBindingImpl extends ViewBaseBinding implements PositionClickListener.ClickCallback2 {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three views through
     * their binding tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener mCallback0;

    private final ConstraintLayout rootInitializers;
    private final TextView nameTextInitializers;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemProductDetailActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root,
                             @NonNull Object[] bindings) {
        // There is one observable slot, slot 0, which holds the item; bindings[1] goes to the
        // superclass as valueText.
        super(bindingComponent, root, 1
                , (View) bindings[1]
        );
        this.rootInitializers = (ConstraintLayout) bindings[0];
        this.rootInitializers.setTag(null);
        this.nameTextInitializers = (TextView) bindings[2];
        this.nameTextInitializers.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new PositionClickListener(this, 1);
        // Marking a full rebind here makes the first executeBindings set the click listener and
        // the promotion color as well as the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending 0x1 bit, but the label block's 0x3 mask still runs on
            // 0x2 alone.
            mDirtyFlags = 2;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductDetailItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductDetailItem viewModel) {
        // Points slot 0 at the new item, so the item's later notifications arrive in
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onViewModelChanged((ProductDetailItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BindingIds.ALL) marks the item dirty; a change to one
     * named property returns false and causes no rebind.
     */
    private boolean onViewModelChanged(ProductDetailItem Object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ProductDetailItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked because mCallback0 is this binding's only listener; with no item
        // bound, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.runAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null ? viewModel.label : null
        String viewModelLabel = null;
        // viewModel
        ProductDetailItem viewModel = this.viewModel;
        // with(viewModel)
        boolean viewModelVisible = false;
        // read ThemeManager.getInstance().getPromotionColor()
        int viewModelDrawableColorDarkerThemeManagerGetInstanceGetPromotionColor = (dirtyFlags & 0x2L) != 0 ? ThemeManager.getInstance().getPromotionColor() : 0;

        // Mask 0x3 reads the item after either an item change or a full rebind; with a null item
        // the label stays null and viewModelVisible stays false, so valueText is hidden.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read with(viewModel).label
            viewModelLabel = viewModel.label;
            // read with(viewModel).visible
            viewModelVisible = viewModel.visible;
        }
        // The listener and the text color use no item data, so they are set only on a full rebind;
        // a later setViewModel sets only bit 0x1 and does not re-read the promotion color.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootInitializers.setOnClickListener(mCallback0);
            this.nameTextInitializers.setTextColor(viewModelDrawableColorDarkerThemeManagerGetInstanceGetPromotionColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameTextInitializers, viewModelLabel);
            ViewBindingAdapters.setVisibilityBoolean(this.valueText, viewModelVisible);
        }
    }
}
