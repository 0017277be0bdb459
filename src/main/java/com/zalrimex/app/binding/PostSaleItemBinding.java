/*
 * Binds one post-sale item row to a PostSaleItemViewModel: a cart quantity view, an image, a
 * selectable background with a click handler, name and refund texts, a max-number text, and two
 * containers filled from lists of views. setViewModel stores the model and sets bit 0x20.
 * executeBindings registers each of the model's observables in a slot from 0 to 4, and
 * onFieldChange turns a change in slot n into bit 1<<n. A pass snapshots and clears mDirtyFlags
 * under the lock, reads only the dirty groups of model values, and writes only the views those
 * groups feed. Clicks on plusIcon come back through _internalCallbackOnClick and toggle the
 * model's selection.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.PostSaleItemViewModel;
import com.zalrimex.app.util.BindingAdapters;
import com.zalrimex.app.view.widget.CartNumberView;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

import java.util.List;

public class PostSaleItemBinding extends CartItemBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 9 and 10 are views found by id that get no bound values. Indexes 0 to 8 hold the
        // views written below.
        sViewsWithIds.put(R.id.layout_tag, 9);
        sViewsWithIds.put(R.id.layout_amount, 10);
    }

    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener;

    public PostSaleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 slots cover every index from 0 through 10 that the casts below read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PostSaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots the base class tracks, matching the indexes 0 to
        // 4 used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (CartNumberView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );

        // The views this binding writes have their tags cleared. The id-only views at indexes 9
        // and 10 are left alone.
        this.numberView.setTag(null);
        this.minusIcon.setTag(null);
        this.plusIcon.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.flexboxLayout = (FlexboxLayout) bindings[4];
        this.flexboxLayout.setTag(null);

        // Stores index 7 and clears its tag in one line; it later shows the max-number text.
        this.textView = (TextView) bindings[7];       this.textView.setTag(null);
        this.recyclerContainer = (LinearLayout) bindings[8];
        this.recyclerContainer.setTag(null);

        this.countText.setTag(null);
        this.priceText.setTag(null);


        setRootTag(root);
        // Source id 1 marks clicks from this listener in _internalCallbackOnClick. The listener is
        // attached to plusIcon only during a pass with bit 0x40 set.
        clickListener = new PositionClickListener(this, 1);
        // Must come after clickListener is created, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, the "all" bit. Every group mask in executeBindings contains 0x40, so
            // this one bit makes the next pass recompute every view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {

            case BindingIds.VIEW_MODEL :
                setViewModel((PostSaleItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    public void setViewModel(PostSaleItemViewModel ViewModel) {
        // The model object itself is not registered as an observable. Only its fields are
        // registered, one per slot, during executeBindings.
        this.model = ViewModel;
        synchronized(this) {
            // 0x20 is in every group mask except the 0x40-only one. A new model therefore
            // refreshes all model-driven views but does not reattach the listener or reread the
            // theme color.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int index_index, Object localFieldObj, int fieldId)  {
        // The case numbers must match the slot used for each updateRegistration in
        // executeBindings: 0 selected, 1 attrViews, 2 item, 3 maxNumText, 4 childViews. The
        // unchecked casts depend on that mapping.
        switch (index_index) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) localFieldObj, fieldId);
            case 1 :
                return onTagViewsChanged((ObservableField<List<View>>) localFieldObj, fieldId);
            case 2 :
                return onItemChanged((ObservableField<PostSaleItemEntity.ItemDTO>) localFieldObj, fieldId);
            case 3 :
                return onTextChanged((ObservableField<String>) localFieldObj, fieldId );

            case 4 :
                return onLayoutViewsChanged((ObservableField<List<View>>) localFieldObj, fieldId );
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean object, int fieldId) {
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
    private boolean onTagViewsChanged(ObservableField<List<View>> object, int fieldId) {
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
    private boolean onItemChanged(ObservableField<PostSaleItemEntity.ItemDTO> object, int fieldId) {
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
    private boolean onTextChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLayoutViewsChanged(ObservableField<List<View>> object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostSaleItemViewModel viewModel = this.model;
        int swatchesMainColor = 0;
        // The theme's main color is read only on a full rebind, not when the model or its fields
        // change.
        if ((dirtyFlags & 0x40L) != 0) {
            swatchesMainColor = ThemeManager.getInstance().getMainColor();
        }
        Drawable createBackground = null;
        Drawable itemImgDrawable = null;
        ObservableField<List<View>> viewModelTagViews = null;
        List<View> viewModelTagViewsGet = null;
        String itemName = null;
        PostSaleItemEntity.ItemDTO viewModelItemGet = null;
        ObservableField<PostSaleItemEntity.ItemDTO> viewModelItem = null;
        String itemImgImageUrl = null;
        String viewModelMaxNumTextGet = null;
        ObservableField<List<View>> viewModelLayoutViews = null;
        boolean selectedGet = false;
        ObservableField<String> viewModelMaxNumText = null;
        CharSequence viewModelBuildRefundText = null;
        int itemCurrentNum = 0;
        ObservableBoolean viewModelSelected = null;
        int itemMaxNum = 0;
        List<View> viewModelLayoutViewsGet = null;

        // 0x7f is the union of bits 0 to 6, and each inner mask selects one group. Example: if
        // only item changed, dirty is 0x4, and 0x4 & 0x64 is nonzero while 0x4 & 0x61 is zero, so
        // only the item group is read and written.
        if ((dirtyFlags & 0x7fL) != 0) {

                // createBackground and buildRefundText are plain calls, not observables, so they
                // are recomputed only when the model is replaced or on a full rebind.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.createBackground()
                            createBackground = viewModel.createBackground();
                            // read viewModel.buildRefundText()
                            viewModelBuildRefundText = viewModel.buildRefundText();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected = viewModel.selected;
                        }
                    // Registration runs even when the field is null, which moves slot 0 off
                    // whatever observable it held before.
                    updateRegistration(0, viewModelSelected);
                        if (viewModelSelected != null) {
                            // read viewModel.selected.get()
                            selectedGet = viewModelSelected.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tagViews
                            viewModelTagViews = viewModel.attrViews;
                        }
                    updateRegistration(1, viewModelTagViews);
                        if (viewModelTagViews != null) {
                            // read viewModel.tagViews.get()
                            viewModelTagViewsGet = viewModelTagViews.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.item
                            viewModelItem = viewModel.item;
                        }
                    updateRegistration(2, viewModelItem);


                        if (viewModelItem != null) {
                            // read viewModel.item.get()
                            viewModelItemGet = viewModelItem.get();
                        }


                        // With no item, the URL and name stay null and both counts stay 0, and
                        // those defaults are still pushed to the views below.
                        if (viewModelItemGet != null) {
                            itemImgImageUrl = viewModelItemGet.getImageUrl();
                            itemName = viewModelItemGet.getName();
                            itemMaxNum = viewModelItemGet.getMaxItemNum();
                            itemCurrentNum = viewModelItemGet.getQty();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.maxNumText
                            viewModelMaxNumText = viewModel.maxNumText;
                        }
                    updateRegistration(3, viewModelMaxNumText);


                        if (viewModelMaxNumText != null) {
                            // read viewModel.maxNumText.get()
                            viewModelMaxNumTextGet = viewModelMaxNumText.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.layoutViews
                            viewModelLayoutViews = viewModel.childViews;
                        }
                    updateRegistration(4, viewModelLayoutViews);
                        if (viewModelLayoutViews != null) {
                            // read viewModel.layoutViews.get()
                            viewModelLayoutViewsGet = viewModelLayoutViews.get();
                        }
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The theme placeholder is fetched whenever the item group is dirty, even when the
            // image URL is null.
            itemImgDrawable = ThemeManager.getInstance().getPlaceHolder();
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The item's max and current counts go to numberView, its image URL to minusIcon, and
            // its name to priceText.
            this.numberView.setCartMaxNumber(itemMaxNum);
            this.numberView.setCartNumber(itemCurrentNum);
            // the placeholder drawable doubles as the error drawable
            ImageBindingAdapter.loadImage(this.minusIcon, itemImgImageUrl, itemImgDrawable, itemImgDrawable);
            TextViewBindingAdapter.setText(this.priceText, itemName);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Background and refund text follow only model replacement or a full rebind.
            ViewBindingAdapter.setBackground(this.plusIcon, createBackground);
            TextViewBindingAdapter.setText(this.countText, viewModelBuildRefundText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // selectedGet stays false when the model or its selected field is null, so the view
            // shows as unselected.
            ViewBindingAdapters.setSelected(this.plusIcon, selectedGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Both values are independent of the model and are applied once per full rebind.
            this.plusIcon.setOnClickListener(clickListener);
            this.countText.setTextColor(swatchesMainColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The helper receives null when the model or its attrViews field, or that field's
            // value, is null.
            BindingAdapters.bindFlexLayoutItems(this.flexboxLayout, viewModelTagViewsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelMaxNumTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // childViews fills recyclerContainer the same way, and is refreshed by bit 0x10 or a
            // model change.
            BindingAdapters.bindLinearLayoutItems(this.recyclerContainer, viewModelLayoutViewsGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because this binding creates only one listener, id 1. A click
        // with no model set does nothing.
        boolean modelJavaLangObjectNull = false;
        PostSaleItemViewModel viewModel = this.model;

        modelJavaLangObjectNull = (viewModel) != (null);
        if (modelJavaLangObjectNull) {


            viewModel.toggleSelected();
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Assigned in the constructor from bindings indexes 4, 7 and 8.
     */
    private final FlexboxLayout flexboxLayout;
    private final TextView textView;
    private final LinearLayout recyclerContainer;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): tagViews
        flag 2 (0x4L): item
        flag 3 (0x8L): maxNumText
        flag 4 (0x10L): layoutViews
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
}
