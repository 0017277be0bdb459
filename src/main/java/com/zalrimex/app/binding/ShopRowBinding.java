/*
 * Binds a shop row to a ShopItem. The item's shop entity supplies the logo, name and address, the
 * item supplies the background drawables, and ThemeManager supplies the title text colour. The
 * item is the only observed source, on local id 0 and dirty bit 0x1, while bit 0x2 belongs to no
 * source and is set by invalidateAll. Clicks on titleText go through a PositionClickListener that
 * holds this binding as its callback, and the callback opens the shop detail on whatever item is
 * bound at click time.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * _internalCallbackOnClick is the ClickCallback2 method that this binding provides to the
 * PositionClickListener built in its constructor.
 */
public class ShopRowBinding extends FramedCardBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cvImg and flImgs have no tag and are placed by id into slots 5 and 6, then handed to the
        // FramedCardBinding constructor.
        sViewsWithIds.put(R.id.cvImg, 5);
        sViewsWithIds.put(R.id.flImgs, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.TextView tvName;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ShopRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShopRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single local observation id, 0, for the item.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Runs after the listener is created, so the first bind, driven by bit 0x2, attaches a
        // non-null listener to titleText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2. It is in the 0x3 mask, so the shop data is read, and it alone
                // gates the theme colour and the click listener, so those are set only on
                // invalidateAll.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setRowModel((com.zalrimex.app.item.ShopItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setRowModel(@Nullable com.zalrimex.app.item.ShopItem RowModel) {
        // Slot 0 follows the new item; the 0x1 bit set below refreshes the shop data block but not
        // the colour or the listener.
        updateRegistration(0, RowModel);
        this.viewModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is registered; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.zalrimex.app.item.ShopItem) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.item.ShopItem ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the row dirty; a notification for a single named property returns
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so changes made during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelStrokeBackground = null;
        java.lang.String strengthSubcompanyAddress = null;
        int viewModelThemeColor = 0;
        java.lang.String strengthSubcompanyLogo = null;
        java.lang.String strengthSubcompanyName = null;
        android.graphics.drawable.Drawable viewModelDefaultBackground = null;
        com.zalrimex.app.entity.Row strength = null;
        com.zalrimex.app.item.ShopItem viewModel = this.viewModel;

        // 0x3 is the item bit or the full refresh. A null item leaves the shop, the drawables and
        // all three strings null, and those nulls are then written to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shop
                    strength = viewModel.getShopModel();
                    // read viewModel.strokeBackground
                    viewModelStrokeBackground = viewModel.getStrokeBackground();
                    // read viewModel.defaultBackground
                    viewModelDefaultBackground = viewModel.getDefaultBackground();
                }


                if (strength != null) {
                    // read viewModel.shop.name
                    strengthSubcompanyName = strength.getName();
                    // read viewModel.shop.logo
                    strengthSubcompanyLogo = strength.getLogo();
                    // read viewModel.shop.address
                    strengthSubcompanyAddress = strength.getAddress();
                }
        }
        // The theme colour is read from the ThemeManager singleton only when 0x2 is set, that is
        // on invalidateAll, and not when a new item is set.
        if ((dirtyFlags & 0x2L) != 0) {

                // read com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor()
                viewModelThemeColor = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the logo with the R.dimen.dp_4 size in pixels from getDimension, using the
            // default background in both drawable arguments.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageRoundUrl(this.image, strengthSubcompanyLogo, this.image.getResources().getDimension(R.dimen.dp_4), viewModelDefaultBackground, viewModelDefaultBackground, null);
            // tvName shows the address, and subtitleText below shows the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, strengthSubcompanyAddress);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, viewModelStrokeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, strengthSubcompanyName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleText.setOnClickListener(clickListener);
            this.titleText.setTextColor(viewModelThemeColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.item.ShopItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The item is read when the click happens, so a click after setRowModel acts on the new
        // item, and a click with no item bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openShopDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
