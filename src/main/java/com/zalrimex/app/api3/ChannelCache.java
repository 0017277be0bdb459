package com.zalrimex.app.api3;

import com.zalrimex.app.database.table.ChannelTable;

import io.objectbox.Box;
import io.pritatec.ggcache.database.kotlin.helper.DataBaseHelper;
import io.pritatec.utils.util.StringUtils;

/**
 * The promotion channel the install came from (/v1/cps/promotion_channel). It is sent as headers
 * on every request and with the tracking events until it expires; it is kept in the channel table
 * across starts. Every getter answers "" when no channel is kept.
 */
public class ChannelCache {

    private static volatile ChannelCache instance;

    private volatile ChannelTable channel;

    private ChannelCache() {
    }

    public static ChannelCache getInstance() {
        if (instance == null) {
            synchronized (ChannelCache.class) {
                if (instance == null) {
                    instance = new ChannelCache();
                }
            }
        }
        return instance;
    }

    private Box<ChannelTable> box() {
        return DataBaseHelper.helper().boxFor(ChannelTable.class);
    }

    /**
     * Reads the kept channel; an expired one is dropped.
     */
    public void loadChannel() {
        ChannelTable stored = box().query().build().findFirst();
        if (stored != null && stored.expirationTime > 0 && stored.expirationTime < System.currentTimeMillis()) {
            box().removeAll();
            stored = null;
        }
        channel = stored;
    }

    /**
     * Keeps the channel for expiresMillis from now (0 or less: without end).
     */
    public void saveChannel(String promotionSource, String trackCode, String userId, String wTag, String iTag, long expiresMillis) {
        ChannelTable table = new ChannelTable();
        table.promotionSource = promotionSource;
        table.trackCode = trackCode;
        table.userId = userId;
        table.wTag = wTag;
        table.iTag = iTag;
        long now = System.currentTimeMillis();
        table.updateTime = now;
        table.expirationTime = expiresMillis > 0 ? now + expiresMillis : 0;
        box().removeAll();
        box().put(table);
        channel = table;
    }

    /**
     * The time the kept channel has left in milliseconds (0: no channel, or one without end), as
     * saveChannel takes it.
     */
    public long getStoredValue() {
        ChannelTable table = current();
        if (table == null || table.expirationTime <= 0) {
            return 0;
        }
        return Math.max(1, table.expirationTime - System.currentTimeMillis());
    }

    private ChannelTable current() {
        ChannelTable table = channel;
        if (table != null && table.expirationTime > 0 && table.expirationTime < System.currentTimeMillis()) {
            channel = null;
            return null;
        }
        return table;
    }

    public String getPromotionSource() {
        ChannelTable table = current();
        return table == null ? "" : StringUtils.nullToEmpty(table.promotionSource);
    }

    public String getTrackCode() {
        ChannelTable table = current();
        return table == null ? "" : StringUtils.nullToEmpty(table.trackCode);
    }

    public String getUserId() {
        ChannelTable table = current();
        return table == null ? "" : StringUtils.nullToEmpty(table.userId);
    }

    public String getWTag() {
        ChannelTable table = current();
        return table == null ? "" : StringUtils.nullToEmpty(table.wTag);
    }

    public String getITag() {
        ChannelTable table = current();
        return table == null ? "" : StringUtils.nullToEmpty(table.iTag);
    }
}
