/*
 * Binds one order line item: product name and price spans, attribute tags, child pack rows and the
 * after-sale actions. onViewBound fills the tag and pack containers from the bound layout, then
 * derives the after-sale state. It caches the status and master id in private fields that
 * openPostSaleDetail reads later. The type value picks regular or points handling for both the
 * price text and the detail screen, with 3 selecting points. Click handlers open product detail,
 * start an after-sale application or show an existing after-sale record.
 */
package com.zalrimex.app.item;

import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.binding.ItemOrderProductBinding;
import com.zalrimex.app.entity.OrderEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ProductSpans;
import com.zalrimex.app.view.activity.ApplyPostSaleLogisticActivity;
import com.zalrimex.app.view.activity.ApplyPostSaleTypeActivity;
import com.zalrimex.app.view.activity.PointsProductDetailActivity;
import com.zalrimex.app.view.activity.PostSaleDetailActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.widget.BorderedTagSpan;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import text.span.builder.CouponText;

public class OrderProductItem extends BaseViewModel<BindingHolder<ItemOrderProductBinding>> {

    public  ObservableField<OrderEntity.Item> item = new ObservableField<>();
    public ObservableField<String> productName = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean();
    /**
     * Defaults to 1. A value of 3 selects points pricing and the points detail screen; any other
     * value selects the regular ones.
     */
    public ObservableInt type = new ObservableInt(1);


    public ObservableField<String> rmaStatusText = new ObservableField<>();
    /**
     * showAction is the OR of the apply and detail flags and is set only in updateRmaState.
     */
    public ObservableBoolean showAction = new ObservableBoolean(false);
    public ObservableBoolean showRmaApply = new ObservableBoolean(false);
    public ObservableBoolean showRmaDetail = new ObservableBoolean(false);

    /**
     * Cached by updateRmaState; they stay at false and 0 until the view is first bound.
     */
    private boolean showRma;
    private int rmaStatus;
    private int rmaMasterId;
    private String source;
    private String saleType;
    private OrderProductItem() {

    }

    private ProductTagItem createAttributeItem(String tag) {
        return new ProductTagItem(tag);
    }

    /**
     * Valid only once a view is bound, since it reads the binding through the view interface.
     */
    private FlexboxLayout getAttrContainer() {
        return getViewInterface().getBinding().tagsLayout;
    }

    /**
     * Clears the container first, so rebinding the same item does not stack duplicate pack rows.
     */
    private void addChildItems() {
        getChildContainer().removeAllViews();
        if (item.get().getChildren() != null) {
            for (OrderEntity.Item.Child i : item.get().getChildren()) {
                ViewPagerBinder.bind(getChildContainer(), this, new OrderProductPackItem(i));
            }
        }
    }

    /**
     * When children exist, only the first child's status, master id and flag are used for the
     * whole line. Apply is shown for a non-sample item whose status is 0, 3 or 9, whose flag is 1
     * and whose theme entry is enabled. Detail is shown for any non-zero status with the entry
     * enabled. For example, status 6 with flag 1 gives apply false, detail true and action true.
     */
    private void updateRmaState() {
        // 没有子项时使用item的
        int rmaStatus = 0;
        int rmaMasterId = 0;
        boolean showRma = false;
        if (item.get().getChildren() != null && item.get().getChildren().size() > 0) {
            rmaStatus = item.get().getChildren().get(0).getRmaStatus();
            rmaMasterId = item.get().getChildren().get(0).getRmaMasterId();
            showRma = item.get().getChildren().get(0).getIsShowRma() == 1;
        } else {
            rmaStatus = item.get().getRmaStatus();
            rmaMasterId = item.get().getRmaMasterId();
            showRma = item.get().getIsShowRma() == 1;
        }

        this.rmaStatus = rmaStatus;
        this.rmaMasterId = rmaMasterId;
        this.showRma = showRma;
        setRmaStatusText(rmaStatus);

        boolean serviceable = rmaStatus == 3 || rmaStatus == 9 || rmaStatus == 0;
        boolean isSample = !TextUtils.isEmpty(item.get().getFreeSample());
        showRmaApply.set(!isSample && serviceable && showRma && ThemeManager.getInstance().isOpenEntryEnabled());
        showRmaDetail.set(rmaStatus != 0 && ThemeManager.getInstance().isOpenEntryEnabled());

        showAction.set(showRmaApply.get() || showRmaDetail.get());
    }


    /**
     * The resource suffixes do not follow the status numbers (3 uses txt_9, 4 uses txt_3, 8 uses
     * txt_4, 9 uses txt_8), so keep this table intact when adding statuses. Status 0, or any value
     * outside 1 to 9, leaves the text empty.
     */
    private void setRmaStatusText(int rmaStatus) {
        String statusText = "";
        switch (rmaStatus) {
            case 1:
                statusText = getString(R.string.rma_status_txt_1);
                break;
            case 2:
                statusText = getString(R.string.rma_status_txt_2);
                break;
            case 3:
                statusText = getString(R.string.rma_status_txt_9);
                break;
            case 4:
                statusText = getString(R.string.rma_status_txt_3);
                break;
            case 5:
                statusText = getString(R.string.rma_status_txt_5);
                break;
            case 6:
                statusText = getString(R.string.rma_status_txt_6);
                break;
            case 7:
                statusText = getString(R.string.rma_status_txt_7);
                break;
            case 8:
                statusText = getString(R.string.rma_status_txt_4);
                break;
            case 9:
                statusText = getString(R.string.rma_status_txt_8);
                break;
        }
        this.rmaStatusText.set(statusText);
    }

    /**
     * Clears the container first, like the child container. Each tag reads "name：value" with a
     * full-width colon.
     */
    private void addAttributes() {
        getAttrContainer().removeAllViews();
        if (item.get().getAttributes() != null) {
            for (OrderEntity.Item.Attribute i : item.get().getAttributes()) {
                ViewPagerBinder.bind(getAttrContainer(), this, createAttributeItem(i.getName() + "：" + i.getValue()));
            }
        }

    }

    private LinearLayout getChildContainer() {
        return getViewInterface().getBinding().infoLayout;
    }


    /**
     * With no item the span is empty. A blank free-sample label gives just the product name;
     * otherwise the label comes first as a bordered tag in the theme's promotion color.
     */
    public CouponText getFreeSampleHint() {

        CouponText couponText = new CouponText();

        if(item.get() != null){
            if (StringUtils.hasBlank(item.get().getFreeSample())) {
                couponText.append(item.get().getProductName());
            } else {
                couponText.appendStyled(item.get().getFreeSample(),new BorderedTagSpan(ThemeManager.getInstance().getPromotionColor()));
                couponText.append(item.get().getProductName());
            }
        }
        return couponText;
    }


    public void openProductDetail() {
        if (type.get() != 3) {
            ProductDetailActivity.start(getContext(), item.get().getProductId());
        } else {
            PointsProductDetailActivity.start(getContext(), item.get().getPointsProductId());
        }
    }

    public void applyPostSale() {
        ApplyPostSaleTypeActivity.startForAdd(getContext(), source, item.get().getProductId(),saleType);
    }

    /**
     * Status 6 opens the logistics form for the after-sale record; any other status opens its
     * detail page. Both use the master id cached during binding, which is 0 before the first bind.
     * Exceptions from starting either screen are caught here.
     */
    public void openPostSaleDetail() {
        try{
            if (rmaStatus == 6) {
                ApplyPostSaleLogisticActivity.startForResult(getContext(), rmaMasterId);
            } else {
                PostSaleDetailActivity.start(getContext(), rmaMasterId);
            }
        }
        catch (Exception e)
        {
            e.getStackTrace();
        }

    }

    @Override
    public void onViewBound(View itemView) {
        // All three read the bound layout or the current item, so they run on each bind rather
        // than once in the constructor.
        addChildItems();
        addAttributes();
        updateRmaState();

    }

    /**
     * For type 3, the text comes from the points discount builder with used points, price and the
     * productName value. Otherwise, the productName value is drawn at three quarters size in front
     * of the formatted price.
     */
    public CouponText getPriceSpan(){

            if(type.get() == 3){

                return ProductSpans.buildDiscountText(item.get().getUsedPoints(),item.get().getPrice(),productName.get());

            }else {

                CouponText span = new CouponText();
                span.appendStyled(productName.get(),new RelativeSizeSpan(0.75f));
                span.append(PriceFormatter.formatPriceString(item.get().getPrice()));
                return span;
            }


    }

    /**
     * Leaves checked false and saleType null; applyPostSale then passes that null saleType on.
     */
    public OrderProductItem(OrderEntity.Item item ,String productName,int type,String source){

        this.item.set(item);
        this.productName.set(productName);
        this.type.set(type);
        this.source = source;
    }


    public OrderProductItem(OrderEntity.Item item, String productName, boolean checked,int type,String source,String saleType){
        this.item.set(item);
        this.productName.set(productName);
        this.checked.set(checked);
        this.type.set(type);
        this.source = source;
        this.saleType = saleType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_product;
    }

}
