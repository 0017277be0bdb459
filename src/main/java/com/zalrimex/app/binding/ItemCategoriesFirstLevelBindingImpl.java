/*
 * Binds one first-level category row, a title text and a divider under a root layout, from a
 * CategoryFirstLevelItemViewModel. setViewModel and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed. While binding, the view model's expanded
 * flag and category field are registered as local fields 0 and 1, and the view model itself as
 * field 2, so their changes come back through onFieldChange as dirty bits.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.item.CategoryFirstLevelItemViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ItemCategoriesFirstLevelBindingImpl extends SimpleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView titleText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with
     * FLAG_BACKGROUND before the first bind.
     */
    private long mDirtyFlags = -1L;
    // dirty flag bits
    private static final int FLAG_SELECTED                 = 1 << 0;
    private static final int FLAG_TREE                     = 1 << 1;
    private static final int FLAG_VIEW_MODEL               = 1 << 2;
    private static final int FLAG_BACKGROUND               = 1 << 3;

    private boolean hasDirty() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    private void makeDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
    }

    /**
     * Looks up the three views of the inflated layout by their binding tags and hands the array to
     * the private constructor.
     */
    public ItemCategoriesFirstLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCategoriesFirstLevelBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root
            , @NonNull Object[] bindings) {
        super(bindingComponent, root, 3);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        divider = (View)bindings[1];
        divider.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        switch(variableId){
            case BindingIds.VIEW_MODEL:
                setViewModel((CategoryFirstLevelItemViewModel) viewModel);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTree((ObservableField<CategoriesEntity.CategoryTree>) object, fieldId);
            case 2 :
                return onChangeViewModel((CategoryFirstLevelItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change notification (BindingIds.ALL) marks the flag; any other field id
     * is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeSelected(ObservableBoolean observableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            makeDirty(FLAG_SELECTED);
            return true;
        }
        return false;
    }

    private boolean onChangeTree(ObservableField<CategoriesEntity.CategoryTree> observableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            makeDirty(FLAG_TREE);
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CategoryFirstLevelItemViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            makeDirty(FLAG_VIEW_MODEL);
            return true;
        }
        return false;
    }

    /**
     * Re-registers local field 2 to the new view model, which also drops the observer on the
     * previous one, then marks it dirty and requests a rebind; a null view model leaves the row
     * unselected with null text on the next bind.
     */
    public void setViewModel(@Nullable CategoryFirstLevelItemViewModel viewModel)  {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    

    /**
     * Example: after invalidateAll with no view model, dirtyFlags is 8. The color is then the
     * theme main color and selected is false, so the title gets font_14, color_333333 and null
     * text, and the divider is tinted but GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // data
        CategoryFirstLevelItemViewModel viewModel = this.viewModel;
        CategoriesEntity.CategoryTree category = null;
        String categoryName = null;

        int color;
        if ((dirtyFlags & FLAG_BACKGROUND) != 0) {
            color = ThemeManager.getInstance().getMainColor();
        } else {
            color = 0;
        }

        int backgroundShow;
        boolean selected;
        float fontSize;

        if ((dirtyFlags & (FLAG_SELECTED | FLAG_TREE | FLAG_VIEW_MODEL | FLAG_BACKGROUND)) != 0) {
            // The expanded field is re-read here and re-registered as local field 0, so a new view
            // model's field replaces the old one's observer; a null field counts as not selected.
            if ((dirtyFlags & (FLAG_SELECTED | FLAG_VIEW_MODEL | FLAG_BACKGROUND)) != 0) {
                // view model.selected
                ObservableBoolean selectedField = viewModel != null ? viewModel.expanded : null;
                updateRegistration(0, selectedField);

                if (selectedField != null) {
                    selected = selectedField.get();
                } else {
                    selected = false;
                }

                // branch bits for the selected / unselected values
                if (selected) {
                    // 0x200 is in the selected set, and it is what makes the title use the theme
                    // color further down.
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L;
                }

                // A selected row gets the font_15 dimension and a visible divider; an unselected
                // row gets font_14 and a GONE divider.
                fontSize = selected ? titleText.getResources().getDimension(R.dimen.font_15)
                        : titleText.getResources().getDimension(R.dimen.font_14);
                backgroundShow = selected ? View.VISIBLE : View.GONE;
            } else {
                fontSize = 0.0F;
                selected = false;
                backgroundShow = 0;
            }

            if ((dirtyFlags & (FLAG_TREE | FLAG_VIEW_MODEL | FLAG_BACKGROUND)) != 0) {
                // category.tree
                ObservableField<CategoriesEntity.CategoryTree> treeField = viewModel != null ? viewModel.category : null;
                updateRegistration(1, treeField);

                if (treeField != null) {
                    category = treeField.get();
                }

                if (category != null) {
                    categoryName = category.getName();
                }
            }
        } else {
            fontSize = 0.0F;
            categoryName = null;
            selected = false;
            backgroundShow = 0;
        }

        // set on the selected branch: text uses the theme color
        if ((dirtyFlags & 0x200L) != 0) {
            color = ThemeManager.getInstance().getMainColor();
        }

        long textDirty = dirtyFlags & (FLAG_SELECTED | FLAG_VIEW_MODEL | FLAG_BACKGROUND);
        // Example: a selected row gets the theme main color fetched through 0x200, and an
        // unselected row gets the color_333333 resource; the 0 only fills the variable when the
        // text is not being updated.
        int textColor = textDirty != 0
                ? selected ? color : ViewDataBinding.getColorFromResource(titleText, R.color.color_333333)
                : 0;

        // background set color
        if ((dirtyFlags & FLAG_BACKGROUND) != 0) {
            // Only invalidateAll sets this bit, so the divider color is taken from the theme on a
            // full refresh and not on each selection change.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(color));
        }

        if (textDirty != 0) {
            this.divider.setVisibility(backgroundShow);
            this.titleText.setTextColor(textColor);
            TextViewBindingAdapter.setTextSize(this.titleText, fontSize);
            ColorBindingAdapters.setSelectedStyle(this.titleText, selected ? 1 : 0);
        }
        // The title text is rewritten only when the category field or the view model changed, or
        // on a full invalidate, not when only the selection flips.
        if ((dirtyFlags & (FLAG_TREE | FLAG_VIEW_MODEL | FLAG_BACKGROUND)) != 0) {
            // viewModel.category.name
            TextViewBindingAdapter.setText(this.titleText, categoryName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return hasDirty();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits rather than adding to them; FLAG_BACKGROUND alone passes every
        // check in executeBindings, so every view is refreshed.
        synchronized (this) {
            mDirtyFlags = FLAG_BACKGROUND;
        }
        requestRebind();
    }
}
