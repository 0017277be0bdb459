/*
 * Binds one product search-result row to a ScanSearchResultViewModel and to the ThemeManager
 * singleton, keeping the row's views in step with the model and its observable text fields.
 * Setting the model, or a change in any of its five registered ObservableFields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bit mask overlaps them. Bit 0x40 marks a full
 * refresh: it is part of every view mask and is the only bit that loads the theme colours and
 * icons. Taps on the add-cart image reach _internalCallbackOnClick, which forwards them to the
 * current model's onBuyClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

/**
 * Extends ItemScanSearchResultBinding, which receives most of the views in its constructor, and
 * implements ClickCallback2 so that buyClickListener, built with this binding, can hand clicks
 * back here.
 */
public class ProductItemBindingImpl extends ItemScanSearchResultBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the bindings
     * array: tv_sold_out at 14, view_top at 15 and fl_promotion at 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_sold_out, 14);
        sViewsWithIds.put(R.id.view_top, 15);
        sViewsWithIds.put(R.id.fl_promotion, 16);
    }
    // views
    @Nullable
    private final android.widget.TextView tvStoreName;
    /**
     * Shared listener for the add-cart image; it is attached only on a full refresh (bit 0x40), so
     * it stays in place across model changes.
     */
    private final android.view.View.OnClickListener buyClickListener;
    /**
     * Shows the theme's out-of-stock icon over a sold-out product, but only when the theme
     * supplies a non-blank icon.
     */
    private final android.widget.ImageView ivSoldOut;
    /**
     * Visible only when the product's VIP price is above zero.
     */
    private final androidx.cardview.widget.CardView cvVipPrice;
    /**
     * Its background is filled with the theme promotion colour on each full refresh.
     */
    private final android.widget.ImageView ivPromotionBackground;

    /**
     * mapBindings walks the root view into 17 slots, indexes 0 to 16, which the private
     * constructor then casts to the concrete view types.
     */
    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange;
     * each cast relies on its slot index holding that view type in the layout.
     */
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[15]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.clRoot.setTag(null);
        this.clSoldOut.setTag(null);
        this.ivProduct.setTag(null);
        this.ivAddCart.setTag(null);
        this.tvStoreName = (android.widget.TextView) bindings[12];
        this.tvStoreName.setTag(null);
        this.ivSoldOut = (android.widget.ImageView) bindings[3];
        this.ivSoldOut.setTag(null);
        this.cvVipPrice = (androidx.cardview.widget.CardView) bindings[8];
        this.cvVipPrice.setTag(null);
        this.ivPromotionBackground = (android.widget.ImageView) bindings[9];
        this.ivPromotionBackground.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvReference.setTag(null);
        this.tvLabel.setTag(null);
        this.tvVipPrice.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        buyClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Runs last so the first bind sees every view and the listener assigned; it replaces the
        // initial all-ones flags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags rather than OR-ing is enough, because 0x40 is contained in every
        // mask tested in executeBindings, so a full refresh covers every view.
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((com.zalrimex.app.item.ScanSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.ScanSearchResultViewModel ViewModel) {
        // Slot 1 now observes the new model instead of the old one, so later whole-object change
        // notifications reach onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every model-driven mask (0x43, 0x46, 0x42, 0x4a, 0x52, 0x62), so
            // a new model rebinds all those views and re-registers each ObservableField of the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.zalrimex.app.item.ScanSearchResultViewModel) object, fieldId);
            case 2 :
                return onReferencePriceTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPriceTextChanged((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 4 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onVipPriceTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BindingIds.ALL marks bit 0x1; notifications for any other field id
     * are ignored and return false.
     */
    private boolean onLabelTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the model itself in slot 1, marking bit 0x2.
     */
    private boolean onViewModelChanged(com.zalrimex.app.item.ScanSearchResultViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the reference price field in slot 2, marking bit 0x4.
     */
    private boolean onReferencePriceTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelReferencePriceText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the price field in slot 3, marking bit 0x8.
     */
    private boolean onPriceTextChanged(androidx.databinding.ObservableField<text.span.builder.CouponText> ViewModelPriceText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the title field in slot 4, marking bit 0x10.
     */
    private boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the VIP price text in slot 5, marking bit 0x20.
     */
    private boolean onVipPriceTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelVipPriceText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.ScanSearchResultViewModel ViewModel = mViewModel;
        int themePromotionColor = 0;
        int themePromotionTintLight = 0;
        java.lang.String themeOutOfStockIcon = null;
        java.lang.String themeAddCartIcon = null;
        java.lang.String viewModelLabelTextGet = null;
        boolean viewModelLabelTextNotBlank = false;
        java.lang.String viewModelReferencePriceTextGet = null;
        boolean viewModelReferencePriceTextNotBlank = false;
        ProductEntity viewModelProduct = null;
        View.OnClickListener viewModelItemClickListener = null;
        java.lang.String viewModelProductStoreName = null;
        boolean viewModelProductSoldOut = false;
        java.lang.String viewModelProductImageUrl = null;
        java.lang.String viewModelProductName = null;
        double viewModelProductVipPrice = 0.0;
        boolean viewModelProductNotSoldOut = false;
        boolean viewModelProductHasVipPrice = false;
        text.span.builder.CouponText viewModelPriceTextGet = null;
        java.lang.String viewModelTitleTextGet = null;
        boolean viewModelTitleTextNotBlank = false;
        java.lang.String viewModelVipPriceTextGet = null;
        Drawable myPlaceholderDrawable = null;
        boolean themeOutOfStockIconBlank = false;
        boolean themeOutOfStockIconNotBlank = false;
        boolean themeAddCartIconNotBlank = false;
        boolean viewModelProductVipPriceZero = false;
        boolean titleVisible = false;
        boolean soldOutIconVisible = false;
        boolean addCartVisible = false;
        boolean soldOutMaskVisible = false;

        // Theme values are read only on a full refresh; a model change alone leaves the colours
        // and icons applied earlier in place.
        if ((dirtyFlags & 0x40L) != 0) {
                themeOutOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
                themePromotionColor = ThemeManager.getInstance().getPromotionColor();
                themePromotionTintLight = ThemeManager.getInstance().getPromotionTintLight();
                themeAddCartIcon = ThemeManager.getInstance().getAppProductListAddCartIcon();
        }

        // 0x7f covers bits 0 to 6, so any model change, field change or full refresh enters; the
        // higher bits are set inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x43 means label field, model or full refresh. Registering slot 0 with the current
            // model's tagsText moves the observer there; with a null model the registration is
            // cleared and the label ends with null text and hidden.
            if ((dirtyFlags & 0x43L) != 0) {
                    // read ViewModel.labelText
                    ObservableField<String> viewModelLabelText = ViewModel != null ? ViewModel.tagsText : null;
                    updateRegistration(0, viewModelLabelText);
                    viewModelLabelTextGet = viewModelLabelText != null ? viewModelLabelText.get() : null;
                    viewModelLabelTextNotBlank = StringUtils.isAllNotBlank(viewModelLabelTextGet);
            }
            // 0x46 means reference price, model or full refresh; the reference view is shown only
            // when its text is not blank.
            if ((dirtyFlags & 0x46L) != 0) {
                    // read ViewModel.referencePriceText
                    ObservableField<String> viewModelReferencePriceText = ViewModel != null ? ViewModel.referencePriceText : null;
                    updateRegistration(2, viewModelReferencePriceText);
                    viewModelReferencePriceTextGet = viewModelReferencePriceText != null ? viewModelReferencePriceText.get() : null;
                    viewModelReferencePriceTextNotBlank = StringUtils.isAllNotBlank(viewModelReferencePriceTextGet);
            }
            // 0x42 means model or full refresh. With a null model or product the product values
            // keep their defaults, so the row counts as not sold out with a VIP price of 0.0.
            if ((dirtyFlags & 0x42L) != 0) {

                    // read ViewModel.product and ViewModel.getItemClickListener()
                    if (ViewModel != null) {
                        viewModelProduct = ViewModel.product;
                        viewModelItemClickListener = ViewModel.createClickListener();
                    }
                    if (viewModelProduct != null) {
                        viewModelProductStoreName = viewModelProduct.getStoreName();
                        viewModelProductSoldOut = viewModelProduct.isSoldOut();
                        viewModelProductImageUrl = viewModelProduct.getImageUrl();
                        viewModelProductName = viewModelProduct.getName();
                        viewModelProductVipPrice = viewModelProduct.getVipPrice();
                    }
                // These higher bits exist only in the local copy and choose which derived values
                // get computed below; a sold-out product sets 0x1000 and 0x4000 so that both
                // out-of-stock icon tests run.
                if((dirtyFlags & 0x42L) != 0) {
                    if(viewModelProductSoldOut) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read !ViewModel.product.isSoldOut()
                    viewModelProductNotSoldOut = !viewModelProductSoldOut;
                    // read ViewModel.product.getVipPrice() > 0
                    viewModelProductHasVipPrice = viewModelProductVipPrice > 0.0;
                // A product that is not sold out sets 0x400, which later loads the add-cart icon
                // and tests whether it is blank.
                if((dirtyFlags & 0x42L) != 0) {
                    if(viewModelProductNotSoldOut) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x4a means price field, model or full refresh; the price has no visibility rule.
            if ((dirtyFlags & 0x4aL) != 0) {
                    // read ViewModel.priceText
                    ObservableField<text.span.builder.CouponText> viewModelPriceText = ViewModel != null ? ViewModel.priceText : null;
                    updateRegistration(3, viewModelPriceText);
                    viewModelPriceTextGet = viewModelPriceText != null ? viewModelPriceText.get() : null;
            }
            // 0x52 means title field, model or full refresh.
            if ((dirtyFlags & 0x52L) != 0) {
                    // read ViewModel.titleText
                    ObservableField<String> viewModelTitleText = ViewModel != null ? ViewModel.titleText : null;
                    updateRegistration(4, viewModelTitleText);
                    viewModelTitleTextGet = viewModelTitleText != null ? viewModelTitleText.get() : null;
                    viewModelTitleTextNotBlank = StringUtils.isAllNotBlank(viewModelTitleTextGet);
                // A non-blank title sets 0x100 so that the VIP-price test below runs; a blank
                // title leaves titleVisible false without it.
                if((dirtyFlags & 0x52L) != 0) {
                    if(viewModelTitleTextNotBlank) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x62 means VIP price text, model or full refresh; the card's visibility comes from
            // the product's numeric VIP price, not from this text.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read ViewModel.vipPriceText
                    ObservableField<String> viewModelVipPriceText = ViewModel != null ? ViewModel.vipPriceText : null;
                    updateRegistration(5, viewModelVipPriceText);
                    viewModelVipPriceTextGet = viewModelVipPriceText != null ? viewModelVipPriceText.get() : null;
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // The placeholder is fetched on each model-driven rebind because ivProduct reloads
                // its image then.
                myPlaceholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        // The out-of-stock icon is read again because on a model-only change the 0x40 branch did
        // not run; the blank and non-blank results drive the two exclusive sold-out displays.
        if ((dirtyFlags & 0x5000L) != 0) {
                themeOutOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
                if ((dirtyFlags & 0x1000L) != 0) {
                    themeOutOfStockIconBlank = StringUtils.isBlank(themeOutOfStockIcon);
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    themeOutOfStockIconNotBlank = StringUtils.isAllNotBlank(themeOutOfStockIcon);
                }
        }
        // The add-cart icon is read again for the same reason, but only for a product that is not
        // sold out.
        if ((dirtyFlags & 0x400L) != 0) {
                themeAddCartIcon = ThemeManager.getInstance().getAppProductListAddCartIcon();
                themeAddCartIconNotBlank = StringUtils.isAllNotBlank(themeAddCartIcon);
        }
        // Reads the product again so the test uses the model's current product; with no product it
        // falls back to the earlier value, which defaults to 0.0.
        if ((dirtyFlags & 0x100L) != 0) {
                if (ViewModel != null) {
                    viewModelProduct = ViewModel.product;
                }
                // read (ViewModel.product != null ? ViewModel.product.getVipPrice() : vipPrice) == 0
                viewModelProductVipPriceZero = (viewModelProduct != null ? viewModelProduct.getVipPrice() : viewModelProductVipPrice) == 0.0;
        }
        // Example: a title of "New" with a VIP price of 0.0 gives true; the same title with a VIP
        // price of 12.5 gives false.
        if ((dirtyFlags & 0x52L) != 0) {
                // title is shown only when it is not blank and there is no VIP price
                titleVisible = viewModelTitleTextNotBlank ? viewModelProductVipPriceZero : false;
        }
        // Example: sold out with a blank theme icon shows the clSoldOut mask and hides ivSoldOut;
        // sold out with an icon shows ivSoldOut instead; in stock hides both and shows ivAddCart
        // only when the theme has a non-blank add-cart icon.
        if ((dirtyFlags & 0x42L) != 0) {
                soldOutIconVisible = viewModelProductSoldOut ? themeOutOfStockIconNotBlank : false;
                addCartVisible = viewModelProductNotSoldOut ? themeAddCartIconNotBlank : false;
                soldOutMaskVisible = viewModelProductSoldOut ? themeOutOfStockIconBlank : false;
        }
        // The root takes the listener returned by createClickListener; with a null model it gets
        // null, which removes any earlier listener.
        if ((dirtyFlags & 0x42L) != 0) {
            this.clRoot.setOnClickListener(viewModelItemClickListener);
            ViewAdapter.setVisibilityBoolean(this.clSoldOut, soldOutMaskVisible);
            ImageBindingAdapter.setImageUrl(this.ivProduct, viewModelProductImageUrl, myPlaceholderDrawable, myPlaceholderDrawable);
            ViewAdapter.setVisibilityBoolean(this.ivAddCart, addCartVisible);
            TextViewBindingAdapter.setText(this.tvStoreName, viewModelProductStoreName);
            ViewAdapter.setVisibilityBoolean(this.ivSoldOut, soldOutIconVisible);
            ViewAdapter.setVisibilityBoolean(this.cvVipPrice, viewModelProductHasVipPrice);
            TextViewBindingAdapter.setText(this.tvName, viewModelProductName);
        }
        // Theme-driven views, applied only on a full refresh; ivSoldOut and ivAddCart get their
        // images here, while their visibility is decided per product above.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivAddCart.setOnClickListener(buyClickListener);
            ImageBindingAdapter.setImageCircleUrl(this.ivAddCart, themeAddCartIcon, null, null);
            // Store-name visibility comes from the theme rather than the model, so it changes only
            // on a full refresh.
            ViewAdapter.setVisibilityBoolean(this.tvStoreName, ThemeManager.getInstance().isListShowStore());
            ImageBindingAdapter.setImageUrl(this.ivSoldOut, themeOutOfStockIcon, null, null);
            // The colour int is turned into a drawable for the background; tvPrice and tvVipPrice
            // share the promotion colour for their text, while tvVipPrice's background uses the
            // lighter tint.
            ViewBindingAdapter.setBackground(this.ivPromotionBackground, Converters.convertColorToDrawable(themePromotionColor));
            ColorBindingAdapters.setTextColor(this.tvPrice, themePromotionColor);
            ViewBindingAdapter.setBackground(this.tvVipPrice, Converters.convertColorToDrawable(themePromotionTintLight));
            this.tvVipPrice.setTextColor(themePromotionColor);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ViewAdapter.setVisibilityBoolean(this.tvTitle, titleVisible);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            ViewAdapter.setVisibilityBoolean(this.tvReference, viewModelReferencePriceTextNotBlank);
            TextViewBindingAdapter.setText(this.tvReference, viewModelReferencePriceTextGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ViewAdapter.setVisibilityBoolean(this.tvLabel, viewModelLabelTextNotBlank);
            TextViewBindingAdapter.setText(this.tvLabel, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvVipPrice, viewModelVipPriceTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.zalrimex.app.item.ScanSearchResultViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onBuyClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.labelText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.referencePriceText
        flag 3 (0x8L): viewModel.priceText
        flag 4 (0x10L): viewModel.titleText
        flag 5 (0x20L): viewModel.vipPriceText
        flag 6 (0x40L): null
    flag mapping end*/
}
