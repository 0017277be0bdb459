/*
 * Writes a ChannelTable into ObjectBox through the native collect calls and reads its id through
 * the getter in ChannelTable_. The property ids are read once from ChannelTable_ when the class
 * loads, so they follow that class. put sends one record in two calls on the same cursor: the
 * first opens it with four strings, and the second adds iTag and both times, closes the record and
 * returns the stored id.
 */
package com.zalrimex.app.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for ChannelTable, as the ObjectBox generator writes it: four strings first, then the
 * last string and the two times in the completing call.
 */
public final class ChannelTableCursor extends Cursor<ChannelTable> {
    private static final ChannelTable_.ChannelTableIdGetter ID_GETTER = ChannelTable_.ID_GETTER;
    private static final int __ID_promotionSource = ChannelTable_.promotionSource.id;
    private static final int __ID_trackCode = ChannelTable_.trackCode.id;
    private static final int __ID_userId = ChannelTable_.userId.id;
    private static final int __ID_wTag = ChannelTable_.wTag.id;
    private static final int __ID_iTag = ChannelTable_.iTag.id;
    private static final int __ID_updateTime = ChannelTable_.updateTime.id;
    private static final int __ID_expirationTime = ChannelTable_.expirationTime.id;

    public ChannelTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChannelTable_.INSTANCE, boxStore);
    }

    @Override
    public final long getId(ChannelTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ChannelTable entity) {
        String promotionSource = entity.promotionSource;
        // A slot whose property id is 0 is skipped, so a null field is not written; for example, a
        // null trackCode sends 0 with null.
        int __id2 = promotionSource != null ? __ID_promotionSource : 0;
        String trackCode = entity.trackCode;
        int __id3 = trackCode != null ? __ID_trackCode : 0;
        String userId = entity.userId;
        // The local names follow the property ids, and userId has id 7 in ChannelTable_.
        int __id7 = userId != null ? __ID_userId : 0;
        String wTag = entity.wTag;
        int __id4 = wTag != null ? __ID_wTag : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, promotionSource, __id3, trackCode, __id7, userId, __id4, wTag);

        String iTag = entity.iTag;
        int __id5 = iTag != null ? __ID_iTag : 0;
        // entity.id goes only into the completing call. When it is 0 the store assigns a new id,
        // and writing the returned id back makes a later put update the same object.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id5, iTag, 0, null, 0, null, 0, null,
                __ID_updateTime, entity.updateTime, __ID_expirationTime, entity.expirationTime, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<ChannelTable> {
        @Override
        public Cursor<ChannelTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ChannelTableCursor(tx, cursorHandle, boxStore);
        }
    }
}
