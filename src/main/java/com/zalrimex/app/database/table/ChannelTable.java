package com.zalrimex.app.database.table;

import io.objectbox.annotation.Entity;

/**
 * The promotion channel the install came from (/v1/cps/promotion_channel), kept until it expires.
 */
@Entity
public class ChannelTable {
    public long id = 0;
    public String promotionSource;
    public String trackCode;
    public String userId;
    public String wTag;
    public String iTag;
    public long updateTime;
    public long expirationTime;
}
