/*
 * Shows an asset message, such as a coupon notice, in the message list. The entity is wrapped in
 * an ObservableField. The coupon amount text is built from the entity's key/value attributes, and
 * a tap opens the page that the message's link fields describe.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewOnlyBinding;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;

public class MessageAssetViewModel extends BaseViewModel<BindingHolder<ViewOnlyBinding>> {
    public ObservableField<MessageListEntity.MessageEntity> messageEntity;

    public MessageAssetViewModel(MessageListEntity.MessageEntity messageEntity) {
        this.messageEntity = new ObservableField<>();
        this.messageEntity.set(messageEntity);
    }

    @Override
    public void onViewBound(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_asset;
    }

    /**
     * Scans every attribute and keeps the last value seen for each of the three known keys,
     * ignoring all other keys. A String switch throws NullPointerException on a null key, so each
     * key must be non-null.
     */
    public String getCouponPriceText() {
        String currencySymbol = "";
        String couponValue = "";
        String couponValueStr = "";
        if (null != messageEntity.get() && null != messageEntity.get().getAttrs()) {
            for (MessageListEntity.MessageEntity.Attr attr : messageEntity.get().getAttrs()) {
                switch (attr.getKey()) {
                    case "coupon_value_str":
                        couponValueStr = attr.getValue();
                        break;
                    case "currency_symbol":
                        currencySymbol = attr.getValue();
                        break;
                    case "coupon_value":
                        couponValue = attr.getValue();
                        break;
                }
            }
        }

        // When hasBlank reports the preformatted coupon_value_str as blank (it stays empty if that
        // attribute is absent), the text falls back to symbol plus value. For example,
        // currency_symbol "$" and coupon_value "5" give "$5". Otherwise coupon_value_str is
        // returned as is.
        if (StringUtils.hasBlank(couponValueStr)) {
            return currencySymbol + couponValue;
        }
        return couponValueStr;
    }

    /**
     * Routes by the message's link type, link id and category name, and does nothing when no
     * entity is held.
     */
    public void openLink() {
        if (null != messageEntity.get()) {
            PageRouter.openPage(getContext(),
                    messageEntity.get().getLinkType(),
                    messageEntity.get().getLinkId(),
                    messageEntity.get().getCategoryName()
            );
        }
    }
}
