/*
 * Shows one product in a round-table detail list, with the price texts formatted in the
 * constructor and the tag row and title border built in onViewBound. Tags show at most two entries
 * in total, drawn first from sale tags and then from coupon tags. A click opens product detail,
 * records a table click event, and then runs an optional Action whose exceptions are printed and
 * swallowed.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.binding.AbstractProductItemBinding;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;
import com.zalrimex.app.viewmodel.view.DividerViewModel;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.TextViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.holder.ViewModelBindingHolder;
import io.reactivex.functions.Action;

import org.json.JSONObject;

public class RoundTableProductItemViewModel extends BaseViewModel<ViewModelBindingHolder<AbstractProductItemBinding>> {

    /**
     * Only set when the product says to show a discount; otherwise it stays null.
     */
    public ObservableField<String> discountText = new ObservableField<>();
    public ObservableField<text.span.builder.CouponText> priceText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    public ProductEntity product;
    public boolean collapsed = false;
    public Action clickAction;

    /**
     * Both constructors format the same fields the same way; the three-argument one also stores
     * the click action.
     */
    public RoundTableProductItemViewModel(int tableId, ProductEntity product) {
        new ObservableBoolean(false);
        this.product = product;
        if (product.isShowDiscount()) {
            discountText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
        }
        this.priceText.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency(), 0.73f));
        this.subtitleText.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        // Only filled when the theme shows reference prices; the currency prefix and reference
        // price are joined as strings before formatting.
        if (ThemeManager.getInstance().isCnyShown()) {
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + product.getReferencePrice()));
        }
    }

    public RoundTableProductItemViewModel(int tableId, ProductEntity product, Action clickAction) {
        new ObservableBoolean(false);
        this.product = product;
        this.clickAction = clickAction;
        if (product.isShowDiscount()) {
            discountText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
        }
        this.priceText.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency(), 0.73f));
        this.subtitleText.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        if (ThemeManager.getInstance().isCnyShown()) {
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + product.getReferencePrice()));
        }
    }

    private TextView getTitleView() {
        return getViewInterface().getBinding().nameView;
    }

    /**
     * A new drawable is made for each tag, in the current promotion colour with 2dp corners.
     */
    private Drawable getTagBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }
    private FlexboxLayout getTagLayout() {
        return getViewInterface().getBinding().tagLayout;
    }

    /**
     * Zero width and 6dp height; it follows each sale tag in the flexbox.
     */
    private DividerViewModel createSpacer() {
        DividerViewModel dividerViewModel = new DividerViewModel();
        dividerViewModel.setWidth(0);
        dividerViewModel.setHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        return dividerViewModel;
    }

    /**
     * Sale tags render as single-line white 11sp text on the promotion-colour background, with 3dp
     * side padding, ellipsized at the end and vertically centred at full row height.
     */
    private TextViewModel createTagView(String tag) {
        TextViewModel.TextViewModelBuilder builder = new TextViewModel.TextViewModelBuilder();
        builder.setContent(tag);
        builder.setTextSizeRes(R.dimen.font_11);
        builder.setTextColor(Color.WHITE);
        builder.setPaddingLeftRes(R.dimen.dp_3);
        builder.setPaddingRightRes(R.dimen.dp_3);
        builder.setMaxWidth(R.dimen.dp_55);
        builder.setEllipsize(TextUtils.TruncateAt.END);
        builder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setBackground(getTagBackground());

        return builder.build();
    }

    public Drawable getMaskDrawable() {
        return DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000));
    }

    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Navigation comes first, then tracking, then the optional action. Action.run
                // declares Exception, so failures are printed and the click still completes.
                ProductDetailActivity.start(getContext(), product.getId());
                trackProductClick();
                if (clickAction != null) {
                    try {
                        clickAction.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public void onViewBound(View view) {
        // Runs on every bind, so a recycled view gets the current theme colour and fresh tags.
        applyBackground();
        bindTags();
    }

    private void applyBackground() {
        getTitleView().setBackground(DrawableFactory.createDefaultBorderDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)));
    }

    /**
     * Adds at most two tags in total. Up to two sale tags come first, each followed by a spacer,
     * then coupon tags fill the remaining slots with no spacer. Sale [A] with coupon [C, D] gives
     * A, spacer, C. Sale [] with coupon [C, D] gives C, D. Sale [A, B] shows no coupons.
     */
    private void bindTags() {
        getTagLayout().removeAllViews();
        int tagCount = 0;
        if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
            ViewPagerBinder.bind(getTagLayout(), this, createTagView(product.getSaleTags().get(0)));
            ViewPagerBinder.bind(getTagLayout(), this, createSpacer());
            tagCount++;
            if (product.getSaleTags().size() > 1) {
                ViewPagerBinder.bind(getTagLayout(), this, createTagView(product.getSaleTags().get(1)));
                ViewPagerBinder.bind(getTagLayout(), this, createSpacer());
                tagCount++;
            }
        }
        if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
            if (tagCount < 2) {
                ProductTagViewModel textViewModel = new ProductTagViewModel(product.getCouponTags().get(0), R.dimen.dp_98);
                textViewModel.setPaddingHorizontal(R.dimen.dp_18);
                textViewModel.setTextSize(R.dimen.font_11);
                ViewPagerBinder.bind(getTagLayout(), this, textViewModel);
                if (product.getCouponTags().size() > 1) {
                    // With one coupon already added, this is true only when no sale tag was shown,
                    // so the second coupon needs both slots to have been free.
                    if ((tagCount + 1) < 2) {
                        textViewModel = new ProductTagViewModel(product.getCouponTags().get(1), R.dimen.dp_98);
                        textViewModel.setPaddingHorizontal(R.dimen.dp_18);
                        textViewModel.setTextSize(R.dimen.font_11);
                        ViewPagerBinder.bind(getTagLayout(), this, textViewModel);
                    }
                }
            }
        }
    }

    /**
     * The table id and title come from the product entity; exceptions from JSON building or
     * tracking are printed and ignored.
     */
    private void trackProductClick() {
        if (product == null)
            return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("table_id", product.getTable_id());
            properties.put("table_title", product.getTable_title());
            properties.put("product_id", product.getId());
            SensorsTracker.trackClickTableDetailProduct(properties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_detail_product;
    }
}
