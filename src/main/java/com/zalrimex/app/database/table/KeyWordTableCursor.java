/*
 * Writes a KeyWordTable into ObjectBox and reads its id through the getter in KeyWordTable_. put
 * fits both strings and the timestamp into one native call that is flagged as both first and
 * complete, so the record is opened and closed at once.
 */
package com.zalrimex.app.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for KeyWordTable, as the ObjectBox generator writes it: one native call per put.
 */
public final class KeyWordTableCursor extends Cursor<KeyWordTable> {
    private static final KeyWordTable_.KeyWordTableIdGetter ID_GETTER = KeyWordTable_.ID_GETTER;
    private static final int __ID_keyword = KeyWordTable_.keyword.id;
    private static final int __ID_timestamp = KeyWordTable_.timestamp.id;
    private static final int __ID_landingPageUrl = KeyWordTable_.landingPageUrl.id;

    public KeyWordTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KeyWordTable_.INSTANCE, boxStore);
    }

    @Override
    public final long getId(KeyWordTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(KeyWordTable entity) {
        String keyword = entity.keyword;
        // A null keyword or landingPageUrl gets property id 0, and its slot is skipped.
        int __id2 = keyword != null ? __ID_keyword : 0;
        String landingPageUrl = entity.landingPageUrl;
        int __id4 = landingPageUrl != null ? __ID_landingPageUrl : 0;
        // Only the first long slot is used, for timestamp. The returned id is copied back to
        // entity.id, so an entity put with id 0 ends up holding its new id.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, keyword, __id4, landingPageUrl, 0, null, 0, null,
                __ID_timestamp, entity.timestamp, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<KeyWordTable> {
        @Override
        public Cursor<KeyWordTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new KeyWordTableCursor(tx, cursorHandle, boxStore);
        }
    }
}
