/*
 * Binds a CouponNotAvailableViewModel to a layout of three tagged views. The image URL of the
 * model's data object goes to an image view, and its name goes to a text view, with the theme's
 * placeholder drawable. setItem (or setVariable) stores the model and sets a dirty bit, and
 * invalidateAll marks everything dirty. executeBindings later takes the flags and pushes the
 * values. A change notification from the model, registered in slot 0, sets the same bit, so the
 * views refresh on the next pass.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CouponNotAvailableViewModel;
import io.pritatec.viewmodel.BindingIds;

public class BlackItemBinding extends ImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = null;
    }

    public BlackItemBinding(DataBindingComponent bindings, View root) {
        // 3 is the number of tagged views mapped from root; the private constructor reads indices
        // 0 to 2 from the returned array.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a change that arrives during the rest
        // of the pass set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.CouponNotAvailableViewModel blackItem = mItem;

        String imageUrl = null;
        String name = null;
        android.graphics.drawable.Drawable placeholder = null;
        com.zalrimex.app.entity.BlackItems blackItems = null;

        // Mask 0x3 covers bit 0x1 (model set or changed) and bit 0x2 (invalidateAll), so either
        // cause rebinds both views.
        if ((dirtyFlags & 0x3L) != 0) {
            placeholder = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceholderDrawable();

            // Re-registering on each pass keeps the slot 0 change listener attached to whichever
            // model is current.
            updateRegistration(0, blackItem);


            if (blackItem != null) {
                // read blackItem.blackItems
                blackItems = blackItem.getMData();
            }


            // With a null model or null data, imageUrl and name stay null, so the image gets only
            // the placeholder drawable and the text is set to null.
            if (blackItems != null) {
                // read blackItems.image_url
                imageUrl = blackItems.getImage_url();
                // read blackItems.name
                name = blackItems.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.image, imageUrl, placeholder, placeholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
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
                // Setting only bit 0x2 is enough because executeBindings treats 0x2 and 0x1 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged(((com.zalrimex.app.item.CouponNotAvailableViewModel) object), fieldId);
        }
        return false;
    }
    /**
     * Only the BindingIds.ALL notification marks the item dirty; any other field id returns false
     * and causes no rebind.
     */
    private boolean onItemChanged(com.zalrimex.app.item.CouponNotAvailableViewModel Item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(CouponNotAvailableViewModel Item) {
        // Moves slot 0 to the new object before storing it, so notifications from a previous model
        // stop reaching onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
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
            setItem((com.zalrimex.app.item.CouponNotAvailableViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private BlackItemBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // 1 is the number of observable slots, matching the single slot 0 used for the model;
        // bindingComponents[1] is the image view handed to the superclass.
        super(bindings, root, 1
            , (android.widget.ImageView) bindingComponents[1]
            );

        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindingComponents[2];
        this.nameText.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first binding pass, so both
        // views are filled once a model is set.
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView nameText;
}
