package com.zalrimex.app.database.table;

import io.objectbox.annotation.Entity;

/**
 * The last splash (start screen) image and where tapping it leads.
 */
@Entity
public class SplashTable {
    public long id = 0;
    public int targetType;
    public String targetUrl;
    public String imageUrl;
    public String categoryName;
}
