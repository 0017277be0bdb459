/*
 * Binds one order-product-pack row to an OrderProductPackItem. It shows the product image with a
 * theme placeholder, the name and an "x"-prefixed quantity, plus two views whose visibility
 * follows the selected flag in opposite ways. The item and its observable fields are held in
 * numbered slots, and a whole-object change on any slot sets that slot's bit in mDirtyFlags.
 * executeBindings takes a snapshot of the bits, clears them, re-reads only the affected fields and
 * writes them to the views. setItem marks bit 0x8, which belongs to every group mask, so replacing
 * the item refreshes the whole row.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class StatItemBinding extends com.zalrimex.app.binding.ImageAbstractBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public StatItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, all found by binding tag because sViewsWithIds is null. Index 2 is
        // the image that the parent holds as imageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots dispatched in onFieldChange, 0 to 4.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[2]);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 selected, 1 imageUrl, 2 name, 3 the item itself and 4 qty. Returning
        // true requests a rebind; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModel((com.zalrimex.app.item.OrderProductPackItem) object, fieldId);
            case 4:
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.zalrimex.app.item.OrderProductPackItem ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BindingIds.ALL is acted on. A notification for a single property of the item
            // returns false and does nothing.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeImageUrl(androidx.databinding.ObservableField<java.lang.String> ImageUrl, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    // Bit 0x2 dirties only the image group, whose mask is 0x2a.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    // Bit 0x1 dirties only the visibility group, whose mask is 0x29.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.zalrimex.app.item.OrderProductPackItem Item) {
        // Slot 3 watches the item itself, so a whole-object change on it sets 0x8. Passing null
        // removes the listener.
        updateRegistration(3, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // variable id of the item
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Schedules a pass instead of writing the views at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.OrderProductPackItem ViewModel = mItem;
        android.graphics.drawable.Drawable placeholderDrawable = null;
        boolean visibleGet = false;
        boolean visibleGetNot = false;
        java.lang.String imageUrlGet = null;
        java.lang.String titleGet = null;
        java.lang.String countJavaLangStringCountGet = null;

        // The placeholder is fetched from ThemeManager's shared instance only when the image group
        // will run (mask 0x2a), not on every pass.
        if ((dirtyFlags & 0x2aL) != 0) {
            // read com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceholderDrawable()
            placeholderDrawable = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceholderDrawable();
        }

        // 0x3f covers the five slot bits plus 0x20 from invalidateAll. Each group mask adds 0x8
        // (item replaced) and 0x20 to its own slot bit; for selected, 0x29 = 0x20 | 0x8 | 0x1.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                ObservableBoolean visible = null;
                if (ViewModel != null) {
                    // read selected
                    visible = ViewModel.selected;
                }
                updateRegistration(0, visible);
                // With no item or no selected field, visibleGet stays false, so the negated flag
                // becomes true.
                if (visible != null) {
                    // read selected.get()
                    visibleGet = visible.get();
                }
                // read !selected.get()
                visibleGetNot = !(visibleGet);
            }

            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<java.lang.String> imageUrl = null;
                if (ViewModel != null) {
                    // read imageUrl
                    imageUrl = ViewModel.imageUrl;
                }
                updateRegistration(1, imageUrl);
                if (imageUrl != null) {
                    // read imageUrl.get()
                    imageUrlGet = imageUrl.get();
                }
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<java.lang.String> title = null;
                if (ViewModel != null) {
                    // read name
                    title = ViewModel.name;
                }
                updateRegistration(2, title);
                if (title != null) {
                    // read name.get()
                    titleGet = title.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt count = null;
                if (ViewModel != null) {
                    // read count
                    count = ViewModel.qty;
                }
                // The quantity text is built right after registration: a qty of 3 gives "x3", and
                // a missing item or field gives "x0".
                updateRegistration(4, count);
                // read "x" + count.get()
                countJavaLangStringCountGet = "x" + java.lang.String.valueOf(count != null ? count.get() : 0);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The same theme drawable is passed for both drawable arguments.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.imageView, imageUrlGet, placeholderDrawable, placeholderDrawable);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // mboundView1 receives selected and mboundView3 receives its negation, so the two
            // views always get opposite values.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.mboundView1, (visibleGet));
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.mboundView3, visibleGetNot);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, titleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, countJavaLangStringCountGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted, and it is the same id that setItem reports.
        // Other ids return false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((com.zalrimex.app.item.OrderProductPackItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone selects every group, so the flags are overwritten rather than ORed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first pass, and after any change bit is
            // set.
            return mDirtyFlags != 0;
        }
    }
}
