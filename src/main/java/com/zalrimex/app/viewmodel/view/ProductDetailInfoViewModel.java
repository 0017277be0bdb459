/*
 * Backs a points product detail screen: an auto-playing image banner with a "current / total"
 * counter, the product name and currency, exchange description lines, and a bottom margin that
 * depends on the link type. The constructor stores the data and sets the selected-attribute text.
 * onViewBound builds the banner, copies the product fields into observables and installs a scroll
 * listener that forwards scrollY. Changing the banner page updates the counter, and tapping an
 * image opens a preview at that index. The owner sets onBuyAction and scrollListener, and
 * exceptions from either are printed and swallowed.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ProductDetailBindingBase;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.ui.PriceFormatter;
import com.zalrimex.app.view.activity.ImagePreviewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.BannerViewModel;
import io.pritatec.viewmodel.common.ImageViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductDetailInfoViewModel extends BaseViewModel<BindingHolder<ProductDetailBindingBase>> {
    /**
     * Counter text in the form "current / total", with the separator drawn at 0.81 of the normal
     * size.
     */
    public ObservableField<text.span.builder.CouponText> pageText = new ObservableField<>();
    public ObservableBoolean hasMultipleImages = new ObservableBoolean(false);
    public Action onBuyAction;
    public Consumer<Integer> scrollListener;
    public ObservableField<String> currencySymbol = new ObservableField<>();
    public ObservableField<ProductDetailData> productData = new ObservableField<>();
    /**
     * Starts as "1" but the constructor always replaces it with the attribute or formatted text.
     */
    public ObservableField<String> quantity = new ObservableField<>("1");
    public ObservableField<String> productName = new ObservableField<>();
    public ObservableBoolean hasExchangeDesc = new ObservableBoolean();
    public ObservableBoolean hasProductDesc = new ObservableBoolean();
    public ObservableField<String> exchangeDesc = new ObservableField<>();
    public ObservableBoolean isLinkTypeOne = new ObservableBoolean();
    public ObservableField<String> couponExpireText = new ObservableField<>();
    public ObservableInt bottomMargin = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));

    public ProductDetailInfoViewModel(ProductDetailData data, SelectAttrEntity attrInfo) {
        productData.set(data);
        // When discounts are shown, the text comes from the selected attributes; otherwise it is
        // the str_product_select_value string formatted with 0.
        if (data.getProduct().isShowDiscount()) {
            quantity.set(PriceFormatter.formatSelectedAttrs(attrInfo));
        } else {
            quantity.set(getFormattedString(R.string.str_product_select_value, 0));
        }
    }

    private BannerViewModel createBannerAdapter(@Nonnull ArrayList<String> images) {
        List<BaseViewModel> bannerItems = new ArrayList<>();
        // Creates one banner item per URL, in list order; each item keeps its index so a click can
        // open the preview at the same image.
        for (int i = 0, size = images.size(); i < size; i++) {
            bannerItems.add(createBannerItem(images, i));
        }
        BannerViewModel.Builder builder = new BannerViewModel.Builder(this);
        // Banner is 375dp high and loops endlessly, turning every 4000 ms.
        builder.setHeightRes(R.dimen.dp_375);
        builder.setAutoPlay(true);
        builder.setLoop(true);
        builder.setInterval(4000);
        builder.setItems(bannerItems);
        // The listener gives a zero-based page index, and onPageChanged adds 1 for display.
        builder.setOnPageSelectedListener(i -> onPageChanged(images, i));
        return builder.build();
    }

    private void loadImages() {
        ProductDetailData item = productData.get();
        // Returns without binding a banner when there is no data or the image list is null, and
        // pageText then stays unset. Reading getProduct() here assumes the product is present.
        if (item == null || item.getProduct().getImages() == null) {
            return;
        }
        ArrayList<String> pictures = item.getProduct().getImages();
        // The flag is true only for two or more images. The counter starts at page 1, so 3 images
        // show "1 / 3".
        hasMultipleImages.set(pictures.size() > 1);
        text.span.builder.CouponText pageText = buildPageText(1, pictures.size());
        this.pageText.set(pageText);
        ViewPagerBinder.bind(getViewInterface().getBinding().bannerContainer, this, createBannerAdapter(pictures));
    }

    private void loadAll() {
        // All three steps read or bind through the view, so loadAll runs only from onViewBound;
        // the order is banner first, then text fields, then the scroll hook.
        loadImages();
        bindProductInfo();
        bindScrollListener();
    }

    private void onPageChanged(ArrayList<String> images, int position) {
        text.span.builder.CouponText pageText = buildPageText(position + 1, images.size());
        this.pageText.set(pageText);
    }

    private ImageViewModel createBannerItem(ArrayList<String> images, int index) {
        ImageViewModel.ImageViewModelBuilder builder = new ImageViewModel.ImageViewModelBuilder();
        builder.setWidth(-1);
        builder.setHeight(-1);
        builder.setPlaceHolder(ThemeManager.getInstance().getPlaceholderDrawable());
        builder.setErrorHolder(ThemeManager.getInstance().getPlaceholderDrawable());
        builder.setUrl(images.get(index));
        builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Captures the item's index and the full URL list, so the preview opens on the tapped
        // image and can page through all of them.
        builder.setOnClickListener(view -> onImageClick(index, images, view));
        return builder.build();
    }

    @SensorsDataInstrumented
    private void onImageClick(int index, ArrayList<String> images, View view) {
        // Opens the preview first, then reports the click to Sensors Data for the tapped view.
        ImagePreviewActivity.start(getContext(), index, images);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private text.span.builder.CouponText buildPageText(int current, int total) {
        text.span.builder.CouponText text = new text.span.builder.CouponText();
        text.append(String.valueOf(current));
        text.append(" / ", new RelativeSizeSpan(0.81f));
        text.append(String.valueOf(total));
        return text;
    }

    /**
     * Each scroll event forwards only the vertical offset, and a missing listener is checked on
     * every event. Listener exceptions are printed so scrolling continues.
     */
    private void bindScrollListener() {
        ProductDetailBindingBase viewInterface = getViewInterface().getBinding();
        viewInterface.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollListener != null) {
                    try {
                        scrollListener.accept(scrollY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void bindProductInfo() {
        ProductDetailData item = productData.get();
        if (item == null) {
            return;
        }
        ProductDetailEntity product = item.getProduct();
        productName.set(product.getName());
        currencySymbol.set(product.getCurrencySymbol());
        List<String> data = product.getExchangeDesc();
        // Joins the lines with newlines and no trailing newline, so ["a", "b"] becomes "a\nb". The
        // flag is only ever set to true here, so a later bind with empty lines does not clear it.
        if (data != null && data.size() > 0) {
            StringBuilder ex = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                ex.append(data.get(i));
                if (i != data.size() - 1) {
                    ex.append("\n");
                }
            }
            exchangeDesc.set(ex.toString());
            hasExchangeDesc.set(true);
        }

        String productDesc = product.getProductDesc();
        // Only the flag is set from the description; the text itself is not stored in this view
        // model.
        if (StringUtils.isAllNotBlank(productDesc)) {
            hasProductDesc.set(true);
        }

        // Link type 1 sets the flag and type 2 clears it and copies the coupon's expiry text when
        // a coupon is present. Any other type leaves the flag as it was, false by default.
        if (product.getLinkType() == 1) {
            isLinkTypeOne.set(true);
        } else if (product.getLinkType() == 2) {
            isLinkTypeOne.set(false);
            if (item.getCoupon() != null) {
                couponExpireText.set(item.getCoupon().getExpiredTimeText());
            }
        }

        // The margin is 0 for link type 1 and -60dp in every other case, including unknown link
        // types.
        if (isLinkTypeOne.get()) {
            bottomMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
        } else {
            bottomMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_n60));
        }
    }

    /**
     * Builds a new bordered drawable with a 16dp radius from the 333333 and 80ffffff colors on
     * every call.
     */
    public Drawable getRoundBackground() {
        return DrawableFactory.createBorderDrawable(ResourceHelper.getColor(R.color.color_333333),
                ResourceHelper.getColor(R.color.color_80ffffff),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_16));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_points_product_detail_info;
    }

    @Override
    public void onViewBound(View view) {
        loadAll();
    }

    public View.OnClickListener getBackClickListener() {
        // The click runs onBuyAction when it is set; an exception from the action is printed and
        // swallowed.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onBuyAction != null) {
                    try {
                        onBuyAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Always formats the given attributes, regardless of the isShowDiscount choice made in the
     * constructor.
     */
    public void onAttrSelected(SelectAttrEntity attrs) {
        quantity.set(PriceFormatter.formatSelectedAttrs(attrs));
    }
}
