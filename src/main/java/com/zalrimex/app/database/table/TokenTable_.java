/*
 * Describes TokenTable to ObjectBox as entity 4 with three properties. It supplies the
 * TokenTableCursor factory and an id getter that reads the public id field. TokenTableCursor reads
 * token.id and sessionId.id from this class into its own static fields when it loads.
 */
package com.zalrimex.app.database.table;

import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TokenTable_ implements io.objectbox.EntityInfo<TokenTable> {
    public static final Class<TokenTable> entityClass = TokenTable.class;
    public static final CursorFactory<TokenTable> cursorFactory = new TokenTableCursor.Factory();
    static final TokenTableIdGetter idGetter = new TokenTableIdGetter();
    public static final TokenTable_ instance = new TokenTable_();
    public static final io.objectbox.Property<TokenTable> id =
            new io.objectbox.Property<>(instance, 0, 1, long.class, "id", true, "id");
    /**
     * Uses the five-argument Property constructor, unlike id and the properties of the other
     * entities shown, so no id flag and no separate database name are given. id is the only
     * property marked as the id.
     */
    public static final io.objectbox.Property<TokenTable> token =
            new io.objectbox.Property<>(instance, 1, 2, String.class, "token");
    public static final io.objectbox.Property<TokenTable> sessionId =
            new io.objectbox.Property<>(instance, 2, 3, String.class, "sessionId");
    public static final io.objectbox.Property<TokenTable>[] properties = new io.objectbox.Property[]{
            id,
            token,
            sessionId
    };
    /**
     * Alias of id, returned by getIdProperty. The ordinals 0 to 2 match the positions in the
     * properties array above.
     */
    public static final io.objectbox.Property<TokenTable> idProperty = id;

    @Override
    public io.objectbox.Property<TokenTable>[] getAllProperties() {
        return properties;
    }

    @Override
    public CursorFactory<TokenTable> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<TokenTable> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<TokenTable> getIdProperty() {
        return idProperty;
    }

    @Override
    public Class<TokenTable> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "TokenTable";
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public String getEntityName() {
        return "TokenTable";
    }

    static final class TokenTableIdGetter implements IdGetter<TokenTable> {
        @Override
        public long getId(TokenTable object) {
            return object.id;
        }
    }
}
