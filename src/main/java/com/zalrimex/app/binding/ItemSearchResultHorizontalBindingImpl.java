/*
 * Binds a SearchResultItem to a horizontal product row of up to 23 mapped views: image, name,
 * store, brand, prices, tags, sold-out and cart icons. Eleven observable slots (0 to 10) each set
 * one dirty bit from 0x1 to 0x400; the view model itself is slot 4 (0x10), and 0x800 marks a full
 * rebind. executeBindings takes and clears the bits under a lock, reads only the marked groups,
 * and combines the values with ThemeManager switches. Each derived branch is recorded in a higher
 * bit that later steps test before they compute visibilities and write views. Clicks on
 * addCartIcon and vipImage go through PositionClickListener into _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.item.SearchResultItem;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.utils.util.StringUtils;
import text.span.builder.CouponText;

public class ItemSearchResultHorizontalBindingImpl extends ProductItemBindingBase implements PositionClickListener.ClickCallback2 {

    /**
     * There are no included layouts, so mapping relies on tagged views and the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_sold_out goes to slot 21 and view_top to slot 22. The private constructor casts
        // bindings[21] to a TextView and bindings[22] to a View for the superclass, so these
        // numbers must match its argument list.
        sViewsWithIds.put(R.id.tv_sold_out, 21);
        sViewsWithIds.put(R.id.view_top, 22);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Views not held by ProductItemBindingBase; the private constructor assigns them and clears
     * their tags.
     */
    @NonNull
    private final android.widget.ImageView discountImage;
    @NonNull
    private final android.widget.ImageView vipImage;
    @NonNull
    private final android.view.View topView;
    @NonNull
    private final android.widget.ImageView newTagImage;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both callbacks are PositionClickListener instances created once in the constructor with ids
     * 2 and 1, which _internalCallbackOnClick uses to tell the two sources apart.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ItemSearchResultHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects up to 23 bound views from root into an array indexed by layout slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots and matches ids 0 to 10 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[22]
            );
        // Each setTag(null) removes the mapping marker left on a view once it has been found.
        this.rootLayout.setTag(null);
        this.outOfStockView.setTag(null);
        this.priceTagLayout.setTag(null);
        this.showTagsLayout.setTag(null);
        this.productImage.setTag(null);
        this.addCartIcon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[13];
        this.cardView.setTag(null);
        this.discountImage = (android.widget.ImageView) bindings[14];
        this.discountImage.setTag(null);
        this.vipImage = (android.widget.ImageView) bindings[19];
        this.vipImage.setTag(null);
        this.topView = (android.view.View) bindings[2];
        this.topView.setTag(null);
        this.newTagImage = (android.widget.ImageView) bindings[4];
        this.newTagImage.setTag(null);
        this.brandText.setTag(null);
        this.nameText.setTag(null);
        this.tagView.setTag(null);
        this.priceText.setTag(null);
        this.convertedPriceText.setTag(null);
        this.referencePriceText.setTag(null);
        this.salesText.setTag(null);
        this.storeNameText.setTag(null);
        this.discountText.setTag(null);
        this.vipPriceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // The listeners are created before invalidateAll, so they exist when the full rebind
        // attaches them.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is in every mask tested in executeBindings, so it alone refreshes every
                // view, including those written only on a full rebind.
                mDirtyFlags = 0x800L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; other ids return false.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.item.SearchResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.SearchResultItem viewModel) {
        // Slot 4 watches the view model itself. Its bit 0x10 is in every item-dependent group
        // mask, so a new item refreshes all of them.
        updateRegistration(4, viewModel);
        this.item = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSoldOut((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.zalrimex.app.item.SearchResultItem) object, fieldId);
            case 5 :
                return onChangePrice((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 6 :
                return onChangeStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeProductPrice((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 8 :
                return onChangeBadgeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeIsVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only a BR._all notification marks the slot; each handler below follows the same rule
        // with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(androidx.databinding.ObservableField<java.lang.String> ProductImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSoldOut(androidx.databinding.ObservableBoolean ProductSoldOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.item.SearchResultItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.databinding.ObservableField<text.span.builder.CouponText> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreName(androidx.databinding.ObservableField<java.lang.String> ViewModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductPrice(androidx.databinding.ObservableField<text.span.builder.CouponText> ProductPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeText(androidx.databinding.ObservableField<java.lang.String> ViewModelBadgeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVip(androidx.databinding.ObservableBoolean ProductIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTag(androidx.databinding.ObservableField<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes made while views are written start a new
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultItem viewModel = item;
        boolean discountShown = false;
        int promotionLightColor = 0;
        int promotionColor = 0;
        String outOfStockIconUrl = null;
        String addCartIconUrl = null;
        String discountTextGet = null;
        String productNameGet = null;
        String storeNameGet = null;
        String imageUrlGet = null;
        double vipPrice = 0.0;
        boolean soldOut = false;
        boolean hasVipPrice = false;
        int statusResId = 0;
        int verticalGap = 0;
        ProductEntity productEntity = null;
        View.OnClickListener itemClickListener = null;
        Drawable borderBackground = null;
        String referencePriceTextGet = null;
        boolean referencePriceTextNotBlank = false;
        String priceTextGet = null;
        boolean showBrandGet = false;
        CouponText brandTextGet = null;
        ObservableField<String> tagText = null;
        String tagTextGet = null;
        boolean tagTextNotBlank = false;
        CouponText convertedPriceGet = null;
        ObservableField<String> salesText = null;
        String salesTextGet = null;
        boolean showTagsGet = false;
        String vipPriceTextGet = null;

        // Discount group, entered on a discountText change, an item change or a full rebind. The
        // theme switch sets 0x8000 when discounts are shown, which later allows the blank check on
        // discountTextGet, or 0x4000 when they are hidden.
        long discountFlags = dirtyFlags & 0x811L;
        if (discountFlags != 0) {
            discountShown = ThemeManager.getInstance().isAppProductListDiscountShown();
            if (discountFlags != 0) {
                if (discountShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // theme values that only change on a full rebind
        if ((dirtyFlags & 0x800L) != 0) {
            promotionLightColor = ThemeManager.getInstance().getPromotionLightColor();
            outOfStockIconUrl = ThemeManager.getInstance().getOutOfStockIcon();
            promotionColor = ThemeManager.getInstance().getPromotionColor();
            addCartIconUrl = ThemeManager.getInstance().getAppProductListAddCartIcon();
        }

        // 0xfff covers bits 0 to 11. Each group below re-registers its slot on an item change so
        // listeners follow the current item's observables; a null item or field unregisters the
        // slot and leaves the value null or false.
        if ((dirtyFlags & 0xfffL) != 0) {

                if ((dirtyFlags & 0x811L) != 0) {
                        // read view.model.discountText
                        ObservableField<String> discountText = (viewModel != null) ? viewModel.discountText : null;
                        updateRegistration(0, discountText);

                        if (discountText != null) {
                            // read view.model.discountText.get()
                            discountTextGet = discountText.get();
                        }
                } // batch finished

                // Product group, entered on an item change or a full rebind. A null item or
                // product leaves soldOut false, vipPrice 0.0 and every product text null.
                long productFlags = dirtyFlags & 0x810L;
                if (productFlags != 0) {

                        if (viewModel != null) {
                            statusResId = viewModel.statusResId;
                            verticalGap = viewModel.verticalGap;
                            productEntity = viewModel.product;
                            itemClickListener = viewModel.getItemClickListener();
                            borderBackground = viewModel.getBorderBackground();
                        }

                        if (productEntity != null) {
                            // read view.model.product.soldOut
                            soldOut = productEntity.isSoldOut();
                            // read view.model.product.storeName
                            storeNameGet = productEntity.getStoreName();
                            // read view.model.product.imageUrl
                            imageUrlGet = productEntity.getImageUrl();
                            // read view.model.product.name
                            productNameGet = productEntity.getName();
                            // read view.model.product.vipPrice
                            vipPrice = productEntity.getVipPrice();
                        }
                        // A sold-out product sets 0x2000000 and 0x2000000000, which enable the
                        // out-of-stock icon checks; otherwise 0x1000000 and 0x1000000000 are set.
                        if (productFlags != 0) {
                            if (soldOut) {
                                dirtyFlags |= 0x2000000L | 0x2000000000L;
                            } else {
                                dirtyFlags |= 0x1000000L | 0x1000000000L;
                            }
                        }
                        // Example: a vipPrice of 12.5 gives true and shows cardView, while 0.0 or
                        // a negative price hides it.
                        hasVipPrice = vipPrice > 0.0;
                } // batch finished

                if ((dirtyFlags & 0x812L) != 0) {

                        // read view.model.referencePriceText
                        ObservableField<String> referencePriceText = (viewModel != null) ? viewModel.referencePriceText : null;
                        updateRegistration(1, referencePriceText);

                        if (referencePriceText != null) {
                            // read view.model.referencePriceText.get()
                            referencePriceTextGet = referencePriceText.get();
                        }
                        // The result of the not-blank check drives referencePriceText visibility
                        // at the end of the method.
                        referencePriceTextNotBlank = StringUtils.isAllNotBlank(referencePriceTextGet);
                } // batch finished

                if ((dirtyFlags & 0x814L) != 0) {

                        // read view.model.priceText
                        ObservableField<String> priceText = (viewModel != null) ? viewModel.priceText : null;
                        updateRegistration(2, priceText);

                        if (priceText != null) {
                            // read view.model.priceText.get()
                            priceTextGet = priceText.get();
                        }
                } // batch finished

                // showBrand is an ObservableBoolean; a null field leaves showBrandGet false and
                // hides brandText.
                if ((dirtyFlags & 0x818L) != 0) {

                        // read view.model.showBrand
                        ObservableBoolean showBrand = (viewModel != null) ? viewModel.showBrand : null;
                        updateRegistration(3, showBrand);

                        if (showBrand != null) {
                            // read view.model.showBrand.get()
                            showBrandGet = showBrand.get();
                        }
                } // batch finished

                if ((dirtyFlags & 0x830L) != 0) {

                        // read view.model.brandText
                        ObservableField<CouponText> brandText = (viewModel != null) ? viewModel.brandText : null;
                        updateRegistration(5, brandText);

                        if (brandText != null) {
                            // read view.model.brandText.get()
                            brandTextGet = brandText.get();
                        }
                } // batch finished

                // tagText group; tagTextNotBlank later drives tagView visibility. The 0x80000000
                // bit tested here is set further down by the tag-layout decision, which repeats
                // this read and branch.
                if ((dirtyFlags & 0x850L) != 0) {

                        // read view.model.tagText
                        tagText = (viewModel != null) ? viewModel.tagText : null;
                        updateRegistration(6, tagText);

                        if (tagText != null) {
                            // read view.model.tagText.get()
                            tagTextGet = tagText.get();
                        }
                        tagTextNotBlank = StringUtils.isAllNotBlank(tagTextGet);

                        if ((dirtyFlags & 0x80000000L) != 0) {
                            if (tagTextNotBlank) {
                                dirtyFlags |= 0x20000L;
                            } else {
                                dirtyFlags |= 0x10000L;
                            }
                        }
                } // batch finished

                if ((dirtyFlags & 0x890L) != 0) {

                        // read view.model.convertedPrice
                        ObservableField<CouponText> convertedPrice = (viewModel != null) ? viewModel.convertedPrice : null;
                        updateRegistration(7, convertedPrice);

                        if (convertedPrice != null) {
                            // read view.model.convertedPrice.get()
                            convertedPriceGet = convertedPrice.get();
                        }
                } // batch finished

                if ((dirtyFlags & 0x910L) != 0) {

                        // read view.model.salesText
                        salesText = (viewModel != null) ? viewModel.salesText : null;
                        updateRegistration(8, salesText);

                        if (salesText != null) {
                            // read view.model.salesText.get()
                            salesTextGet = salesText.get();
                        }
                } // batch finished

                // showTags in slot 9 drives showTagsLayout directly, with no theme switch
                // involved.
                if ((dirtyFlags & 0xa10L) != 0) {

                        // read view.model.showTags
                        ObservableBoolean showTags = (viewModel != null) ? viewModel.showTags : null;
                        updateRegistration(9, showTags);

                        if (showTags != null) {
                            // read view.model.showTags.get()
                            showTagsGet = showTags.get();
                        }
                } // batch finished

                if ((dirtyFlags & 0xc10L) != 0) {

                        // read view.model.vipPriceText
                        ObservableField<String> vipPriceText = (viewModel != null) ? viewModel.vipPriceText : null;
                        updateRegistration(10, vipPriceText);

                        if (vipPriceText != null) {
                            // read view.model.vipPriceText.get()
                            vipPriceTextGet = vipPriceText.get();
                        }
                } // batch finished
        }
        // batch finished
        long cartFlags = dirtyFlags & 0x810L;
        // Cart group: reads the placeholder drawable for the product image and the cart switch.
        // 0x800000 (cart shown) lets inStock be computed; otherwise 0x400000 is set.
        boolean cartShown = false;
        Drawable placeholder = null;
        if (cartFlags != 0) {
                placeholder = ThemeManager.getInstance().getPlaceholderDrawable();
                cartShown = ThemeManager.getInstance().isAppProductListCartShown();

                if (cartFlags != 0) {
                    if (cartShown) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
        }
        // batch finished
        long priceFlags = dirtyFlags & 0x814L;
        // Line-price switch: 0x200000 (shown) enables the priceText blank check, otherwise
        // 0x100000 is set.
        boolean linePriceShown = false;
        if (priceFlags != 0) {
                linePriceShown = ThemeManager.getInstance().isAppProductListLinePriceShown();

                if (priceFlags != 0) {
                    if (linePriceShown) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        // batch finished
        long tagFlags = dirtyFlags & 0x950L;
        // Tag switch for the tag, sales and item groups: 0x8000000 when tags are shown, 0x4000000
        // when hidden. Only the hidden bit leads to reading the new-tag switch.
        if (tagFlags != 0 && tagFlags != 0) {
                if (ThemeManager.getInstance().isAppProductListTagShown()) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
        }
        boolean discountTextNotBlank = false;
        // The blank check runs only when discounts are shown; otherwise discountTextNotBlank stays
        // false.
        if ((dirtyFlags & 0x8000L) != 0) {
                discountTextNotBlank = StringUtils.isAllNotBlank(discountTextGet);
        }
        boolean outOfStockIconBlank = false;
        boolean outOfStockIconNotBlank = false;
        // The out-of-stock icon URL checks run only after the sold-out branch. A blank URL makes
        // outOfStockView visible; a non-blank URL makes newTagImage visible, and newTagImage
        // displays that URL.
        if ((dirtyFlags & 0x2002000000L) != 0) {
                outOfStockIconUrl = ThemeManager.getInstance().getOutOfStockIcon();

                if ((dirtyFlags & 0x2000000L) != 0) {
                    outOfStockIconBlank = StringUtils.hasBlank(outOfStockIconUrl);
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    outOfStockIconNotBlank = StringUtils.isAllNotBlank(outOfStockIconUrl);
                }
        }
        // With the tag switch off, the new-tag switch sets 0x2000, which lets the product's
        // showNewTag be checked, or else 0x1000.
        long newTagFlags = dirtyFlags & 0x4000000L;
        boolean newTagShown = false;
        if (newTagFlags != 0) {
                newTagShown = ThemeManager.getInstance().isAppProductListNewTagShown();
                if (newTagFlags != 0) {
                    dirtyFlags |= newTagShown ? 0x2000L : 0x1000L;
                }
        }
        boolean priceTextNotBlank = false;
        if ((dirtyFlags & 0x200000L) != 0) {
                priceTextNotBlank = StringUtils.isAllNotBlank(priceTextGet);
        }
        boolean inStock = false;
        // inStock is computed only when the cart is shown; otherwise it stays false.
        if ((dirtyFlags & 0x800000L) != 0) {
                inStock = !soldOut;
        }
        boolean discountVisible = false;
        // Example: discounts shown and a discountText of "-20%" give true; with the switch off the
        // result is false whatever the text.
        if ((dirtyFlags & 0x811L) != 0) {
                discountVisible = discountShown ? discountTextNotBlank : false;
        }
        // priceTextNotBlank keeps its value only when the line-price switch is on. Its true case
        // sets 0x800000000, the bit that allows the VIP-price zero check below.
        long linePriceFlags = dirtyFlags & 0x814L;
        if (linePriceFlags != 0) {
                if (!linePriceShown) {
                    priceTextNotBlank = false;
                }
                if (linePriceFlags != 0) {
                    dirtyFlags |= priceTextNotBlank ? 0x800000000L : 0x400000000L;
                }
        } else {
                priceTextNotBlank = false;
        }
        long soldOutFlags = dirtyFlags & 0x810L;
        // inStock also needs the product not to be sold out, and both out-of-stock flags need a
        // sold-out product. A true inStock sets 0x80000 and 0x200000000, which enable the add-cart
        // icon URL checks.
        if (soldOutFlags != 0) {
                // the cart icons need the cart shown and the product in stock
                if (!cartShown) {
                    inStock = false;
                }
                if (!soldOut) {
                    outOfStockIconBlank = false;
                }
                if (!soldOut) {
                    outOfStockIconNotBlank = false;
                }
                if (soldOutFlags != 0) {
                    if (inStock) {
                            dirtyFlags |= 0x80000L | 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L | 0x100000000L;
                    }
                }
        } else {
                // Without a product-group change all three flags are false; the views they feed
                // are written only under 0x810 anyway.
                outOfStockIconNotBlank = false;
                outOfStockIconBlank = false;
                inStock = false;
        }
        boolean newTagVisible = false;
        boolean vipPriceIsZero = false;
        // Re-reads product from the item. newTagVisible needs showNewTag equal to 1.
        // vipPriceIsZero needs the price text shown and a VIP price of exactly 0.0, falling back
        // to the earlier vipPrice when product is null.
        if ((dirtyFlags & 0x800002000L) != 0) {
                if (viewModel != null) {
                    productEntity = viewModel.product;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    int showNewTag = (productEntity != null) ? productEntity.getShowNewTag() : 0;
                    newTagVisible = showNewTag == 1;
                }
                if ((dirtyFlags & 0x800000000L) != 0 && ((productEntity != null) ? productEntity.getVipPrice() : vipPrice) == 0.0) {
                    vipPriceIsZero = true;
                }
        }
        boolean addCartIconNotBlank = false;
        boolean addCartIconBlank = false;
        // Add-cart icon URL checks, gated by the inStock bits. A non-blank URL enables the custom
        // addCartIcon; a blank one enables the default icon held in vipImage.
        if ((dirtyFlags & 0x200080000L) != 0) {
                addCartIconUrl = ThemeManager.getInstance().getAppProductListAddCartIcon();

                if ((dirtyFlags & 0x200000000L) != 0) {
                    addCartIconNotBlank = StringUtils.isAllNotBlank(addCartIconUrl);
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    addCartIconBlank = StringUtils.hasBlank(addCartIconUrl);
                }
        }
        // newTagVisible keeps its value only when the tag switch is off and the new-tag switch is
        // on.
        if ((dirtyFlags & 0x4000000L) == 0 || !newTagShown) {
                newTagVisible = false;
        }
        boolean defaultCartVisible = false;
        boolean customCartVisible = false;
        if ((dirtyFlags & 0x810L) != 0) {
                // Example: cart shown, product in stock and a blank icon URL give
                // defaultCartVisible true and customCartVisible false; a sold-out product gives
                // both false.
                defaultCartVisible = inStock ? addCartIconBlank : false;
                customCartVisible = inStock ? addCartIconNotBlank : false;
        }
        // The price shows only when the price group is dirty, the line price is shown, the text is
        // not blank and the VIP price is zero. Example: text "99" with vipPrice 0.0 is visible,
        // while with vipPrice 5.0 it is hidden.
        boolean priceVisible = (dirtyFlags & 0x814L) != 0 ? (priceTextNotBlank ? vipPriceIsZero : false) : false;
        // Tag-layout decision: the tag switch forces newTagVisible true, and the layout counts as
        // shown if that, the sales-number switch or the label switch holds. Example: tag switch
        // off, no new tag and the sales switch on give tagLayoutShown true. Shown sets 0x80000000,
        // which triggers the tagText re-read.
        long tagLayoutFlags = dirtyFlags & 0x950L;
        boolean tagLayoutShown = false;
        if (tagLayoutFlags != 0) {
                if (ThemeManager.getInstance().isAppProductListTagShown()) {
                    newTagVisible = true;
                }
                if (tagLayoutFlags != 0) {
                    dirtyFlags |= newTagVisible ? 0x20000000L : 0x10000000L;
                }
                boolean tagOrSaleNumShown = newTagVisible ? true : ThemeManager.getInstance().isAppProductListSaleNumShown();
                if ((dirtyFlags & 0x950L) != 0) {
                    dirtyFlags |= tagOrSaleNumShown ? 0x8000000000L : 0x4000000000L;
                }
                tagLayoutShown = tagOrSaleNumShown ? true : ThemeManager.getInstance().isAppProductListLabelShown();
                if ((dirtyFlags & 0x950L) != 0) {
                    if (tagLayoutShown) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
        }
        // Repeats the tagText read and the slot 6 registration now that the layout is known to be
        // shown. A non-blank tag sets 0x20000; a blank one sets 0x10000.
        long tagTextFlags = dirtyFlags & 0x80000000L;
        if (tagTextFlags != 0) {
                if (viewModel != null) {
                    tagText = viewModel.tagText;
                }
                updateRegistration(6, tagText);
                if (tagText != null) {
                    tagTextGet = tagText.get();
                }
                tagTextNotBlank = StringUtils.isAllNotBlank(tagTextGet);
                if (tagTextFlags != 0) {
                    if (tagTextNotBlank) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        boolean tagsNotBlank = false;
        // A blank tag text falls back to salesText: slot 8 is re-registered and salesText is
        // checked for blank.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    salesText = viewModel.salesText;
                }
                updateRegistration(8, salesText);
                if (salesText != null) {
                    salesTextGet = salesText.get();
                }
                tagsNotBlank = StringUtils.isAllNotBlank(salesTextGet);
        }
        // With the layout shown, a non-blank tag text makes this true on its own; without the
        // layout, tagsNotBlank is false. Example: a blank tag with salesText "1k sold" gives true.
        if ((dirtyFlags & 0x80000000L) != 0) {
                if (tagTextNotBlank) {
                    tagsNotBlank = true;
                }
        } else {
                tagsNotBlank = false;
        }
        long priceTagFlags = dirtyFlags & 0x950L;
        // && binds tighter than ?:, so this reads as (flags set and layout shown) ? tagsNotBlank :
        // false.
        boolean priceTagLayoutVisible = priceTagFlags != 0 && tagLayoutShown ? tagsNotBlank : false;
        // batch finished
        if ((dirtyFlags & 0x810L) != 0) {
            // Item-driven views: the root click listener, the product image (passing verticalGap
            // and the placeholder for loading and error), cart, VIP and out-of-stock visibilities,
            // name, store name, the tagView background, and the statusResId value as the text
            // color of convertedPriceText.
            this.rootLayout.setOnClickListener(itemClickListener);
            ViewBindingAdapters.setVisibilityBoolean(this.outOfStockView, outOfStockIconBlank);
            ImageBindingAdapter.setImageRoundUrl(this.productImage, imageUrlGet, verticalGap, placeholder, placeholder, null);
            ViewBindingAdapters.setVisibilityBoolean(this.addCartIcon, customCartVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.cardView, hasVipPrice);
            ViewBindingAdapters.setVisibilityBoolean(this.vipImage, defaultCartVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.newTagImage, outOfStockIconNotBlank);
            TextViewBindingAdapter.setText(this.nameText, productNameGet);
            ViewBindingAdapter.setBackground(this.tagView, borderBackground);
            ColorBindingAdapters.setTextColor(this.convertedPriceText, statusResId);
            TextViewBindingAdapter.setText(this.storeNameText, storeNameGet);
        }
        // batch finished
        if (priceTagFlags != 0) {
            // priceTagLayout visibility comes from the tag decision above.
            ViewBindingAdapters.setVisibilityBoolean(this.priceTagLayout, priceTagLayoutVisible);
        }
        // batch finished
        if ((dirtyFlags & 0xa10L) != 0) {
            // showTagsLayout follows the view model's showTags boolean.
            ViewBindingAdapters.setVisibilityBoolean(this.showTagsLayout, showTagsGet);
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // read view.model.addCartIcon.setOnClickListener(mCallback2)
            this.addCartIcon.setOnClickListener(mCallback2);
            // Full rebind only: icon images, promotion colors, and topView and store-name
            // visibility from the theme. The two click listeners are final, so attaching them here
            // on each full rebind keeps them in place.
            ImageBindingAdapter.setImageUrl(this.addCartIcon, addCartIconUrl, null, null);
            ViewBindingAdapter.setBackground(this.discountImage, Converters.convertColorToDrawable(promotionColor));
            // read view.model.vipImage.setOnClickListener(mCallback1)
            this.vipImage.setOnClickListener(mCallback1);
            // safeUnbox turns a null Boolean from the theme into false.
            ViewBindingAdapters.setVisibilityBoolean(this.topView, ViewDataBinding.safeUnbox(ThemeManager.getInstance().isLayoutStyleFourOrFive()));
            ImageBindingAdapter.setImageUrl(this.newTagImage, outOfStockIconUrl, null, null);
            ViewBindingAdapters.setVisibilityBoolean(this.storeNameText, ThemeManager.getInstance().isListShowStore());
            ViewBindingAdapter.setBackground(this.vipPriceText, Converters.convertColorToDrawable(promotionLightColor));
            this.vipPriceText.setTextColor(promotionColor);
        }
        // batch finished
        if ((dirtyFlags & 0x830L) != 0) {
            // brandText gets its text from slot 5, while its visibility comes from showBrand in
            // slot 3, so each updates on its own change.
            TextViewBindingAdapter.setText(this.brandText, brandTextGet);
        }
        // batch finished
        if ((dirtyFlags & 0x818L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.brandText, showBrandGet);
        }
        // batch finished
        if ((dirtyFlags & 0x850L) != 0) {
            // tagView text and visibility are refreshed together on a tagText or item change.
            TextViewBindingAdapter.setText(this.tagView, tagTextGet);
            ViewBindingAdapters.setVisibilityBoolean(this.tagView, tagTextNotBlank);
        }
        // batch finished
        if ((dirtyFlags & 0x814L) != 0) {
            // priceText visibility uses the combined line-price, blank and VIP-price result
            // computed above.
            ViewBindingAdapters.setVisibilityBoolean(this.priceText, priceVisible);
            TextViewBindingAdapter.setText(this.priceText, priceTextGet);
        }
        // batch finished
        if ((dirtyFlags & 0x890L) != 0) {
            // convertedPriceText gets its text here; its color changes only with the item.
            TextViewBindingAdapter.setText(this.convertedPriceText, convertedPriceGet);
        }
        // batch finished
        if ((dirtyFlags & 0x812L) != 0) {
            // referencePriceText is hidden when its text fails the not-blank check.
            ViewBindingAdapters.setVisibilityBoolean(this.referencePriceText, referencePriceTextNotBlank);
            TextViewBindingAdapter.setText(this.referencePriceText, referencePriceTextGet);
        }
        // batch finished
        if ((dirtyFlags & 0x910L) != 0) {
            // Sets only the sales text; whether it is seen depends on priceTagLayout above.
            TextViewBindingAdapter.setText(this.salesText, salesTextGet);
        }
        // batch finished
        if ((dirtyFlags & 0x811L) != 0) {
            // discountText is visible only if discounts are shown and the text is not blank.
            ViewBindingAdapters.setVisibilityBoolean(this.discountText, discountVisible);
            TextViewBindingAdapter.setText(this.discountText, discountTextGet);
        }
        // batch finished
        if ((dirtyFlags & 0xc10L) != 0) {
            // Sets the vipPriceText text; its background and text color are set only on a full
            // rebind.
            TextViewBindingAdapter.setText(this.vipPriceText, vipPriceTextGet);
        }
        // batch finished
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.item.SearchResultItem viewModel = item;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Id 2 comes from addCartIcon and id 1 from vipImage; both call handleClick on the item,
        // and a click arriving while no view model is set is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
