/*
 * Shows one category filter entry: its name, a text color and selected state from the item, plus a
 * check image tinted with the theme main color and visible only when selected. Item and field
 * changes set dirty bits that executeBindings snapshots before updating only the affected views.
 * Clicks on the root frame go through a PositionClickListener back into this class, which forwards
 * them to the current item. Bits: 0x1 selected, 0x2 textColor, 0x4 item, 0x8 full rebind; 0x10 and
 * 0x20 are set only on the local copy.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.CategoryFilterEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.CategoryFilterItemViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class CategoryFilterItemBinding extends TitleTextBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Overwritten with 0x8 by invalidateAll in the constructor; always accessed while holding
     * this.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootFrame;
    private final ImageView imageView;
    private final View.OnClickListener clickListener;

    private CategoryFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 selected, 1 textColor, 2 the item.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Its id 1 comes back as sourceId in _internalCallbackOnClick; it is attached to the root
        // frame only on a full rebind.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public CategoryFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered in executeBindings with item.textColor, so this sets 0x2 when that
     * color field notifies.
     */
    private boolean onCountChanged(ObservableInt Count, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(CategoryFilterItemViewModel Item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mItem at click time, so the click reaches whichever item is bound now; with no
        // item it is ignored.
        CategoryFilterItemViewModel item = mItem;
        if (item != null) {
            item.onItemClick();
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryFilterItemViewModel item = mItem;
        // Main color is fetched only on a full rebind, so a theme change reaches the tint only
        // through invalidateAll.
        int getMainColor = (dirtyFlags & 0x8L) != 0L ? ThemeManager.getInstance().getMainColor() : 0;
        boolean itemSelectedGet;
        int itemTextColorGet;
        String itemCategoryName;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is selected, item or full rebind. Re-registering slot 0 moves the listener onto
            // the new item's selected field; a null item or field reads as not selected.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableBoolean itemSelected = item != null ? item.selected : null;
                updateRegistration(0, itemSelected);
                itemSelectedGet = itemSelected != null ? itemSelected.get() : false;
                dirtyFlags |= itemSelectedGet ? 0x20L : 0x10L;
            } else {
                itemSelectedGet = false;
            }
            // 0xc is item or full rebind: category is a plain field, so the name refreshes only
            // when the item is set again or notifies as a whole.
            if ((dirtyFlags & 0xcL) != 0L) {
                CategoryFilterEntity itemCategory = item != null ? item.category : null;
                itemCategoryName = itemCategory != null ? itemCategory.getName() : null;
            } else {
                itemCategoryName = null;
            }
            // 0xe is textColor, item or full rebind; a missing item or field gives color 0.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableInt itemTextColor = item != null ? item.textColor : null;
                updateRegistration(1, itemTextColor);
                itemTextColorGet = itemTextColor != null ? itemTextColor.get() : 0;
            } else {
                itemTextColorGet = 0;
            }
        } else {
            itemCategoryName = null;
            itemTextColorGet = 0;
            itemSelectedGet = false;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.rootFrame.setOnClickListener(clickListener);
            // setImageTintList exists only from API 21, so older devices keep the image's own
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.imageView.setImageTintList(Converters.convertColorToColorStateList(getMainColor));
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Example: selected true shows the image and marks the title selected; false hides the
            // image and clears the title's selected state.
            ViewBindingAdapters.setVisible(this.imageView, itemSelectedGet);
            ColorBindingAdapters.setSelected(this.titleView, itemSelectedGet);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ColorBindingAdapters.setTextColor(this.titleView, itemTextColorGet);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemCategoryName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((CategoryFilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(CategoryFilterItemViewModel Item) {
        // Moves the slot-2 listener to the new item before storing it; the next pass re-registers
        // its selected and textColor fields because masks 0xd and 0xe both include 0x4.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing; 0x8 alone still refreshes every view, since each mask
                // in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls; unknown slots return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 2 :
                return onItemChanged((CategoryFilterItemViewModel) object, fieldId);
        }
        return false;
    }

}
