/*
 * Binds a SelectPostSaleViewModel to a list screen that has a select-all toggle and a submit card.
 * The view model's items, adapter and itemBinder feed the RecyclerView, selectAll sets whether
 * imageView is selected, and the card takes the theme main color. setItemModel and the observable
 * callbacks set bits in mDirtyFlags. executeBindings takes and clears those bits, updates only the
 * views whose masks match, and then refreshes the included title bar binding. Clicks on imageView
 * and mboundView3 both toggle select-all through _internalCallbackOnClick, and a click on the card
 * calls submitSelection.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the three PositionClickListener instances can send clicks back by
 * source id.
 */
public class PostSaleBinding extends ImageRecyclerBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    /**
     * view_post_sale_title_bar is included inside the root at slot 0, and its binding is stored at
     * slot 5 of the 6-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is mapped by resource id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tapping this text toggles select-all, just as tapping imageView does.
     */
    private final android.widget.TextView mboundView3;
    /**
     * Submit card: its listener has source id 3, and its background takes the theme main color.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Ids 1 and 2 toggle select-all and id 3 submits; the dispatch is in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty bits: 0x1 selectAll, 0x2 items, 0x4 toolbar, 0x8 itemModel, 0x10 everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_post_sale_title_bar"},
            new int[] {5},
            new int[] {R.layout.view_post_sale_title_bar});
        sViewsWithIds = null;
    }

    public PostSaleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PostSaleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, for selectAll, items, the toolbar and the item model itself,
        // matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (com.zalrimex.app.binding.ViewPostSaleTitleBarBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Ties the title bar binding to this one; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings each forward to it as well.
        setContainedBinding(this.toolbar);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        mCallback3 = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Leaves only the 0x10 bit set, so the first pass reads every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BindingIds.VIEW_MODEL and returns false for any other id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItemModel((com.zalrimex.app.page.SelectPostSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable com.zalrimex.app.page.SelectPostSaleViewModel ItemModel) {
        // Slot 3 now watches the new model, so a whole-object change on it sets 0x8 again.
        updateRegistration(3, ItemModel);
        this.viewModel = ItemModel;
        synchronized(this) {
            // 0x8 is in the masks 0x18, 0x19 and 0x1a, so a new model refreshes the background,
            // the selected state and the recycler adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelSelectAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemModelItems((androidx.databinding.ObservableArrayList<com.zalrimex.app.item.PostSaleItemViewModel>) object, fieldId);
            case 2 :
                return onChangeRecyclerBinding((com.zalrimex.app.binding.ViewPostSaleTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeItemModel((com.zalrimex.app.page.SelectPostSaleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelSelectAll(androidx.databinding.ObservableBoolean ItemModelSelectAll, int fieldId) {
        // Only BindingIds.ALL sets a bit; any other field id returns false and causes no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelItems(androidx.databinding.ObservableArrayList<com.zalrimex.app.item.PostSaleItemViewModel> ItemModelItems, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerBinding(com.zalrimex.app.binding.ViewPostSaleTitleBarBinding RecyclerBinding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // No block in executeBindings tests 0x4; the title bar is refreshed by
                // executeBindingsOn at the end of every pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel(com.zalrimex.app.page.SelectPostSaleViewModel ItemModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock so that changes arriving during this pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        int itemModelColor = 0;
        android.graphics.drawable.Drawable itemModelCreateBackgroundDrawable = null;
        boolean itemModelSelectAllGet = false;
        androidx.databinding.ObservableBoolean itemModelSelectAll = null;
        com.zalrimex.app.adapter.BindingRecyclerAdapter.OnItemBindListener itemModelItemBinder = null;
        androidx.databinding.ObservableArrayList itemModelItems = null;
        com.zalrimex.app.recycler.RecyclerConfig itemModelAdapter = null;
        // Read once; when it is null every value below stays null or false, and those defaults are
        // written to the views.
        com.zalrimex.app.page.SelectPostSaleViewModel itemModel = viewModel;

        if ((dirtyFlags & 0x10L) != 0) {
            // read ThemeManager.getInstance().getMainColor()
            itemModelColor = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();
        }
        // 0x1b covers every bit but 0x4, so a title bar change alone skips reading the model.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.createBackgroundDrawable()
                        itemModelCreateBackgroundDrawable = itemModel.createBackgroundDrawable();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.selectAll
                        itemModelSelectAll = itemModel.selectAll;
                    }
                    updateRegistration(0, itemModelSelectAll);
                    if (itemModelSelectAll != null) {
                        // read itemModel.selectAll.get()
                        itemModelSelectAllGet = itemModelSelectAll.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // itemBinder and adapter are plain reads with no listener; they are read again
                    // only when items, the model or everything changes.
                    if (itemModel != null) {
                        // read itemModel.itemBinder
                        itemModelItemBinder = itemModel.itemBinder;
                        // read itemModel.items
                        itemModelItems = itemModel.items;
                        // read itemModel.adapter
                        itemModelAdapter = itemModel.adapter;
                    }
                    // Registering items in slot 1 sends the list's notifications to
                    // onChangeItemModelItems.
                    updateRegistration(1, itemModelItems);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, itemModelCreateBackgroundDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // imageView's selected state mirrors selectAll, and a null selectAll gives false.
            io.pritatec.library.binding.ViewBindingAdapters.setSelected(this.imageView, itemModelSelectAllGet);
        }
        // Listeners and the card color are set only on a full rebind, using the color ThemeManager
        // returns at that moment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView4.setCardBackgroundColor(itemModelColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // adapter, items and itemBinder are always passed together, so the recycler is rebound
            // as a unit.
            com.zalrimex.app.util.BindingAdapters.bindRecyclerAdapter(this.recyclerView, itemModelAdapter, itemModelItems, itemModelItemBinder);
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the model afresh and does nothing while it is null. Example: a tap on
        // mboundView3 arrives as id 2 and calls toggleSelectAll.
        switch(sourceId) {
            case 1: {
                com.zalrimex.app.page.SelectPostSaleViewModel itemModel = viewModel;
                boolean itemModelJavaLangObjectNull = false;
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.toggleSelectAll();
                }
                break;
            }
            case 2: {
                com.zalrimex.app.page.SelectPostSaleViewModel itemModel = viewModel;
                boolean itemModelJavaLangObjectNull = false;
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.toggleSelectAll();
                }
                break;
            }
            case 3: {
                com.zalrimex.app.page.SelectPostSaleViewModel itemModel = viewModel;
                boolean itemModelJavaLangObjectNull = false;
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.submitSelection();
                }
                break;
            }
        }
    }
}
