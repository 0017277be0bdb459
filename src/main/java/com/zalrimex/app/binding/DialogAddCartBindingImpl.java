/*
 * Binds a ProductSpecDialogViewModel to a dialog. The view model's observable fields fill the
 * name, price, subtitle, discount badge and product image, and they fill titleText with
 * buttonText. Its inStock and canBuy flags decide whether titleText is enabled and which click
 * listener the shadowLayout gets. Each observable is registered under a local field id from 0 to
 * 9, and a change sets one bit of mDirtyFlags through onFieldChange and requests a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the values whose masks
 * match, writes only the affected views, and then refreshes the included list binding. Clicks on
 * the root and on mboundView8 both go through _internalCallbackOnClick to onCloseClick.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the PositionClickListener instances built in the constructor can
 * call _internalCallbackOnClick with their own source id.
 */
public class DialogAddCartBindingImpl extends ShadowDialogBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    /**
     * Describes the one included layout: include_recycler sits inside the view at slot 1 and its
     * binding is stored at slot 11 of the 13-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by tag; only view_bg is listed, placed at slot 12,
     * and it reaches the base class as its last view argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    /**
     * Shows viewModel.selectedAttrText, the observable watched under local field id 0.
     */
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Product image, loaded from productImageUrl with the theme placeholder drawable.
     */
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView subtitleText;
    // the sale price; the base's originalPriceText (struck by the dialog) is bindings[7], the original price
    @NonNull
    private final android.widget.TextView priceText;
    /**
     * Second close target: its listener uses source id 2, which also ends in onCloseClick.
     */
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 (id 1) goes on the root and mCallback2 (id 2) on mboundView8; both are created
     * once here and attached only when executeBindings runs with the 0x400 bit set.
     */
    private final android.view.View.OnClickListener mCallback2;
    // dirty bits: 0x1 nameText, 0x2 viewModel, 0x4 priceText, 0x8 inStock, 0x10 buttonText,
    // 0x20 subtitleText, 0x40 listContainer, 0x80 canBuy, 0x100 discountText, 0x200 productImageUrl,
    // 0x400 everything; 0x800/0x1000 canBuy false/true, 0x2000/0x4000 inStock false/true
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same 13 slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"include_recycler"},
            new int[] {11},
            new int[] {R.layout.include_recycler});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 12);
    }

    public DialogAddCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by slot, and the
        // private constructor then hands them out to fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAddCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding tracks, matching local field ids 0 to
        // 9 in onFieldChange; the remaining arguments are the base class's view fields, each taken
        // from its slot.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[11]
            , (com.zalrimex.app.view.widget.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            );
        // Each bound view's lookup tag is cleared once its slot has been read.
        this.contentLayout.setTag(null);
        this.backgroundFrame.setTag(null);
        // Links the included list binding to this one, so it is rebound along with it.
        setContainedBinding(this.listContainer);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.shadowLayout.setTag(null);
        this.badgeText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[6];
        this.priceText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        // Leaves only the 0x400 bit set, so the first executeBindings reads every value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x400 is part of every value mask in executeBindings,
                // so any other bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        listContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including 0x40 from the list's slot, means a pass is pending;
            // otherwise the answer comes from the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BindingIds.VIEW_MODEL; any other id returns false and leaves the binding
     * unchanged, and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel ViewModel) {
        // Moves the listener in slot 1 to the new view model, or drops it for null, so
        // whole-object changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every value mask, so a new view model rereads all its fields and
            // re-registers each observable slot on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // kept in that slot: slot 2 holds priceText, 3 inStock, 4 buttonText, 5 subtitleText, 7
        // canBuy, 8 discountText and 9 productImageUrl.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBodyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeRecyclerBinding((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFooterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelNameText, int fieldId) {
        // Only a whole-object notification with BindingIds.ALL sets a bit and returns true; a
        // notification for a single property id returns false and causes no rebind. The same rule
        // holds in every handler below.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<text.span.builder.CouponText> ViewModelTitleText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleFlag(androidx.databinding.ObservableBoolean ViewModelVisibleFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyText(androidx.databinding.ObservableField<java.lang.String> ViewModelBodyText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerBinding(io.pritatec.viewmodel.binding.HeaderViewModel RecyclerBinding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                // No block in executeBindings tests 0x40; the bit only keeps hasPendingBindings
                // true until the next pass, which refreshes the list through executeBindingsOn.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledFlag(androidx.databinding.ObservableBoolean ViewModelEnabledFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterText(androidx.databinding.ObservableField<java.lang.String> ViewModelFooterText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        listContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the bits and zeroing them under the lock means a change that arrives while
            // the views are being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local for the whole pass; with a null view model every value below
        // keeps its default (null, false or 0), and those defaults are written to the views.
        com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel viewModel = this.viewModel;
        int viewModelColor = 0;
        android.graphics.drawable.Drawable viewModelCreateBuyButtonBackground = null;
        android.graphics.drawable.Drawable viewModelCreateDisabledBackground = null;
        android.graphics.drawable.Drawable viewModelCreateSelectedDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelNameTextGet = null;
        androidx.databinding.ObservableField<text.span.builder.CouponText> viewModelPriceText = null;
        text.span.builder.CouponText viewModelPriceTextGet = null;
        androidx.databinding.ObservableBoolean viewModelInStock = null;
        boolean viewModelInStockGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleText = null;
        java.lang.String viewModelSubtitleTextGet = null;
        boolean isViewModelSubtitleTextAllNotBlank = false;
        androidx.databinding.ObservableBoolean viewModelCanBuy = null;
        boolean viewModelCanBuyGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountText = null;
        java.lang.String viewModelDiscountTextGet = null;
        boolean isViewModelDiscountTextAllNotBlank = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelProductImageUrl = null;
        java.lang.String viewModelProductImageUrlGet = null;
        android.graphics.drawable.Drawable imagePlaceholder = null;
        boolean viewModelCanBuyGetViewModelInStockGet = false;
        android.view.View.OnClickListener viewModelBuyClick = null;
        android.view.View.OnClickListener viewModelAddToCartClick = null;
        android.view.View.OnClickListener viewModelInStockGetViewModelBuyClickViewModelAddToCartClick = null;

        // The promotion color is read only on a full rebind, so a later theme change reaches
        // priceText only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            // read ThemeManager.getInstance().getPromotionColor()
            viewModelColor = com.zalrimex.app.api3.ThemeManager.getInstance().getPromotionColor();
        }
        // 0x7bf is every bit up to 0x400 except 0x40, so a change in the included list alone skips
        // all view model reads.
        if ((dirtyFlags & 0x7bfL) != 0) {

                // The three drawables are rebuilt only when the view model is replaced or on a
                // full rebind.
                if ((dirtyFlags & 0x402L) != 0) {
                    if (viewModel != null) {
                        viewModelCreateBuyButtonBackground = viewModel.createBuyButtonBackground();
                        viewModelCreateDisabledBackground = viewModel.createDisabledBackground();
                        viewModelCreateSelectedDrawable = viewModel.createSelectedDrawable();
                    }
                }
                // Each block below has a mask of 0x400, 0x2 and the observable's own bit. It
                // re-registers the observable in its slot even when that is null, which drops the
                // old listener, and then reads the current value.
                if ((dirtyFlags & 0x403L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nameText
                        viewModelNameText = viewModel.selectedAttrText;
                    }
                    updateRegistration(0, viewModelNameText);
                    if (viewModelNameText != null) {
                        viewModelNameTextGet = viewModelNameText.get();
                    }
                }
                if ((dirtyFlags & 0x406L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                    updateRegistration(2, viewModelPriceText);
                    if (viewModelPriceText != null) {
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
                }
                if ((dirtyFlags & 0x40aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inStock
                        viewModelInStock = viewModel.inStock;
                    }
                    updateRegistration(3, viewModelInStock);
                    if (viewModelInStock != null) {
                        viewModelInStockGet = viewModelInStock.get();
                    }
                    // Records which click listener the shadowLayout will need: 0x4000 when in
                    // stock, 0x2000 when not. Example: inStock true sets 0x4000, so only
                    // getBuyClickListener is called further down.
                    if ((dirtyFlags & 0x40aL) != 0) {
                        if (viewModelInStockGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x412L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                    updateRegistration(4, viewModelButtonText);
                    if (viewModelButtonText != null) {
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
                }
                if ((dirtyFlags & 0x422L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.subtitleText;
                    }
                    updateRegistration(5, viewModelSubtitleText);
                    if (viewModelSubtitleText != null) {
                        viewModelSubtitleTextGet = viewModelSubtitleText.get();
                    }
                    // The visibility of subtitleText follows StringUtils.isAllNotBlank of the
                    // text, which is computed even when the text is null.
                    isViewModelSubtitleTextAllNotBlank = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelSubtitleTextGet);
                }
                if ((dirtyFlags & 0x48aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canBuy
                        viewModelCanBuy = viewModel.canBuy;
                    }
                    updateRegistration(7, viewModelCanBuy);
                    if (viewModelCanBuy != null) {
                        viewModelCanBuyGet = viewModelCanBuy.get();
                    }
                    // 0x1000 marks canBuy true and 0x800 marks it false; only 0x800 is acted on
                    // below.
                    if ((dirtyFlags & 0x48aL) != 0) {
                        if (viewModelCanBuyGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                if ((dirtyFlags & 0x502L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.discountText
                        viewModelDiscountText = viewModel.discountText;
                    }
                    updateRegistration(8, viewModelDiscountText);
                    if (viewModelDiscountText != null) {
                        viewModelDiscountTextGet = viewModelDiscountText.get();
                    }
                    isViewModelDiscountTextAllNotBlank = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelDiscountTextGet);
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productImageUrl
                        viewModelProductImageUrl = viewModel.productImageUrl;
                    }
                    updateRegistration(9, viewModelProductImageUrl);
                    if (viewModelProductImageUrl != null) {
                        viewModelProductImageUrlGet = viewModelProductImageUrl.get();
                    }
                }
        }
        // Uses the image URL block's mask, so the placeholder is fetched whenever the image is
        // loaded again.
        if ((dirtyFlags & 0x602L) != 0) {
                // read ThemeManager.getInstance().getPlaceholderDrawable()
                imagePlaceholder = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceholderDrawable();
        }
        // inStock is only needed for the enabled state once canBuy turned out false
        if ((dirtyFlags & 0x800L) != 0) {
                // If only canBuy changed (0x80), inStock was not read above, so it is read here
                // for the enabled state. The inner 0x40a check then fails, no listener bit is set,
                // and the shadowLayout keeps its current listener.
                if (viewModel != null) {
                    viewModelInStock = viewModel.inStock;
                }
                updateRegistration(3, viewModelInStock);
                if (viewModelInStock != null) {
                    viewModelInStockGet = viewModelInStock.get();
                }
                if ((dirtyFlags & 0x40aL) != 0) {
                    if (viewModelInStockGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        if ((dirtyFlags & 0x48aL) != 0) {
                // titleText is enabled when canBuy or inStock holds. Example: canBuy false with
                // inStock true gives true, and both false gives false.
                viewModelCanBuyGetViewModelInStockGet = viewModelCanBuyGet ? true : viewModelInStockGet;
        }
        // Each listener getter is called only for the branch that will be used, and only when a
        // view model is present.
        if ((dirtyFlags & 0x4000L) != 0 && viewModel != null) {
                viewModelBuyClick = viewModel.getBuyClickListener();
        }
        if ((dirtyFlags & 0x2000L) != 0 && viewModel != null) {
                viewModelAddToCartClick = viewModel.getAddToCartClickListener();
        }
        if ((dirtyFlags & 0x40aL) != 0) {
                // Picks the buy listener when in stock and the add-to-cart listener otherwise;
                // with a null view model both are null, and the shadowLayout listener is cleared.
                viewModelInStockGetViewModelBuyClickViewModelAddToCartClick = viewModelInStockGet ? viewModelBuyClick : viewModelAddToCartClick;
        }
        if ((dirtyFlags & 0x402L) != 0) {
                // With a null view model these set null backgrounds, which replaces any earlier
                // ones.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundFrame, viewModelCreateDisabledBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, viewModelCreateBuyButtonBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleText, viewModelCreateSelectedDrawable);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // Listeners that never change are attached only on a full rebind.
                this.root.setOnClickListener(mCallback1);
                this.mboundView8.setOnClickListener(mCallback2);
                this.priceText.setTextColor(viewModelColor);
        }
        if ((dirtyFlags & 0x403L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0x48aL) != 0) {
                this.titleText.setEnabled(viewModelCanBuyGetViewModelInStockGet);
        }
        if ((dirtyFlags & 0x412L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                // The placeholder drawable is passed for both drawable arguments of setImageUrl.
                io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.mboundView5, viewModelProductImageUrlGet, imagePlaceholder, imagePlaceholder);
        }
        if ((dirtyFlags & 0x422L) != 0) {
                io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.subtitleText, isViewModelSubtitleTextAllNotBlank);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
                // Runs only when inStock, the view model or everything changed; a change in canBuy
                // alone keeps the current listener.
                this.shadowLayout.setOnClickListener(viewModelInStockGetViewModelBuyClickViewModelAddToCartClick);
        }
        if ((dirtyFlags & 0x502L) != 0) {
                io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.badgeText, isViewModelDiscountTextAllNotBlank);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, viewModelDiscountTextGet);
        }
        if ((dirtyFlags & 0x406L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceTextGet);
        }
        // Refreshes the included list binding on every pass, whichever bits were set.
        executeBindingsOn(listContainer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each PositionClickListener: 1 for the root and 2 for
        // mboundView8. Both call onCloseClick, and each does nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
