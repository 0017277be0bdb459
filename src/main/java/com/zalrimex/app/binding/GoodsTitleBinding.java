/*
 * Binds an OrderStoreItem to a layout holding a root LinearLayout, a title TextView and a
 * container LinearLayout that is handed to the base class. Changes arrive through setViewModel or
 * through observable callbacks on the view model and its storeName field, and each sets a bit in
 * mDirtyFlags. executeBindings then reads and clears those bits and updates only the views that
 * depend on them. Bit 0x1 marks the storeName field, 0x2 the view model and 0x4 a full
 * invalidation, which is the only case that sets the title's background.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.item.OrderStoreItem;
import io.pritatec.viewmodel.BindingIds;

public class GoodsTitleBinding extends GoodsTitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views located by id alone: ll_goods_container goes into slot 2 of the bindings array,
     * which the private constructor passes to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_goods_container, 2);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;

    public GoodsTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots from root: the root layout at index 0, the title at 1 and the
        // container at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoodsTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x4 only, replacing the all-ones initial value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x4 alone makes executeBindings
                // refresh the text, the click listener and the background: every mask it tests
                // includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false so the caller knows this layout has
        // no such variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((OrderStoreItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OrderStoreItem ViewModel) {
        // Slot 1 watches the new object, so its ALL notifications reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the storeName field and 1
        // for the view model. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((OrderStoreItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderStoreItem ViewModel, int fieldId) {
        // Only a whole-object change is tracked; other property ids return false and cause no
        // rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameField(ObservableField<String> Field, int fieldId) {
        // Sets only the name bit, so the next pass resets the text but leaves the click listener
        // and background alone.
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
        // The flags are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNameGet = null;
        OrderStoreItem viewModel = this.viewModel;
        ObservableField<String> viewModelName = null;
        View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.storeName
                    viewModelName = viewModel.storeName;
                }
                // Slot 0 is registered again on each pass so that it follows whichever storeName
                // field the current view model holds; with no view model it gets null.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.storeName.get()
                    viewModelNameGet = viewModelName.get();
                }


                // read viewModel.getClickListener()
                viewModelClickListener = (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) ? viewModel.getClickListener() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model or field leaves viewModelNameGet null, and that null is what
                // is passed as the text.
                TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.titleText.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // This runs only on a full invalidation, such as the one in the constructor, so a
                // view model or name change does not build a new drawable.
                ViewBindingAdapter.setBackground(this.titleText, DrawableFactory.createHairlineInsetDrawable());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
