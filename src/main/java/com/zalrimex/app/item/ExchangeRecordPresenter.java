/*
 * Presents one points exchange record. It maps the record's order status to a localized label and
 * opens the order detail screen for records that link to an order.
 */
package com.zalrimex.app.item;

import android.content.Context;
import android.text.TextUtils;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.points.ExchangeRecordEntity;
import com.zalrimex.app.view.activity.OrderDetailActivity;

public class ExchangeRecordPresenter {


    private Context context;

    public ExchangeRecordPresenter(ExchangeRecordEntity.RowsDTO bannerEntity, Context context) {
        this.record = bannerEntity;
        this.context = context;
    }



    public ExchangeRecordEntity.RowsDTO record;


    /**
     * Maps the five known status codes to string resources. An empty, null or unknown status
     * yields an empty string.
     */
    public String getStatusText(){


        if (!TextUtils.isEmpty(record.getOrderStatus())) {
            switch (record.getOrderStatus()) {
                case "complete":
                    return context.getString(R.string.str_finished);
                case "processing":
                    return context.getString(R.string.str_paid);
                case "shipments":
                    return context.getString(R.string.str_shipped);
                case "canceled":
                    return context.getString(R.string.str_canceled);
                case "pending":
                    return context.getString(R.string.str_pending_payment);
            }
        }

        return "";
    }


    /**
     * Only link type 1 opens the order detail, keyed by the record's increment id; any other type
     * does nothing.
     */
    public void openOrderDetail(){
        if (record.getLinkType()==1){
            OrderDetailActivity.start(context,record.getIncrementId());
        }
    }


}
