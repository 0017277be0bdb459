/*
 * Turns order status codes into display text and a display color. pending, processing, complete,
 * canceled and shipments map to string resources; blank or unknown codes give "". Colors default
 * to the color_333333 resource. pending uses the theme's highlight color, complete and canceled
 * use color_999999, and every other code keeps the default.
 */
package com.zalrimex.app.util;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;

public class OrderStatusUtils {


    /**
     * For example, "shipments" yields the str_shipped text and "refunded" yields "". A null or
     * blank code returns before the switch, which would throw on null.
     */
    public static String getOrderStatusText(String status) {
        if (StringUtils.hasBlank(status)) {
            return "";
        }

        String statusStr;

        switch (status) {
            case "pending": {
                statusStr = ResourceHelper.getString(R.string.str_pending_payment);
                break;
            }
            case "processing": {
                statusStr = ResourceHelper.getString(R.string.str_paid);
                break;
            }
            case "complete": {
                statusStr = ResourceHelper.getString(R.string.str_finished);
                break;
            }
            case "canceled": {
                statusStr = ResourceHelper.getString(R.string.str_canceled);
                break;
            }
            case "shipments": {
                statusStr = ResourceHelper.getString(R.string.str_shipped);
                break;
            }
            default: {
                statusStr = "";
            }
        }

        return statusStr;
    }

    /**
     * The blank check also keeps a null code out of the switch, so such a code returns the default
     * color.
     */
    public static int getOrderStatusColor(String status) {
        int color = ResourceHelper.getColor(R.color.color_333333);
        if (StringUtils.hasBlank(status)) {
            return color;
        }

        switch (status) {
            case "pending": {
                color = ThemeManager.getInstance().getHighlightColor();
                break;
            }
            case "complete":
            case "canceled": {
                color = ResourceHelper.getColor(R.color.color_999999);
                break;
            }
        }

        return color;
    }
}
