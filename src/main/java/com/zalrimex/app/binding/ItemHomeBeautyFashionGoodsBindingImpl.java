/*
 * Fills a product card from a HomeBeautyGoodsItem: cover image, title, brand, price, discount
 * badge, sold-out marker and cart button, sized and spaced from the item's plain fields. Three ids
 * are registered, each with its own dirty bit: the cover image URL observable, the item itself and
 * the price text observable. Bit 0x8 stands for invalidateAll. executeBindings reads theme values
 * from ThemeManager and the item's fields and product. It then derives visibility for the
 * discount, sold-out text and sold-out icon through extra bits, and applies each group under the
 * mask it was read with. Clicks on the card and the cart button call back into the item.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.HomeBeautyGoodsItem;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.ui.binding.view.XView;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ItemHomeBeautyFashionGoodsBindingImpl extends HomeBeautyGoodsBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView soldOutText;
    private final ImageView soldOutIcon;
    // listeners
    private final View.OnClickListener mItemClickListener;
    private final View.OnClickListener mCartClickListener;

    public ItemHomeBeautyFashionGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 11 bound views that the private constructor picks out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHomeBeautyFashionGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local ids: 0 is the image URL field, 1 the item and 2 the price text field. Indices 3
        // and 4 (sold-out text and icon) stay private to this class; the rest go to the parent
        // constructor in the order it declares.
        super(bindingComponent, root, 3
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (FlexboxLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.tagLayout.setTag(null);
        this.soldOutText = (TextView) bindings[3];
        this.soldOutText.setTag(null);
        this.soldOutIcon = (ImageView) bindings[4];
        this.soldOutIcon.setTag(null);
        this.cartButton.setTag(null);
        this.discountText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new PositionClickListener(this, 1);
        mCartClickListener = new PositionClickListener(this, 2);
        // Runs last, so the first pass, with only bit 0x8 set, also attaches the click listeners.
        // The -1 initializer of mDirtyFlags has already run by then and is overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which every read mask (0xb, 0xa, 0xe, 0xf) includes. It is also the
                // only bit that attaches listeners and re-reads the promotion colour.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted; other ids return false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((HomeBeautyGoodsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HomeBeautyGoodsItem ViewModel) {
        // Registers the item as local id 1 so its all-properties notices set bit 0x2; a new item
        // replaces the earlier listener.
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
        // Cases match the ids given to updateRegistration: 0 for imageUrl, 1 for the item, 2 for
        // priceText.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrlField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((HomeBeautyGoodsItem) object, fieldId);
            case 2 :
                return onChangePriceTextField((ObservableField<text.span.builder.CouponText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeBeautyGoodsItem ViewModel, int fieldId) {
        // Only BindingIds.ALL sets a bit; a notice for a single property returns false and
        // triggers no rebind. The two handlers below follow the same rule.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceTextField(ObservableField<text.span.builder.CouponText> Field, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrlField(ObservableField<String> Field, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeBeautyGoodsItem viewModel = this.viewModel;
        String outOfStockIcon = null;
        int promotionColor = 0;
        ObservableField<String> viewModelImageUrl = null;
        String viewModelImageUrlGet = null;
        int viewModelCoverSize = 0;
        int viewModelCartHeight = 0;
        boolean viewModelCartVisible = false;
        Drawable viewModelSoldOutBackground = null;
        int viewModelCoverDivider = 0;
        int viewModelNameSize = 0;
        Drawable viewModelDiscountBackground = null;
        ProductEntity viewModelProduct = null;
        Drawable viewModelCartBackground = null;
        String viewModelDiscountText = null;
        int viewModelItemWidth = 0;
        int viewModelPadding = 0;
        boolean viewModelDiscountVisible = false;
        boolean viewModelProductIsSoldOut = false;
        String viewModelProductShortTitle = null;
        String viewModelProductBrandName = null;
        boolean viewModelProductNotSoldOut = false;
        ObservableField<text.span.builder.CouponText> viewModelPriceText = null;
        text.span.builder.CouponText viewModelPriceTextGet = null;
        Drawable placeholderDrawable = null;
        boolean outOfStockIconBlank = false;
        boolean outOfStockIconNotBlank = false;
        boolean discountTextNotBlank = false;
        boolean soldOutTextVisible = false;
        boolean soldOutIconVisible = false;
        boolean discountTextVisible = false;

        // These theme values are read only on invalidateAll. A later theme change therefore
        // reaches the price and brand colour and the sold-out icon image only after another
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                outOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
                promotionColor = ThemeManager.getInstance().getPromotionColor();
        }
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb (image URL, item or invalidateAll) re-reads and re-registers the cover image
                // URL field.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelImageUrl = viewModel.imageUrl;
                        }
                        updateRegistration(0, viewModelImageUrl);


                        if (viewModelImageUrl != null) {
                            // read viewModel.imageUrl.get()
                            viewModelImageUrlGet = viewModelImageUrl.get();
                        }
                }
                // 0xa (item or invalidateAll) covers the item's plain fields, which have no
                // listeners. Changes to them show only after a notice from the item or a new item.
                if ((dirtyFlags & 0xaL) != 0) {



                        // The backgrounds come from getMaskBackground for the sold-out text,
                        // getCardBackground for the discount and createCardBackground for the cart
                        // button.
                        if (viewModel != null) {
                            // read viewModel.coverSize
                            viewModelCoverSize = viewModel.coverSize;
                            // read viewModel.cartHeight
                            viewModelCartHeight = viewModel.cartHeight;
                            // read viewModel.cartVisible
                            viewModelCartVisible = viewModel.cartVisible;
                            // read viewModel.getSoldOutBackground()
                            viewModelSoldOutBackground = viewModel.getMaskBackground();
                            // read viewModel.coverDivider
                            viewModelCoverDivider = viewModel.coverDivider;
                            // read viewModel.nameSize
                            viewModelNameSize = viewModel.nameSize;
                            // read viewModel.getDiscountBackground()
                            viewModelDiscountBackground = viewModel.getCardBackground();
                            // read viewModel.product
                            viewModelProduct = viewModel.product;
                            // read viewModel.getCartBackground()
                            viewModelCartBackground = viewModel.createCardBackground();
                            // read viewModel.discountText
                            viewModelDiscountText = viewModel.discountText;
                            // read viewModel.itemWidth
                            viewModelItemWidth = viewModel.itemWidth;
                            // read viewModel.padding
                            viewModelPadding = viewModel.padding;
                            // read viewModel.discountVisible
                            viewModelDiscountVisible = viewModel.discountVisible;
                        }

                        if ((dirtyFlags & 0xaL) != 0) {
                            // the discount text is only checked when the discount is visible
                            if (viewModelDiscountVisible) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // With a null product isSoldOut stays false, so the cart button is enabled
                        // and both sold-out views are hidden.
                        if (viewModelProduct != null) {
                            // read viewModel.product.isSoldOut()
                            viewModelProductIsSoldOut = viewModelProduct.isSoldOut();
                            // read viewModel.product.getShortTitle()
                            viewModelProductShortTitle = viewModelProduct.getShortTitle();
                            // read viewModel.product.getBrandName()
                            viewModelProductBrandName = viewModelProduct.getBrandName();
                        }

                    if((dirtyFlags & 0xaL) != 0) {
                        // the out-of-stock icon is only checked for a sold-out product
                        if(viewModelProductIsSoldOut) {
                                dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x100L;
                            }
                    }
                        // read !viewModel.product.isSoldOut()
                        viewModelProductNotSoldOut = !viewModelProductIsSoldOut;
                }
                // 0xe (price text, item or invalidateAll) re-reads and re-registers the price text
                // field.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.priceText
                            viewModelPriceText = viewModel.priceText;
                        }
                        updateRegistration(2, viewModelPriceText);


                        if (viewModelPriceText != null) {
                            // read viewModel.priceText.get()
                            viewModelPriceTextGet = viewModelPriceText.get();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Fetched again on every cover image rebind and passed twice to setImageUrl below.
                placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        // 0x220 is set only for a sold-out product. The icon URL is fetched again here because the
        // 0x8 read above does not run on an item-only change.
        if ((dirtyFlags & 0x220L) != 0) {

            // read ThemeManager.getInstance().getOutOfStockIcon()
            outOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
            if((dirtyFlags & 0x20L) != 0) {
                        // read StringUtils.hasBlank(outOfStockIcon)
                        outOfStockIconBlank = StringUtils.hasBlank(outOfStockIcon);
                }
                if((dirtyFlags & 0x200L) != 0) {
                        // read StringUtils.isAllNotBlank(outOfStockIcon)
                        outOfStockIconNotBlank = StringUtils.isAllNotBlank(outOfStockIcon);
                }
        }
        // Bit 0x80 is set only when discountVisible is true, so for a hidden discount this stays
        // false and the badge stays hidden whatever its text.
        if ((dirtyFlags & 0x80L) != 0) {

                // read StringUtils.isAllNotBlank(viewModel.discountText)
                discountTextNotBlank = StringUtils.isAllNotBlank(viewModelDiscountText);
        }
        // Example: a sold-out product with a non-blank theme icon makes the icon visible and hides
        // the text, and a blank icon shows the text instead. A product that is not sold out skips
        // both checks, so both stay false and both views are hidden.
        if ((dirtyFlags & 0xaL) != 0) {

                // read viewModel.product.isSoldOut() && StringUtils.isAllNotBlank(outOfStockIcon)
                soldOutIconVisible = viewModelProductIsSoldOut && outOfStockIconNotBlank;
                // read viewModel.discountVisible && StringUtils.isAllNotBlank(viewModel.discountText)
                discountTextVisible = viewModelDiscountVisible && discountTextNotBlank;
                // read viewModel.product.isSoldOut() && StringUtils.hasBlank(outOfStockIcon)
                soldOutTextVisible = viewModelProductIsSoldOut && outOfStockIconBlank;
        }
        // Item-driven sizes, margins, backgrounds, visibilities and texts are applied together
        // whenever bit 0x2 or 0x8 is set.
        if ((dirtyFlags & 0xaL) != 0) {

                XView.setViewWidth(this.rootLayout, viewModelItemWidth);
                XView.setPadding(this.rootLayout, 0, 0, 0, viewModelPadding);
                // coverSize sets both the height and the width of the cover, so the cover is
                // square.
                XView.setViewHeight(this.coverImage, viewModelCoverSize);
                XView.setViewWidth(this.coverImage, viewModelCoverSize);
                // The item's padding is passed as the first and third margin for the tag row,
                // sold-out text, title, price and brand; the title also gets coverDivider as its
                // second margin.
                XView.setMargins(this.tagLayout, viewModelPadding, 0, viewModelPadding, 0);
                ViewBindingAdapter.setBackground(this.soldOutText, viewModelSoldOutBackground);
                XView.setVisibilityBoolean(this.soldOutText, soldOutTextVisible);
                XView.setMargins(this.soldOutText, viewModelPadding, 0, viewModelPadding, 0);
                XView.setVisibilityBoolean(this.soldOutIcon, soldOutIconVisible);
                ViewBindingAdapter.setBackground(this.cartButton, viewModelCartBackground);
                XView.setViewHeight(this.cartButton, viewModelCartHeight);
                XView.setVisibilityBoolean(this.cartButton, viewModelCartVisible);
            // Visibility follows cartVisible, but the button is disabled for a sold-out product.
            this.cartButton.setEnabled(viewModelProductNotSoldOut);
                ViewBindingAdapter.setBackground(this.discountText, viewModelDiscountBackground);
                XView.setVisibilityBoolean(this.discountText, discountTextVisible);
                TextViewBindingAdapter.setText(this.discountText, viewModelDiscountText);
                TextViewBindingAdapter.setText(this.titleText, viewModelProductShortTitle);
                XView.setMargins(this.titleText, viewModelPadding, viewModelCoverDivider, viewModelPadding, 0);
                ColorBindingAdapters.setTextSize(this.titleText, 0, viewModelNameSize);
                XView.setMargins(this.priceText, viewModelPadding, 0, viewModelPadding, 0);
                TextViewBindingAdapter.setText(this.brandText, viewModelProductBrandName);
                XView.setMargins(this.brandText, viewModelPadding, 0, viewModelPadding, 0);
        }
        // Runs only on invalidateAll: click listeners, the sold-out icon image and the promotion
        // colour for price and brand.
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners read this.viewModel at click time, so they need no reattaching when
            // the item changes.
            this.rootLayout.setOnClickListener(mItemClickListener);
                ImageBindingAdapter.setImageUrl(this.soldOutIcon, outOfStockIcon, null, null);
            this.cartButton.setOnClickListener(mCartClickListener);
                ColorBindingAdapters.setTextColor(this.priceText, promotionColor);
                ColorBindingAdapters.setTextColor(this.brandText, promotionColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                ImageBindingAdapter.setImageUrl(this.coverImage, viewModelImageUrlGet, placeholderDrawable, placeholderDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                TextViewBindingAdapter.setText(this.priceText, viewModelPriceTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                HomeBeautyGoodsItem viewModel = this.viewModel;
                // Reading the field once into a local means a concurrent setViewModel cannot swap
                // it to null between the check and the call.
                if (viewModel != null) {
                    viewModel.openDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HomeBeautyGoodsItem viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.addToShopCart();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
