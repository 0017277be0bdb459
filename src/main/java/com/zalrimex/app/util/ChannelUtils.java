/*
 * Reads the distribution channel from UMENG_CHANNEL manifest meta data.
 */
package com.zalrimex.app.util;

import com.zalrimex.app.AppContext;

public class ChannelUtils {

    public static String getChannel() {

        return MetaDataUtils.getMetaData(AppContext.get(), "UMENG_CHANNEL");
    }
}
