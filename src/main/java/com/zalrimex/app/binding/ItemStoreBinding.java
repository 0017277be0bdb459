/*
 * Binds a ShopInfoViewModel to a store row. The container's visibility follows flag, the icon
 * loads from iconUrl with a shape drawable, the title string goes to a separate text view shown
 * only when not blank, and the title view gets a border background and a click that opens the
 * shop. Setters and observable callbacks OR bits into mDirtyFlags under the instance lock, and
 * requestRebind schedules executeBindings. executeBindings takes and clears the bits, re-reads
 * only the matching observables, and updates only their views. Each observable is registered in
 * its own slot so later changes come back through onFieldChange.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.ShopInfoViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implementing ClickCallback2 lets the PositionClickListener created in the constructor route
 * clicks back into _internalCallbackOnClick.
 */
public class ItemStoreBinding extends ShopInfoBinding implements PositionClickListener.ClickCallback2 {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array indexes for views that have an id but no bound expression.
     * The static block below fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The text view at index 3 that shows the title string; the base class does not expose it.
     */
    private final TextView mboundView3;
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        // The divider has an id but no expression, so it is only placed at index 5 of the bindings
        // array.
        sViewsWithIds.put(R.id.view_divider_store, 5);
    }

    public ItemStoreBinding(DataBindingComponent bindingComponent, View root) {
        // Collects six views, indexes 0 to 5. The count must exceed the highest index used, which
        // is 5 for the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStoreBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Five local field slots match ids 0 to 4, used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that marked bound views while mapBindings searched the hierarchy.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.tv1.setTag(null);
        // Attaches this binding to root so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        // Must come after mCallback4 is created, because the first executeBindings attaches that
        // listener.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the dirty bits with 0x20. Every view mask (0x31, 0x32, 0x34,
     * 0x38, 0x30, 0x20) contains 0x20, so the next pass refreshes every view and reattaches the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. executeBindings clears all bits at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only VIEW_MODEL is handled. Any other id changes nothing and returns false, telling the
     * caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.ShopInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 4 before storing it, so its notifications set bit 0x10. Passing
     * null drops the listener on the previous model.
     */
    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.ShopInfoViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every view mask except the click-only 0x20. A new model therefore
            // refreshes all bound values but leaves the listener as it is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot numbers used in executeBindings and setViewModel. An unknown slot
     * reports no change, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onIconUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPriceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.view.ShopInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BindingIds.ALL) marks the flag bit. Any other field id
     * returns false and schedules nothing. The title, icon and price handlers below follow the
     * same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconUrlChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelIconUrl, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the observable handlers, it marks bit 0x10 only for BindingIds.ALL. A notification for
     * one specific property of the model is ignored here.
     */
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.view.ShopInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads only the observables whose bits are set and re-registers
     * them so future changes are tracked. Then it pushes the collected values into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopInfoViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelFlag = null;
        boolean viewModelFlagGet = false;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        boolean stringUtilsIsAllNotBlankViewModelTitleGet = false;
        ObservableField<String> viewModelIconUrl = null;
        String viewModelIconUrlGet = null;
        Drawable viewModelCreateShapeDrawable = null;
        ObservableField<String> viewModelPrice = null;
        String viewModelPriceGet = null;
        Drawable viewModelCreateBorderDrawable = null;

        // 0x3f covers all six bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x31 is flag bit 0x1 plus model bit 0x10 plus full bit 0x20. For example, after
                // onFlagChanged dirtyFlags is 0x1, so only this read and the container visibility
                // run.
                if((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flag
                            viewModelFlag = viewModel.getFlag();
                        }
                        // Registers even when null, which removes the listener from the previous
                        // flag observable. With no model, viewModelFlagGet stays false and the
                        // container is hidden through setVisible.
                        updateRegistration(0, viewModelFlag);
                        if (viewModelFlag != null) {
                            // read viewModel.flag.get
                            viewModelFlagGet = viewModelFlag.get();
                        }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(1, viewModelTitle);
                        // The visibility result is computed from the same string that is set as
                        // text, so the text and its visibility always agree.
                        if (viewModelTitle != null) {
                            // read viewModel.title.get
                            viewModelTitleGet = viewModelTitle.get();
                        }
                        // read StringUtils.isAllNotBlank(viewModel.title.get)
                        stringUtilsIsAllNotBlankViewModelTitleGet = StringUtils.isAllNotBlank(viewModelTitleGet);
                }
                // The shape drawable is fetched together with the URL whenever bit 0x4, 0x10 or
                // 0x20 is set. It stays null when there is no model.
                if((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.iconUrl
                            viewModelIconUrl = viewModel.getIconUrl();
                            // read viewModel.createShapeDrawable()
                            viewModelCreateShapeDrawable = viewModel.createShapeDrawable();
                        }
                        updateRegistration(2, viewModelIconUrl);
                        if (viewModelIconUrl != null) {
                            // read viewModel.iconUrl.get
                            viewModelIconUrlGet = viewModelIconUrl.get();
                        }
                }
                if((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.getPrice();
                        }
                        updateRegistration(3, viewModelPrice);
                        if (viewModelPrice != null) {
                            // read viewModel.price.get
                            viewModelPriceGet = viewModelPrice.get();
                        }
                }
                // The border drawable depends only on the model, so its mask 0x30 has no
                // observable bit and a price or title change never recreates it.
                if((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                        // read viewModel.createBorderDrawable()
                        viewModelCreateBorderDrawable = viewModel.createBorderDrawable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs only after every read in the first phase has finished.
            ViewBindingAdapters.setVisible(this.container, viewModelFlagGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The same shape drawable is passed as both drawable arguments of setImageUrl.
            ImageBindingAdapter.setImageUrl(this.icon, viewModelIconUrlGet, viewModelCreateShapeDrawable, viewModelCreateShapeDrawable);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
            ViewBindingAdapters.setVisible(this.mboundView3, stringUtilsIsAllNotBlankViewModelTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The border goes on title, while the title string is shown in mboundView3.
            ViewBindingAdapter.setBackground(this.title, viewModelCreateBorderDrawable);
        }
        // Only invalidateAll sets 0x20, so the listener is attached once per full invalidate and
        // not on model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.title.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null price, from a missing model or an empty observable, is passed straight to
            // setText.
            TextViewBindingAdapter.setText(this.tv1, viewModelPriceGet);
        }
    }
    /**
     * Called through mCallback4. sourceId is not checked because this binding creates only one
     * listener, with id 1. With no model set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.ShopInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Uses the model that is current when the click happens, so replacing the model needs
            // no listener change.
            viewModel.openShop();
        }
    }
    /* flag mapping
        flag 0 (0x1L): flag
        flag 1 (0x2L): title
        flag 2 (0x4L): iconUrl
        flag 3 (0x8L): price
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
