/*
 * Binds a BrandFilterItem to a row made of a constraint layout holding one text view. The brand's
 * name and an observable text color go to the text view, the item's observable selected flag goes
 * to the row's selected state, and a click on the row asks the item to toggle its selection.
 * Setting the item, or a change to either of its two observables, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears that mask and refreshes only the views
 * whose expressions use a set bit. The bits are 0x1 for the selected observable, 0x2 for the text
 * color observable, 0x4 for the item, and 0x8 for a full rebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ItemBrandFilterBindingImpl extends TextOnlyBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        sViewIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8 straight
     * away.
     */
    private long mDirtyFlags = -1;

    public ItemBrandFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: index 0 is the root layout and index 1 is the text view,
        // which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }

    private ItemBrandFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers: 0 for the selected flag, 1
        // for the text color and 2 for the item.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views.
        this.mRootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Requests a full rebind, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Only the view-model id is accepted; any other id returns false, which tells the caller that
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BindingIds.VIEW_MODEL :
                setBrand((com.zalrimex.app.item.BrandFilterItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(@Nullable com.zalrimex.app.item.BrandFilterItem Brand) {
        // Registers the new item in slot 2 before storing it, so that later changes on it reach
        // onBrandChanged; the registration for the previous item is dropped.
        updateRegistration(2, Brand);
        this.viewModel = Brand;
        synchronized(this) {
            // Bit 0x4 is part of every read mask in executeBindings, so a new item refreshes the
            // selection, the name and the color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable by its slot: 0 is the selected flag, 1 the text
     * color and 2 the item; an unknown slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onIndexChanged((ObservableInt) object, fieldId);
            case 2 :
                return onBrandChanged((com.zalrimex.app.item.BrandFilterItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BindingIds.ALL) marks bit 0x1; other property ids return false
     * and cause no rebind.
     */
    private boolean onCheckedChanged(ObservableBoolean Checked, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the text color observable, which marks bit 0x2.
     */
    private boolean onIndexChanged(ObservableInt Index, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the item itself, which marks bit 0x4, the bit that setBrand also sets.
     */
    private boolean onBrandChanged(com.zalrimex.app.item.BrandFilterItem Brand, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a change that arrives while the views
            // are being set marks fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.BrandFilterItem brand = this.viewModel;
        java.lang.String brandGetName = null;
        ObservableBoolean checked = null;
        int androidxDatabindingViewDataBindingSafeUnboxBrandTextCo = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        ObservableInt brandTextColor = null;
        BrandEntity brandBrand = null;

        // 0xf covers every bit, and each inner mask reads only what its views need. For example,
        // if only the text color observable fired, the mask is 0x2: it matches 0xe but not 0xd or
        // 0xc, so only the color is read and applied.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (brand != null) {
                            // read brand.checked
                            checked = brand.selected;
                        }
                        // Slot 0 is re-registered on each pass so that swapping the item moves the
                        // listener to the new item's flag; with no item the row is set as not
                        // selected.
                        updateRegistration(0, checked);

                        if (checked != null) {
                            // read brand.checked.get()
                            androidxDatabindingViewDataBindingSafeUnboxChecked = checked.get();
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {

                        if (brand != null) {
                            // read brand.brand
                            brandBrand = brand.brand;
                        }


                        // A missing item or brand leaves the name null, so the text view ends up
                        // with no text.
                        if (brandBrand != null) {
                            // read brand.brand.getName()
                            brandGetName = brandBrand.getName();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (brand != null) {
                            // read brand.textColor
                            brandTextColor = brand.textColor;
                        }
                        // Same re-registration for slot 1 with the color observable; if that
                        // observable is absent the color passed on stays 0.
                        updateRegistration(1, brandTextColor);

                        if (brandTextColor != null) {
                            // read brand.textColor.get()
                            androidxDatabindingViewDataBindingSafeUnboxBrandTextCo = brandTextColor.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapters.setSelected(this.mRootLayout, androidxDatabindingViewDataBindingSafeUnboxChecked);
        }
        // Only a full rebind attaches the listener; the listener object never changes, so swapping
        // the item does not need to touch it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mRootLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ColorBindingAdapters.setTextColor(this.textView, androidxDatabindingViewDataBindingSafeUnboxBrandTextCo);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.textView, brandGetName);
        }
    }

    /**
     * Runs for clicks on the root, and sourceId and the view are not used. With no item bound the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalrimex.app.item.BrandFilterItem brand = this.viewModel;
        // brand != null
        boolean brandJavaLangObjectNull = false;



        brandJavaLangObjectNull = (brand) != (null);
        if (brandJavaLangObjectNull) {



            brand.toggleSelected();
        }
    }

    /**
     * Invalidates all flags and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than adding to it: 0x8 alone matches every mask in
                // executeBindings (0xd, 0xc, 0xe and 0x8), so all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
