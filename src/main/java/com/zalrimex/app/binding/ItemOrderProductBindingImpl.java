/*
 * Binds one order product row to an OrderProductItem. It watches the view model and five
 * observables on it (rmaStatusText, showRmaDetail, showRmaApply, showAction, checked) plus its
 * item field, and refreshes only the views whose inputs changed. Each observable has a
 * registration slot and a dirty bit: rmaStatusText 0x1, showRmaDetail 0x2, showRmaApply 0x4, view
 * model 0x8, showAction 0x10, checked 0x20, item 0x40. Bit 0x80 means a full refresh. Change
 * callbacks and setViewModel set these bits, and executeBindings consumes them. Three
 * PositionClickListeners with ids 1, 2 and 3 route clicks into _internalCallbackOnClick, which
 * calls the matching view model action.
 */
package com.zalrimex.app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import text.span.builder.CouponText;

public class ItemOrderProductBindingImpl extends ItemOrderProductBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Built with id 3 and attached to textPrice; a click leads to applyPostSale.
     */
    private final android.view.View.OnClickListener onClickCallbackTop;

    /**
     * Built with id 1 and attached to layoutRoot; a click leads to openProductDetail.
     */
    private final android.view.View.OnClickListener onClickCallbackRow;

    /**
     * Built with id 2 and attached to textName; a click leads to openPostSaleDetail.
     */
    private final android.view.View.OnClickListener onClickCallbackRight;
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // These two views are found by id and stored in slots 8 and 9 of the bindings array,
        // alongside the tagged views in slots 0 to 7.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.fl_tags, 8);
        viewIdMap.put(R.id.lly_pack_product, 9);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout layoutRoot;

    /**
     * Its visibility follows showAction.
     */
    private final android.widget.LinearLayout layoutProduct;

    /**
     * Carries the RMA status text, is shown while showRmaDetail is true, and opens the post-sale
     * detail when clicked.
     */
    private final android.widget.TextView textName;

    /**
     * Shown while showRmaApply is true; a click starts the post-sale application.
     */
    private final android.widget.TextView textPrice;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so that changes arriving mid-pass set new
        // bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.OrderProductItem viewModel = mViewModel;
        int themeColor = 0;
        // The theme colour is read only on a full refresh (0x80), because it is applied to
        // valueText only under that same bit.
        if ((dirtyFlags & 0x80L) != 0) {
            themeColor = ThemeManager.getInstance().getThemeColor();
        }
        java.lang.String viewModelRmaStatusTextGet = null;
        boolean viewModelShowRmaDetailGet = false;
        boolean viewModelShowRmaApplyGet = false;
        CouponText viewModelFreeSampleHint = null;
        CouponText viewModelPriceSpan = null;
        boolean viewModelShowActionGet = false;
        boolean viewModelCheckedGet = false;
        java.lang.String viewModelItemImageUrl = null;
        java.lang.String viewTimeText = null;
        // 0xff covers every dirty bit. Each nested mask combines one observable's bit with 0x8
        // (view model replaced) and 0x80 (full refresh).
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 = 0x80 | 0x08 | 0x01. For example, a change to rmaStatusText alone sets 0x1 and
            // re-reads only this value.
            if ((dirtyFlags & 0x89L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelRmaStatusText = null;
                    if (viewModel != null) {
                        // read viewModel.rmaStatusText
                        viewModelRmaStatusText = viewModel.rmaStatusText;
                    }

                    // Points slot 0 at the current rmaStatusText field, or detaches it when the
                    // view model is null, so an old model's field stops triggering rebinds.
                    updateRegistration(0, viewModelRmaStatusText);

                    if (viewModelRmaStatusText != null) {
                        viewModelRmaStatusTextGet = viewModelRmaStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowRmaDetail = null;
                    if (viewModel != null) {
                        // read viewModel.showRmaDetail
                        viewModelShowRmaDetail = viewModel.showRmaDetail;
                    }

                    updateRegistration(1, viewModelShowRmaDetail);

                    if (viewModelShowRmaDetail != null) {
                        viewModelShowRmaDetailGet = viewModelShowRmaDetail.get();
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowRmaApply = null;
                    if (viewModel != null) {
                        // read viewModel.showRmaApply
                        viewModelShowRmaApply = viewModel.showRmaApply;
                    }

                    updateRegistration(2, viewModelShowRmaApply);

                    if (viewModelShowRmaApply != null) {
                        viewModelShowRmaApplyGet = viewModelShowRmaApply.get();
                    }
            }
            // 0x88 has no observable bit of its own. The free-sample hint and price span are
            // re-read only when the view model is replaced or on a full refresh.
            if ((dirtyFlags & 0x88L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getFreeSampleHint()
                    viewModelFreeSampleHint = viewModel.getFreeSampleHint();
                    // read viewModel.getPriceSpan()
                    viewModelPriceSpan = viewModel.getPriceSpan();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowAction = null;
                    if (viewModel != null) {
                        // read viewModel.showAction
                        viewModelShowAction = viewModel.showAction;
                    }

                    updateRegistration(4, viewModelShowAction);

                    if (viewModelShowAction != null) {
                        viewModelShowActionGet = viewModelShowAction.get();
                    }
            }
            // 0xa8 = 0x80 | 0x20 | 0x08. checked decides whether the row is clickable.
            if ((dirtyFlags & 0xa8L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelChecked = null;
                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.checked;
                    }

                    updateRegistration(5, viewModelChecked);

                    if (viewModelChecked != null) {
                        viewModelCheckedGet = viewModelChecked.get();
                    }
            }

        }
        // 0xc8 = 0x80 | 0x40 | 0x08. A change to the item, a new view model or a full refresh
        // re-reads the image and quantity.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.item
                androidx.databinding.ObservableField<com.zalrimex.app.entity.OrderEntity.Item> viewModelItem = null;
                com.zalrimex.app.entity.OrderEntity.Item viewModelItemGet = null;
                int viewModelItemGetQtyOrdered = 0;
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.item;
                }

                updateRegistration(6, viewModelItem);


                if (viewModelItem != null) {
                    // read viewModel.item.get()
                    viewModelItemGet = viewModelItem.get();
                }


                if (viewModelItemGet != null) {
                    // read viewModel.item.get().getImageUrl()
                    viewModelItemImageUrl = viewModelItemGet.getImageUrl();
                    // read viewModel.item.get().getQtyOrdered()
                    viewModelItemGetQtyOrdered = viewModelItemGet.getQtyOrdered();
                }
                // read ('x') + (viewModel.item.get().getQtyOrdered())
                viewTimeText = ("x") + (java.lang.String.valueOf(viewModelItemGetQtyOrdered));
        }
        android.graphics.drawable.Drawable placeholderDrawable = null;
        if ((dirtyFlags & 0xc8L) != 0) {
                placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Loads the item image with corners rounded by the dp_5 dimension and uses the theme
            // placeholder for both drawable arguments.
            ImageBindingAdapter.setImageRoundUrl(this.iconImage, viewModelItemImageUrl, this.iconImage.getResources().getDimension(R.dimen.dp_5), placeholderDrawable, placeholderDrawable, null);
            TextViewBindingAdapter.setText(this.timeText, viewTimeText);

        }
        // Runs only on a full refresh. It sets the row background, the two text click listeners
        // and the price colour, none of which depend on the view model.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutRoot, DrawableFactory.createItemBackground());
            this.textName.setOnClickListener(onClickCallbackRight);
            this.textPrice.setOnClickListener(onClickCallbackTop);
            this.valueText.setTextColor(themeColor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Attaches the row listener and sets the row's clickability from checked, so the row
            // only accepts clicks while checked is true.
            ViewBindingAdapter.setOnClick(this.layoutRoot, onClickCallbackRow, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            ViewBindingAdapters.setVisible(this.layoutProduct, viewModelShowActionGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // textName is updated from two observables: showRmaDetail sets its visibility and
            // rmaStatusText sets its text, each under its own mask.
            ViewBindingAdapters.setVisible(this.textName, viewModelShowRmaDetailGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelRmaStatusTextGet);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            ViewBindingAdapters.setVisible(this.textPrice, viewModelShowRmaApplyGet);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelFreeSampleHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelPriceSpan);
        }
    }

    /**
     * Reads mViewModel at click time, so a click made while no view model is set does nothing. An
     * unknown sourceId falls through the switch without calling anything.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalrimex.app.item.OrderProductItem viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openProductDetail();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.applyPostSale();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPostSaleDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderProductBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills a ten-slot array: tagged views take slots 0 to 7, and the views in
        // viewIdMap take slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 7 observable slots, numbered 0 to 6 as dispatched in onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each captured view's lookup tag; the id-mapped views in slots 8 and 9 are left as
        // they are.
        this.iconImage.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutProduct = (android.widget.LinearLayout) bindings[5];
        this.layoutProduct.setTag(null);
        this.textName = (android.widget.TextView) bindings[6];
        this.textName.setTag(null);
        this.textPrice = (android.widget.TextView) bindings[7];
        this.textPrice.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallbackTop = new PositionClickListener(this, 3);
        onClickCallbackRow = new PositionClickListener(this, 1);
        onClickCallbackRight = new PositionClickListener(this, 2);
        // The first bind therefore runs with only 0x80 set, which passes every mask and populates
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x80 alone is enough, because every mask used in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other variable id returns false.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.item.OrderProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.zalrimex.app.item.OrderProductItem viewModel) {
        // Moves slot 3 onto the new item so that whole-object changes to it set 0x8.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of every observable mask, so replacing the view model re-reads all
            // model-derived values but leaves the full-refresh-only work alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its change handler, and therefore to its dirty bit. An unhandled slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onRmaStatusTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onShowRmaDetailChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onShowRmaApplyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChanged((com.zalrimex.app.item.OrderProductItem) object, fieldId);
            case 4 :
                return onShowActionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onItemChanged((androidx.databinding.ObservableField<com.zalrimex.app.entity.OrderEntity.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.item.OrderProductItem ViewModel, int fieldId) {
        // Each handler reacts only to BR._all. Any other field id returns false and sets no bit.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowActionChanged(androidx.databinding.ObservableBoolean ViewModelShowAction, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemChanged(androidx.databinding.ObservableField<com.zalrimex.app.entity.OrderEntity.Item> ViewModelItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowRmaApplyChanged(androidx.databinding.ObservableBoolean ViewModelShowRmaApply, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRmaStatusTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRmaStatusText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowRmaDetailChanged(androidx.databinding.ObservableBoolean ViewModelShowRmaDetail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
