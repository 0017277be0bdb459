/*
 * Describes KeyWordTable to ObjectBox: the name KeyWordTable, entity id 1, four properties, the id
 * getter and the cursor factory. KeyWordTableCursor reads each property id from here when it
 * loads, and KeyWordTableDao uses keyword and timestamp to build its delete query and its
 * newest-first query.
 */
package com.zalrimex.app.database.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info and properties of KeyWordTable, as the ObjectBox generator writes them (ids from DatabaseModel).
 */
public final class KeyWordTable_ implements EntityInfo<KeyWordTable> {
    public static final Class<KeyWordTable> ENTITY_CLASS = KeyWordTable.class;
    public static final CursorFactory<KeyWordTable> CURSOR_FACTORY = new KeyWordTableCursor.Factory();
    static final KeyWordTableIdGetter ID_GETTER = new KeyWordTableIdGetter();
    // Declared before the properties, which take it as their owner.
    public static final KeyWordTable_ INSTANCE = new KeyWordTable_();
    /**
     * Only id uses the longer constructor that marks it as the id and gives a stored name. The
     * other three give the owner, position, property id, type and name.
     */
    public static final Property<KeyWordTable> id =
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Each property id here is its position plus one, so keyword has 2 and landingPageUrl has 4.
     */
    public static final Property<KeyWordTable> keyword =
            new Property<>(INSTANCE, 1, 2, String.class, "keyword");
    public static final Property<KeyWordTable> timestamp =
            new Property<>(INSTANCE, 2, 3, long.class, "timestamp");
    public static final Property<KeyWordTable> landingPageUrl =
            new Property<>(INSTANCE, 3, 4, String.class, "landingPageUrl");
    /**
     * The properties are in position order, with id first.
     */
    @SuppressWarnings("unchecked")
    public static final Property<KeyWordTable>[] ALL_PROPERTIES = new Property[]{
            id,
            keyword,
            timestamp,
            landingPageUrl
    };
    public static final Property<KeyWordTable> ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "KeyWordTable";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Class<KeyWordTable> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "KeyWordTable";
    }

    @Override
    public Property<KeyWordTable>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Property<KeyWordTable> getIdProperty() {
        return ID_PROPERTY;
    }

    @Override
    public IdGetter<KeyWordTable> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<KeyWordTable> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    static final class KeyWordTableIdGetter implements IdGetter<KeyWordTable> {
        @Override
        public long getId(KeyWordTable object) {
            // Returns the public id field; an entry that has not been saved yet has 0.
            return object.id;
        }
    }
}
