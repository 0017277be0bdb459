/*
 * Holds the state and click handlers for a product detail bottom bar. The constructor derives
 * canAddToCart, canBuy and the bottom text from stock status and the theme's stock-alert setting,
 * then picks the favorite icon. onViewBound creates the quantity badge, tints the icons and colors
 * the button shadow, all of which need the bound binding. The click listeners run Action fields
 * that the owner assigns. Each checks its action for null, and the add-to-cart and buy listeners
 * also check the matching flag.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.binding.DetailPanelBinding;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Action;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

/**
 * 商品详情底部ViewModel
 */
public class ProductDetailFooterVModel extends BaseViewModel<BindingHolder<DetailPanelBinding>> {

    // 底部text
    public ObservableField<String> bottomText = new ObservableField<>();
    // 是否可以加购
    public ObservableBoolean canAddToCart = new ObservableBoolean();
    // 是否可以购买
    public ObservableBoolean canBuy = new ObservableBoolean();
    // 是否已经收藏
    public ObservableBoolean isFavorite = new ObservableBoolean();
    // 收藏icon
    public ObservableField<String> favoriteIcon = new ObservableField<>();
    // 收藏图
    public ObservableField<Drawable> favoriteDrawable = new ObservableField<>();
    // 首页点击
    public Action homeAction;
    /**
     * Runs when the service icon is tapped. While null, taps do nothing.
     */
    public Action serviceAction;
    // 购物车点击
    public Action cartAction;
    // 加入购物车点击
    public Action addToCartAction;
    // 立即购买点击
    public Action buyNowAction;

    /**
     * Created in onViewBound and null before that, so setQuantity calls made earlier are dropped.
     */
    private BadgeViewModel quantitySelector;

    public ProductDetailFooterVModel(ProductDetailEntity item, boolean favorite) {
        // Out of stock with stock alerts on shows the alert text and allows only the buy action.
        // Out of stock with alerts off allows neither. In stock allows only add to cart.
        if (item.isUnderStack()) {
            canAddToCart.set(false);
            if (ThemeManager.getInstance().isAlertStockEnabled()) {
                bottomText.set(getString(R.string.str_stock_alert));
                canBuy.set(true);
            } else {
                bottomText.set(getString(R.string.str_stockout));
                canBuy.set(false);
            }
        } else {
            bottomText.set(getString(R.string.str_add_to_cart));
            canAddToCart.set(true);
            canBuy.set(false);
        }
        isFavorite.set(favorite);
        // Sets both the local drawable and the theme icon string to match isFavorite.
        updateFavoriteIcon();
    }

    private BadgeViewModel createQuantitySelector() {
        BadgeViewModel viewModel = new BadgeViewModel();
        // Configures the badge with a maximum of 99 and setShowPlus(false).
        viewModel.setMaxCount(99);
        viewModel.setShowPlus(false);
        return viewModel;
    }

    private void updateButtonColor() {
        // Grey only when neither action is allowed, which is out of stock with stock alerts off.
        // Otherwise the theme's promotion color.
        if (!canAddToCart.get() && !canBuy.get()) {
            applyShadowColor(ResourceHelper.getColor(R.color.color_bbbbbb));
        } else {
            // 促销颜色
            applyShadowColor(ThemeManager.getInstance().getPromotionColor());
        }
    }

    private void updateIconColors() {
        // Each of the three icons is tinted grey only when the theme leaves its custom icon blank.
        // A null theme leaves all of them untinted.
        int color3 = getColor(R.color.color_666666);
        ThemeTable theme = ThemeManager.getInstance().getTheme();
        if (theme != null) {
            if (StringUtils.hasBlank(theme.appDetailPageHomeIcon)) {
                getViewInterface().getBinding().firstImage.setColorFilter(color3);
            }
            if (StringUtils.hasBlank(theme.appDetailPageServiceIcon)) {
                getViewInterface().getBinding().secondImage.setColorFilter(color3);
            }
            if (StringUtils.hasBlank(theme.appDetailPageCartIcon)) {
                getViewInterface().getBinding().thirdImage.setColorFilter(color3);
            }
        }
    }

    private void applyShadowColor(int color) {
        // Reads the binding, so it is only usable once the view is bound.
        getShadowLayout().setShadowColor(color);
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowContainer;
    }

    /**
     * Call again after changing isFavorite. The drawable and icon string are not updated on their
     * own.
     */
    public void updateFavoriteIcon() {
        if (isFavorite.get()) {
            favoriteDrawable.set(getDrawable(R.drawable.ic_collect_had));
            favoriteIcon.set(ThemeManager.getInstance().getTheme().appDetailFavoriteIcon);
        } else {
            favoriteDrawable.set(getDrawable(R.drawable.ic_collect_not));
            favoriteIcon.set(ThemeManager.getInstance().getTheme().appDetailNotInFavoriteIcon);
        }
    }

    /**
     * 加入购物车
     */
    public View.OnClickListener getAddToCartListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // When the flag is off the tap is dropped silently. An exception from the action
                // is printed, not rethrown.
                if (!canAddToCart.get()) {
                    return;
                }
                if (addToCartAction != null) {
                    try {
                        addToCartAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * 立即购买
     */
    public View.OnClickListener getBuyNowListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Same gate as add to cart, but using canBuy.
                if (!canBuy.get()) {
                    return;
                }
                if (buyNowAction != null) {
                    try {
                        buyNowAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getHomeListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // No flag check here: home, service and cart taps run whenever their action is
                // set.
                if (homeAction != null) {
                    try {
                        homeAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getServiceListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (serviceAction != null) {
                    try {
                        serviceAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getCartListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (cartAction != null) {
                    try {
                        cartAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public void setQuantity(int count) {
        if (null == quantitySelector)
            return;
        quantitySelector.setCount(count);
    }

    @Override
    public void onViewBound(View view) {
        // The badge must exist before ViewPagerBinder.bind attaches it to the toolbar. The color
        // steps read the binding, which is only available from this point.
        quantitySelector = createQuantitySelector();
        ViewPagerBinder.bind(getViewInterface().getBinding().toolbar, this, quantitySelector);
        updateIconColors();
        updateButtonColor();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_detail_footer;
    }

    /**
     * Builds a state-list background: a promotion-colored rounded shape normally and a grey one
     * when disabled, both using the dp_20 corner size.
     */
    public Drawable createBackgroundDrawable() {
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        builder.disabled(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_bbbbbb),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        return builder.build();
    }
}
