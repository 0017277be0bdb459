/*
 * Describes the SensorsDataProductPropertyTable entity to ObjectBox through a singleton instance,
 * one static Property per persisted field, a factory that creates
 * SensorsDataProductPropertyTableCursor objects, and an id getter that reads the entity's public
 * id field. The store asks this EntityInfo for the entity id, the names, the property array and
 * the factory, and the static Property fields also serve as handles in queries. The order of
 * static initialisation matters. instance is created before the Property fields that take it as
 * their owner, and the properties array is built after all of them, so none of these fields sees a
 * null.
 */
package com.zalrimex.app.database.table;

import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SensorsDataProductPropertyTable_ implements io.objectbox.EntityInfo<SensorsDataProductPropertyTable> {
    public static final Class<SensorsDataProductPropertyTable> entityClass =
            SensorsDataProductPropertyTable.class;
    public static final CursorFactory<SensorsDataProductPropertyTable> cursorFactory =
            new SensorsDataProductPropertyTableCursor.Factory();
    /**
     * Package-private so that cursor classes in this package can share it, in the same way
     * SplashTableCursor copies SplashTable_.idGetter into its own static field.
     */
    static final SensorsDataProductPropertyTableIdGetter idGetter = new SensorsDataProductPropertyTableIdGetter();
    public static final SensorsDataProductPropertyTable_ instance =
            new SensorsDataProductPropertyTable_();
    /**
     * The arguments are the owner, the ordinal, the model property id, the Java type, the field
     * name, the id flag and the database name. The cursor passes the model id, not the ordinal,
     * when it writes a value.
     */
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> id =
            new io.objectbox.Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> productId =
            new io.objectbox.Property<>(instance, 1, 2, String.class, "productId", false, "product_id");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> fromSearch =
            new io.objectbox.Property<>(instance, 2, 3, boolean.class, "fromSearch", false, "from_search");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> searchKeyword =
            new io.objectbox.Property<>(instance, 3, 4, String.class, "searchKeyword", false, "search_keyword");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> searchPageNum =
            new io.objectbox.Property<>(instance, 4, 5, int.class, "searchPageNum", false, "search_page_num");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> searchResultNum =
            new io.objectbox.Property<>(instance, 5, 6, int.class, "searchResultNum", false, "search_result_num");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> isFirstSearch =
            new io.objectbox.Property<>(instance, 6, 7, boolean.class, "isFirstSearch", false, "is_first_search");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> searchFilter =
            new io.objectbox.Property<>(instance, 7, 8, boolean.class, "searchFilter", false, "search_filter");
    /**
     * Ordinal and model id part here: fromRecommend has ordinal 8 but id 10, because id 9 belongs
     * to updateTime. From here on, each id is the ordinal plus 2 (recommendSourceId is 13 and 15).
     */
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> fromRecommend =
            new io.objectbox.Property<>(instance, 8, 10, boolean.class, "fromRecommend", false, "from_recommend");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> recommendId =
            new io.objectbox.Property<>(instance, 9, 11, String.class, "recommendId", false, "recommend_id");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> recommendSource =
            new io.objectbox.Property<>(instance, 10, 12, String.class, "recommendSource", false, "recommend_source");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> recommendMark =
            new io.objectbox.Property<>(instance, 11, 13, String.class, "recommendMark", false, "recommend_mark");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> recommendSourceType =
            new io.objectbox.Property<>(instance, 12, 14, String.class, "recommendSourceType", false, "recommend_source_type");
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> recommendSourceId =
            new io.objectbox.Property<>(instance, 13, 15, String.class, "recommendSourceId", false, "recommend_source_id");
    /**
     * Last by ordinal (14) but holding model id 9. It is listed at index 14 of the array below,
     * which matches its ordinal, as every other entry does.
     */
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> updateTime =
            new io.objectbox.Property<>(instance, 14, 9, long.class, "updateTime", false, "update_time");
    /**
     * Listed in ordinal order, so properties[k].ordinal equals k for k from 0 to 14. Creating the
     * array with a raw type makes an unchecked conversion to the generic array type.
     */
    public static final io.objectbox.Property<SensorsDataProductPropertyTable>[] properties = new io.objectbox.Property[]{
            id,
            productId,
            fromSearch,
            searchKeyword,
            searchPageNum,
            searchResultNum,
            isFirstSearch,
            searchFilter,
            fromRecommend,
            recommendId,
            recommendSource,
            recommendMark,
            recommendSourceType,
            recommendSourceId,
            updateTime
    };
    /**
     * Alias of id, the only property built with the id flag set to true.
     */
    public static final io.objectbox.Property<SensorsDataProductPropertyTable> idProperty = id;

    @Override
    public io.objectbox.Property<SensorsDataProductPropertyTable>[] getAllProperties() {
        return properties;
    }

    @Override
    public CursorFactory<SensorsDataProductPropertyTable> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<SensorsDataProductPropertyTable> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<SensorsDataProductPropertyTable> getIdProperty() {
        return idProperty;
    }

    @Override
    public Class<SensorsDataProductPropertyTable> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName, so the stored entity name equals the Java
        // class name.
        return "SensorsDataProductPropertyTable";
    }

    @Override
    public int getEntityId() {
        // Entity id 7. The other EntityInfo classes here return 5 and 4, one value per entity.
        return 7;
    }

    @Override
    public String getEntityName() {
        return "SensorsDataProductPropertyTable";
    }

    static final class SensorsDataProductPropertyTableIdGetter implements IdGetter<SensorsDataProductPropertyTable> {
        @Override
        public long getId(SensorsDataProductPropertyTable object) {
            // Reads the field directly with no null check, so a null object throws a
            // NullPointerException.
            return object.id;
        }
    }
}
