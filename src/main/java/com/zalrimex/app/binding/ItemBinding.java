/*
 * Each observable an item exposes gets a registration slot, and a change in a slot only ORs a bit
 * into mDirtyFlags. Later, executeBindings takes and clears those bits, re-reads just the values
 * whose masks contain a set bit, writes them to the title and subtitle views, and then runs the
 * included header binding. The icon frame's theme color and the subtitle's click listener are set
 * only on a full refresh. A subtitle click goes through a PositionClickListener back into
 * _internalCallbackOnClick, which calls the current item.
 */
package com.zalrimex.app.binding;

import android.view.View;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds ChangePhonePreViewModel to the item layout. Bits: 0x1 title field, 0x2 item swapped, 0x4
 * recyclerInclude slot, 0x8 item property 9, 0x10 full refresh.
 */
public class ItemBinding extends com.zalrimex.app.binding.BaseItemBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots: 0–3 are this layout's own views, 4 is the included recyclerInclude and 5 the sl_next
        // view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include_header layout sits inside view 1 (iconFrame), and its binding goes into slot
        // 4, which the constructor hands up as recyclerInclude.
        sIncludes.setIncludes(1, 
            new String[] {"include_header"},
            new int[] {4},
            new int[] {R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // sl_next has an id but no expressions of its own, so it is located by id and placed in
        // slot 5 for the base class.
        sViewsWithIds.put(R.id.sl_next, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout iconFrame;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    // callbacks
    private final android.view.View.OnClickListener backClick;
    // dirty flag
    private long mDirtyFlags = -1L;
    public ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0–3 become the root layout, icon frame, title and subtitle, and each view's tag is
     * cleared once mapBindings has used it to find the view. invalidateAll runs last, so the first
     * pass sees the full-refresh bit.
     */
    private ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: the title field (0), the item itself (1) and the included recyclerInclude
        // (2).
        super(bindingComponent, root, 3
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[4]
            , (com.zalrimex.app.view.widget.ShadowLayout) bindings[5]
            );
        // Links the included header binding as a child of this binding.
        setContainedBinding(this.recyclerInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconFrame = (android.widget.FrameLayout) bindings[1];
        this.iconFrame.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        backClick = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x10 alone and schedules the first pass.
        invalidateAll();
    }

    /**
     * The flags are overwritten rather than ORed, because 0x10 is in every read and apply mask in
     * executeBindings, so one bit is enough to redo everything. The included binding is
     * invalidated as well, so it also rebinds in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        recyclerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * The flag read uses the same lock as every flag update. The included binding's own pending
     * work also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted, and its value must be a ChangePhonePreViewModel or
     * the cast throws; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((com.zalrimex.app.page.ChangePhonePreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new item in slot 1 so its property changes reach onItemChanged. It then sets
     * 0x2, which lies in both the title mask 0x13 and the background mask 0x1a, so the next pass
     * refreshes both.
     */
    public void setItem(com.zalrimex.app.page.ChangePhonePreViewModel Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so it observes under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, and a true result marks this binding
     * for a rebind. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onItemChanged((com.zalrimex.app.page.ChangePhonePreViewModel) object, fieldId);
            case 2 :
                return onInfoChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds whichever field executeBindings last registered, the item's cellphone field.
     * Only a whole-object change (ALL) sets 0x1; other property ids are ignored.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ALL sets 0x2 just as setItem does. Property id 9 sets only 0x8, which is in 0x1a but not in
     * 0x13, so only getBackgroundDrawable is re-read and the title text is left as it is.
     */
    private boolean onItemChanged(com.zalrimex.app.page.ChangePhonePreViewModel Item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in no read or apply mask here, so by itself it only keeps hasPendingBindings true
     * until the next pass.
     */
    private boolean onInfoChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding Info, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives while views are being
     * set marks fresh bits for another pass. Example: after setItem the flags are 0x2; 0x2 & 0x13
     * and 0x2 & 0x1a are both non-zero, so the title and background are read and applied, while
     * the 0x10-only color and listener step is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        androidx.databinding.ObservableField<java.lang.String> item = null;
        int viewColorsMainColor = 0;
        com.zalrimex.app.page.ChangePhonePreViewModel item_ = mItem;
        java.lang.String itemTitleGet = null;
        android.graphics.drawable.Drawable itemGetBackgroundDrawable = null;

        if ((dirtyFlags & 0x10L) != 0) {
                // read the theme's main color
                viewColorsMainColor = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();
        }
        // 0x1b leaves out 0x4, so changes in the included recyclerInclude never re-read item fields.
        if ((dirtyFlags & 0x1bL) != 0) {


            // With a null item the field stays null, the title read yields null and titleView's
            // text is set to null.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (item_ != null) {
                        // read item.title
                        item = item_.cellphone;
                    }
                    // Re-registers slot 0 on the field just read, so later changes to that field
                    // reach onTitleChanged.
                    updateRegistration(0, item);
                    if (item != null) {
                        // read item.title.get()
                        itemTitleGet = item.get();
                    }
                }
            // getBackgroundDrawable is read with 0x2, 0x8 or 0x10, and yields null when there is
            // no item.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read item.getBackgroundDrawable()
                    itemGetBackgroundDrawable = ((item_) != null) ? item_.getBackgroundDrawable() : null;
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {
            // The main color, fetched only on a full refresh, is converted into a drawable for the
            // icon frame. Nothing here observes the theme, so a color change shows only after
            // invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(viewColorsMainColor));
            // The click listener never changes, so it is attached once, during the full-refresh
            // pass.
            this.subtitleView.setOnClickListener(backClick);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleView, itemGetBackgroundDrawable);
        }
        // The included binding runs after this binding's own views are set.
        executeBindingsOn(recyclerInclude);
    }
    /**
     * sourceId is not checked, since backClick with id 1 is the only listener created here. A
     * click while no item is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.zalrimex.app.page.ChangePhonePreViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.openAuthentication();
        }
    }
}
