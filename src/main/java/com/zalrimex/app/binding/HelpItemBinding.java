/*
 * Binds a HelpServiceItem to a clickable row. The item's click listener goes on the container, the
 * title of its observed HelpModel goes into the text view, and its observable visible flag drives
 * the divider's visibility. Changes to the item or to its two observable fields set bits in
 * mDirtyFlags through onFieldChange. executeBindings then clears those bits and refreshes only the
 * views whose bits were set. Until setViewModel or setVariable supplies an item, the first pass
 * gives every view a null or false value.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.HelpModel;
import com.zalrimex.app.item.HelpServiceItem;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class HelpItemBinding extends ImageOnlyBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the arrow image in slot 3 of the array from mapBindings, which the private
        // constructor passes to the superclass as its ImageView.
        sViewsWithIds.put(R.id.ivArrow, 3);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View dividerView;
    public HelpItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected: the three views held here in slots 0 to 2, and the arrow image
        // in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
        // item.help.title
        String compositeHelpTitle = null;
        // item.help
        ObservableField<HelpModel> item2Help = null;
        // item.onHelpClicked
        View.OnClickListener item2OnHelpClicked = null;
        // item.visible
        ObservableField<Boolean> item2Visible = null;
        // item.help.get()
        HelpModel itemHelp = null;
        // item
        HelpServiceItem item2 = item;
        // item.visible.get()
        boolean item2VisibleGet = false;

        // Bit 1 is item.visible, bit 2 is item.help, bit 4 is the item itself and bit 8 is a full
        // invalidation. Each mask joins one field bit with 4 and 8, so replacing the item or
        // invalidating refreshes everything. For example, a change only to visible sets 1, which
        // matches 13 but not 14 or 12, so only the divider is updated.
        if ((dirtyFlags & 15L) != 0) {


            if ((dirtyFlags & 13L) != 0) {

                    if (item2 != null) {
                        // read item.visible
                        item2Visible = item2.visible;
                    }
                    // Registering under id 0 routes later changes of this observable to
                    // onChangeItemVisible.
                    updateRegistration(0, item2Visible);


                    // read item.visible.get()
                    item2VisibleGet = ViewDataBinding.safeUnbox(item2Visible != null ? item2Visible.get() : null);
            }
            if ((dirtyFlags & 14L) != 0) {

                    if (item2 != null) {
                        // read item.help
                        item2Help = item2.help;
                    }
                    // Id 1 routes changes of the help field to onChangeItemHelp, so setting a new
                    // HelpModel into it marks bit 2.
                    updateRegistration(1, item2Help);


                    if (item2Help != null) {
                        // read item.help.get()
                        itemHelp = item2Help.get();
                    }


                    // The title stays null when the item, the field or the model is absent, so the
                    // text view is given null.
                    if (itemHelp != null) {
                        // read item.help.get().title
                        compositeHelpTitle = itemHelp.getTitle();
                    }
            }
            // The listener is not observed, so it is read again only when the item is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 12L) != 0) {

                    if (item2 != null) {
                        // read item.onHelpClicked
                        item2OnHelpClicked = item2.getClickListener();
                    }
            }
        }



        if ((dirtyFlags & 12L) != 0) {

            this.container.setOnClickListener(item2OnHelpClicked);
        }
        if ((dirtyFlags & 14L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, compositeHelpTitle);
        }
        if ((dirtyFlags & 13L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.dividerView, item2VisibleGet);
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 8 matches every mask in
                // executeBindings.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this binding did not take it.
        if (BindingIds.VIEW_MODEL == variableId) {

            setViewModel((HelpServiceItem) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable HelpServiceItem ViewModel) {
        // Id 2 watches the item itself, and bit 4 matches every mask, so all three views are
        // refreshed on the next pass.
        updateRegistration(2, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration. Each handler sets its dirty bit
        // only when fieldId equals BindingIds.ALL, and returns whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemHelp((ObservableField<HelpModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((HelpServiceItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVisible(ObservableField<Boolean> ItemVisible, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemHelp(ObservableField<HelpModel> ItemHelp, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(HelpServiceItem ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private HelpItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The count of 3 matches the three registration slots, 0 to 2, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first pass set every view, even before a
        // view model is given.
        invalidateAll();
    }

}
