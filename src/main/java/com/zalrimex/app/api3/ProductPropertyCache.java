/*
 * Keeps one database row per product id holding the search or recommendation context the product
 * had when it went into the cart. saveProductProperty finds any existing row through
 * getProductProperty and overwrites its fields, so saving a product again updates that row instead
 * of adding another; getProductProperty is the lookup used to read it back.
 */
package com.zalrimex.app.api3;

import com.zalrimex.app.database.table.SensorsDataProductPropertyTable;
import com.zalrimex.app.database.table.SensorsDataProductPropertyTable_;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.pritatec.ggcache.database.kotlin.helper.DataBaseHelper;

/**
 * Remembers, per product, how the user reached it (search or recommendation) when it was put in
 * the cart, so that the order events can tell it later.
 */
public class ProductPropertyCache {

    /**
     * volatile so that a thread reading it without the lock sees the object fully built inside
     * getInstance.
     */
    private static volatile ProductPropertyCache instance;

    private ProductPropertyCache() {
    }

    public static ProductPropertyCache getInstance() {
        if (instance == null) {
            synchronized (ProductPropertyCache.class) {
                if (instance == null) {
                    instance = new ProductPropertyCache();
                }
            }
        }
        return instance;
    }

    private Box<SensorsDataProductPropertyTable> box() {
        return DataBaseHelper.helper().boxFor(SensorsDataProductPropertyTable.class);
    }

    /**
     * Stores the property under its product id, replacing an earlier one of the same product.
     */
    public void saveProductProperty(SensorsDataProductProperty property) {
        // Without a product id there is nothing to key the row on, so such a property is dropped
        // silently.
        if (property == null || property.getProductId() == null) {
            return;
        }
        // Reusing the found row makes put below replace it rather than add a second row for the
        // same product.
        SensorsDataProductPropertyTable table = getProductProperty(property.getProductId());
        if (table == null) {
            table = new SensorsDataProductPropertyTable();
        }
        table.productId = property.getProductId();
        table.fromSearch = property.isFromSearch();
        table.searchKeyword = property.getSearchKeyword();
        table.searchPageNum = property.getPageNumber();
        table.searchResultNum = property.getSearchResultNum();
        table.isFirstSearch = property.isFirstSearch();
        table.searchFilter = property.isSearchFilter();
        table.fromRecommend = property.getPriceHidden();
        table.recommendId = property.getRecommendId();
        table.recommendSource = property.getRecommendSource();
        table.recommendMark = property.getRecommendMark();
        table.recommendSourceType = property.getRecommendSourceType();
        table.recommendSourceId = property.getRecommendSourceId();
        // Set on every save, so it records the latest add, not the first.
        table.updateTime = System.currentTimeMillis();
        box().put(table);
    }

    /**
     * The stored property of the product, or null.
     */
    public SensorsDataProductPropertyTable getProductProperty(String productId) {
        if (productId == null) {
            return null;
        }
        // Matching is case-sensitive, so ids differing only in letter case are separate rows;
        // try-with-resources closes the query even when findFirst throws.
        try (Query<SensorsDataProductPropertyTable> query = box().query()
                .equal(SensorsDataProductPropertyTable_.productId, productId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()) {
            return query.findFirst();
        }
    }
}
