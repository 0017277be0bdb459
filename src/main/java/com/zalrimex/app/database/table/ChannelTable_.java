/*
 * Describes ChannelTable to ObjectBox: its name, entity id 6, its eight properties, how to read an
 * object's id and which factory makes its cursors. Each Property gives the owner, its position,
 * its property id, the Java type, the field name, whether it is the id, and the stored name.
 * ChannelTableCursor reads the property ids from here, so changing an id here changes the slot
 * each field is written under.
 */
package com.zalrimex.app.database.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info and properties of ChannelTable, as the ObjectBox generator writes them (ids from DatabaseModel).
 */
public final class ChannelTable_ implements EntityInfo<ChannelTable> {
    public static final Class<ChannelTable> ENTITY_CLASS = ChannelTable.class;
    public static final CursorFactory<ChannelTable> CURSOR_FACTORY = new ChannelTableCursor.Factory();
    static final ChannelTableIdGetter ID_GETTER = new ChannelTableIdGetter();
    // Declared before the properties, which take it as their owner.
    public static final ChannelTable_ INSTANCE = new ChannelTable_();
    public static final Property<ChannelTable> id =
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Each string property gives a snake-case stored name, such as promotion_source, next to its
     * field name.
     */
    public static final Property<ChannelTable> promotionSource =
            new Property<>(INSTANCE, 1, 2, String.class, "promotionSource", false, "promotion_source");
    public static final Property<ChannelTable> trackCode =
            new Property<>(INSTANCE, 2, 3, String.class, "trackCode", false, "track_code");
    /**
     * Positions run from 0 to 7 in declaration order, but the property ids do not: userId sits at
     * position 3 with id 7, and expirationTime sits at position 7 with id 8. Code that needs an id
     * must read .id rather than count positions.
     */
    public static final Property<ChannelTable> userId =
            new Property<>(INSTANCE, 3, 7, String.class, "userId", false, "user_id");
    public static final Property<ChannelTable> wTag =
            new Property<>(INSTANCE, 4, 4, String.class, "wTag", false, "w_tag");
    public static final Property<ChannelTable> iTag =
            new Property<>(INSTANCE, 5, 5, String.class, "iTag", false, "i_tag");
    public static final Property<ChannelTable> updateTime =
            new Property<>(INSTANCE, 6, 6, long.class, "updateTime", false, "update_time");
    public static final Property<ChannelTable> expirationTime =
            new Property<>(INSTANCE, 7, 8, long.class, "expirationTime", false, "expiration_time");
    /**
     * The properties are listed in position order with id first, and getAllProperties returns this
     * same array on every call.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ChannelTable>[] ALL_PROPERTIES = new Property[]{
            id,
            promotionSource,
            trackCode,
            userId,
            wTag,
            iTag,
            updateTime,
            expirationTime
    };
    public static final Property<ChannelTable> ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "ChannelTable";
    }

    @Override
    public int getEntityId() {
        // The entity id is fixed at 6 here, while KeyWordTable_ returns 1.
        return 6;
    }

    @Override
    public Class<ChannelTable> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ChannelTable";
    }

    @Override
    public Property<ChannelTable>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Property<ChannelTable> getIdProperty() {
        return ID_PROPERTY;
    }

    @Override
    public IdGetter<ChannelTable> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<ChannelTable> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    static final class ChannelTableIdGetter implements IdGetter<ChannelTable> {
        @Override
        public long getId(ChannelTable object) {
            // Reads the public id field directly; a ChannelTable that has not been put yet has 0.
            return object.id;
        }
    }
}
