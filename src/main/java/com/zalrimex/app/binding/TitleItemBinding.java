/*
 * Binds a single title row: the header text comes from the view model, while the row background
 * and text colour come from a theme singleton. Flag 0x1 marks a new or changed view model and 0x2
 * a full refresh; executeBindings reads the theme colours only on the full-refresh bit and the
 * header text on either. A second TextView, found by id rather than by tag, is passed to the
 * superclass.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.viewmodel.BindingIds;

public class TitleItemBinding extends ConstraintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvName is found by id and stored at index 2 of the bindings array, after the root (0)
        // and the tagged nameText (1); the count 3 passed to mapBindings covers all three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView nameText;

    public TitleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field: the view model at slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        // nameText is this class's own tagged view at index 1; its tag is cleared once it has been
        // mapped.
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment makes 0x2 the only pending bit, and 0x2 is the only bit that
                // reloads the theme colours.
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
            setViewModel((com.zalrimex.app.viewmodel.view.WithdrawTopVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.WithdrawTopVModel ViewModel) {
            // Points slot 0's listener at the new model, or removes it for null, so that model's
            // whole-object changes set bit 0x1.
            updateRegistration(0, ViewModel);
            this.model = ViewModel;
            synchronized(this) {
                // Bit 0x1 alone refreshes only the text; the theme colours stay as last applied.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BindingIds.VIEW_MODEL);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.WithdrawTopVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.WithdrawTopVModel ViewModel, int fieldId) {
        // Only BindingIds.ALL marks the model dirty; property-specific ids return false and do not
        // rebind.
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
        // The snapshot and clear happen under the lock, so changes during this pass queue another
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.WithdrawTopVModel viewModel = model;
        int themeManagerPromotionColor = 0;
        int themeManagerSecondaryColor = 0;
        java.lang.String viewModelHeaderText = null;

        // The theme colours are read only when the full-refresh bit is set, so a later colour
        // change in ThemeManager reaches the views only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read ThemeManager.getInstance().getPromotionColor()
                    themeManagerPromotionColor = ThemeManager.getInstance().getPromotionColor();
                    // read ThemeManager.getInstance().getSecondaryColor()
                    themeManagerSecondaryColor = ThemeManager.getInstance().getSecondaryColor();
        }
        // Example: setViewModel(model) sets 0x1, so 0x3 passes and 0x2 does not, and only the text
        // is refreshed. A null model leaves viewModelHeaderText null, and that is what the text
        // view receives.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeaderText()
                    viewModelHeaderText = viewModel.getHeaderText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The secondary colour becomes the container's background drawable and the promotion
            // colour becomes the name text colour.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(themeManagerSecondaryColor));
            this.nameText.setTextColor(themeManagerPromotionColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelHeaderText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
