/*
 * Fills a points-store product card from a PointsIndexProductItem: an image, a link name, a
 * sold-out card, a label and a price line. setProduct stores the item and asks for a rebind, and
 * executeBindings then reads the item's product and soldOut flag and pushes them to the views. No
 * observable fields are registered, so changes inside the item are not seen until setProduct or
 * invalidateAll runs again. Clicks on the link layout reach _internalCallbackOnClick, which
 * forwards them to whichever item is bound at that moment.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.points.IndexEntity;
import com.zalrimex.app.item.PointsIndexProductItem;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.util.ProductSpans;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a PointsIndexProductItem to a product card. Bit 0x1 means a product was set and 0x2
 * means a full invalidation. Bits 0x4 and 0x8 are only ever added inside executeBindings.
 */
public class ItemPointsCenterGoodsBindingImpl extends TextBaseBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor and attached to linkLayout only on a full invalidation,
     * because 0x2 guards that call.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    private final CardView cardOuterInitializers;
    private final LinearLayout linkLayoutInitializers;
    private final ImageView linkImageInitializers;
    private final CardView imageCardInitializers;
    private final TextView linkNameTextInitializers;
    private final TextView labelViewInitializers;

    /**
     * The constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPointsCenterGoodsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers seven tagged views; index 5 goes to the superclass as valueText and
        // the others go to the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemPointsCenterGoodsBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        // There are 0 observer slots, because this binding never calls updateRegistration; this
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
        );
        this.cardOuterInitializers = (CardView) bindings[0];
        this.cardOuterInitializers.setTag(null);
        this.linkLayoutInitializers = (LinearLayout) bindings[1];
        this.linkLayoutInitializers.setTag(null);
        this.linkImageInitializers = (ImageView) bindings[2];
        this.linkImageInitializers.setTag(null);
        this.imageCardInitializers = (CardView) bindings[3];
        this.imageCardInitializers.setTag(null);
        this.linkNameTextInitializers = (TextView) bindings[4];
        this.linkNameTextInitializers.setTag(null);
        this.labelViewInitializers = (TextView) bindings[6];
        this.labelViewInitializers.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set rather than ORed, because 0x2 on its own passes both the 0x2 and the 0x3 tests,
            // so every view is rebound.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            // Only BindingIds.VIEW_MODEL is accepted; any other id returns false.
            setProduct((PointsIndexProductItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable PointsIndexProductItem viewModel) {
        // Only executeBindings and the click callback read this field, so a null item empties the
        // card's values and makes clicks do nothing.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId is not read. The item is read when the click happens, not captured when the
     * listener was attached.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // product != null
        boolean productJavaLangObjectNull = false;
        // product
        PointsIndexProductItem product = this.viewModel;

        productJavaLangObjectNull = (product) != (null);
        if (productJavaLangObjectNull) {
            product.onItemClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PointsIndexProductItem viewModel = this.viewModel;
        String productCurrencySymbol = null;
        CharSequence discountText = null;
        Drawable placeholder;
        boolean soldOut;
        String productLinkName;
        String productLinkImageUrl;

        // 0x3 means a new product or a full invalidation. Without either, every local stays null,
        // false or 0, and the views guarded by 0x3 are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder is read on each product pass and used for both drawable arguments of
            // the image call.
            placeholder = ThemeManager.getInstance().getPlaceholderDrawable();
            IndexEntity.ProductsDTO product;
            if (viewModel != null) {
                product = viewModel.product;
                soldOut = viewModel.soldOut;
            } else {
                product = null;
                soldOut = false;
            }
            // The added bit records which colour the label needs. For example, soldOut true adds
            // 0x8, so the main colour read under 0x4 below is skipped and yields 0.
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8: sold out, 0x4: main color needed for the label background
                if (soldOut) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            int productExchangePoints;
            double productExchangePrice;
            // With no product the price line is still built, from 0 points, a 0.0 price and a null
            // currency symbol.
            if (product != null) {
                productCurrencySymbol = product.getCurrencySymbol();
                discountText = productCurrencySymbol;
                productExchangePrice = product.getExchangePrice();
                productLinkName = product.getLinkName();
                productExchangePoints = product.getExchangePoints();
                productLinkImageUrl = product.getLinkImageUrl();
            } else {
                productLinkName = null;
                productLinkImageUrl = null;
                productExchangePrice = 0.0;
                productExchangePoints = 0;
            }
            // discountText ends up as the result of buildDiscountText, built from the points, the
            // price and the symbol.
            discountText = ProductSpans.buildDiscountText(productExchangePoints, productExchangePrice, productCurrencySymbol);
        } else {
            productLinkName = null;
            productLinkImageUrl = null;
            placeholder = null;
            soldOut = false;
        }
        // read ThemeManager.getInstance().getPromotionColor()
        int productTextViewandroidColorAccentTextViewandroidColorAccentThemeManagerGetInstanceGetPromotionColor = (dirtyFlags & 0x2L) != 0 ? ThemeManager.getInstance().getPromotionColor() : 0;
        // read ThemeManager.getInstance().getMainColor()
        int productTextViewandroidColorYellowThemeManagerGetInstanceGetMainColor = (dirtyFlags & 0x4L) != 0 ? ThemeManager.getInstance().getMainColor() : 0;
        // A sold-out product gets the fixed color_dddddd resource; otherwise the label gets the
        // theme's main colour read under 0x4. For example, setProduct with soldOut false sets 0x1,
        // the 0x3 block adds 0x4, and the main colour is read and becomes the label background.
        int labelBackgroundColor = (dirtyFlags & 0x3L) != 0
                ? (soldOut ? ViewDataBinding.getColorFromResource(this.labelViewInitializers, R.color.color_dddddd) : productTextViewandroidColorYellowThemeManagerGetInstanceGetMainColor)
                : 0;

        // The click listener and the promotion text colour depend on nothing in the item, so they
        // are set only on a full invalidation. setProduct, which sets 0x1, leaves them untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.linkLayoutInitializers.setOnClickListener(mCallback1);
            this.valueText.setTextColor(productTextViewandroidColorAccentTextViewandroidColorAccentThemeManagerGetInstanceGetPromotionColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.setImageUrl(this.linkImageInitializers, productLinkImageUrl, placeholder, placeholder);
            // soldOut is passed directly to setVisibilityBoolean for the image card.
            ViewBindingAdapters.setVisibilityBoolean(this.imageCardInitializers, soldOut);
            TextViewBindingAdapter.setText(this.linkNameTextInitializers, productLinkName);
            // The colour int is wrapped in a drawable and used as the label background.
            ViewBindingAdapter.setBackground(this.labelViewInitializers, Converters.convertColorToDrawable(labelBackgroundColor));
            TextViewBindingAdapter.setText(this.valueText, discountText);
        }
    }
}
