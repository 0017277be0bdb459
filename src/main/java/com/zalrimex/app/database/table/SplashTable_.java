/*
 * Describes the SplashTable entity to ObjectBox through a singleton instance, static Property
 * handles for its five persisted fields, the SplashTableCursor factory and an id getter.
 * SplashTableCursor copies the property ids and idGetter from this class into its own static
 * fields, so this class is initialised before any of those reads.
 */
package com.zalrimex.app.database.table;

import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SplashTable_ implements io.objectbox.EntityInfo<SplashTable> {
    public static final Class<SplashTable> entityClass = SplashTable.class;
    public static final CursorFactory<SplashTable> cursorFactory = new SplashTableCursor.Factory();
    static final SplashTableIdGetter idGetter = new SplashTableIdGetter();
    /**
     * Created before the Property fields below, which take it as their owner. Declaring it after
     * them would leave that owner null.
     */
    public static final SplashTable_ instance = new SplashTable_();
    public static final io.objectbox.Property<SplashTable> id =
            new io.objectbox.Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<SplashTable> targetType =
            new io.objectbox.Property<>(instance, 1, 2, int.class, "targetType", false, "target_type");
    public static final io.objectbox.Property<SplashTable> targetUrl =
            new io.objectbox.Property<>(instance, 2, 3, String.class, "targetUrl", false, "target_url");
    /**
     * Model id 5 rather than 4. Ids 1 to 3 belong to id, targetType and targetUrl, and no property
     * here uses 4, so imageUrl's ordinal 3 and its id no longer line up.
     */
    public static final io.objectbox.Property<SplashTable> imageUrl =
            new io.objectbox.Property<>(instance, 3, 5, String.class, "imageUrl", false, "image_url");
    public static final io.objectbox.Property<SplashTable> categoryName =
            new io.objectbox.Property<>(instance, 4, 6, String.class, "categoryName", false, "category_name");
    public static final io.objectbox.Property<SplashTable>[] properties = new io.objectbox.Property[]{
            id,
            targetType,
            targetUrl,
            imageUrl,
            categoryName
    };
    public static final io.objectbox.Property<SplashTable> idProperty = id;

    @Override
    public io.objectbox.Property<SplashTable>[] getAllProperties() {
        return properties;
    }

    @Override
    public CursorFactory<SplashTable> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<SplashTable> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<SplashTable> getIdProperty() {
        return idProperty;
    }

    @Override
    public Class<SplashTable> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "SplashTable";
    }

    @Override
    public int getEntityId() {
        // Entity id 5. TokenTable_ uses 4 and SensorsDataProductPropertyTable_ uses 7.
        return 5;
    }

    @Override
    public String getEntityName() {
        return "SplashTable";
    }

    static final class SplashTableIdGetter implements IdGetter<SplashTable> {
        @Override
        public long getId(SplashTable object) {
            return object.id;
        }
    }
}
