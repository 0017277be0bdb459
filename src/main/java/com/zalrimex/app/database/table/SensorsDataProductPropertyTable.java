package com.zalrimex.app.database.table;

import io.objectbox.annotation.Entity;

/**
 * How the user reached a product (search or recommendation), kept per product id for the order
 * tracking events.
 */
@Entity
public class SensorsDataProductPropertyTable {
    public long id = 0;
    public String productId;
    public boolean fromSearch;
    public String searchKeyword;
    public int searchPageNum;
    public int searchResultNum;
    public boolean isFirstSearch;
    public boolean searchFilter;
    public boolean fromRecommend;
    public String recommendId;
    public String recommendSource;
    public String recommendMark;
    public String recommendSourceType;
    public String recommendSourceId;
    public long updateTime;
}
