/*
 * Shows the title of a TitleItemViewModel in a TextView inside a CardView root. Two things are
 * observed: the item itself at local field 1, with dirty bit 0x2, and the item's ObservableField
 * title at local field 0, with bit 0x1. So either replacing the item or setting a new title string
 * triggers a rebind. invalidateAll sets 0x4, and any of the three bits rereads the title and
 * writes it to the TextView.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class TitleCardBinding extends TitleCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.TextView titleView;

    public TitleCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots: the CardView root at 0 and the TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: the title at 0 and the item at 1.
        super(bindingComponent, root, 2);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setItem((io.pritatec.viewmodel.common.item.TitleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(io.pritatec.viewmodel.common.item.TitleItemViewModel Item) {
        // Field 1 holds the item. The title listener at field 0 is moved to the new item's title
        // during the next executeBindings.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onItemChanged((io.pritatec.viewmodel.common.item.TitleItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(io.pritatec.viewmodel.common.item.TitleItemViewModel Item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleGet = null;
        io.pritatec.viewmodel.common.item.TitleItemViewModel item = this.item;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;

        // 0x7 covers all three bits. For example, calling title.set on the current item sets only
        // 0x1, which still passes this test, so the title is reread.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                }
                // The listener follows the title object of whichever item is bound. A null item
                // passes null and stops listening to the previous title.
                updateRegistration(0, itemTitle);

            if (itemTitle != null) {
                // read item.title.get()
                itemTitleGet = itemTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item, a null title field or a null title value, null is passed to the
            // text adapter.
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setText(this.titleView, itemTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
