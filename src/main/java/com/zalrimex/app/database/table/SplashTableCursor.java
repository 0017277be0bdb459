/*
 * Writes SplashTable objects to the native store. put gathers the entity's fields into one
 * collect313311 call, tagging each value with its model property id copied from SplashTable_, and
 * then writes the returned id back into the entity. The nested Factory lets SplashTable_ hand out
 * cursors bound to a transaction.
 */
package com.zalrimex.app.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SplashTableCursor extends Cursor<SplashTable> {
    /**
     * The property ids are copied into static ints once, when the class loads, instead of being
     * read from SplashTable_ on every put.
     */
    private static final SplashTable_.SplashTableIdGetter idGetter = SplashTable_.idGetter;
    private static final int targetTypeId = SplashTable_.targetType.id;
    private static final int targetUrlId = SplashTable_.targetUrl.id;
    private static final int imageUrlId = SplashTable_.imageUrl.id;
    private static final int categoryNameId = SplashTable_.categoryName.id;

    public SplashTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SplashTable_.instance, boxStore);
    }

    @Override
    public final long getId(SplashTable entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SplashTable entity) {
        String targetUrl = entity.targetUrl;
        // A null string gets id 0, so collect skips it. A non-null targetUrl is tagged with id 3,
        // which is why the local is named __id3.
        int __id3 = targetUrl != null ? targetUrlId : 0;
        String imageUrl = entity.imageUrl;
        int __id5 = imageUrl != null ? imageUrlId : 0;
        String categoryName = entity.categoryName;
        int __id6 = categoryName != null ? categoryNameId : 0;

        // targetType, an int, goes into the first long slot, widened. The other slots pass id 0
        // and are ignored. The id returned is stored back so that a later put of the same object
        // writes the same row.
        long id = collect313311(this.cursor, entity.id, 3, __id3, targetUrl, __id5, imageUrl, __id6, categoryName, 0, null, targetTypeId, entity.targetType, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<SplashTable> {
        @Override
        public Cursor<SplashTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SplashTableCursor(tx, cursor, boxStore);
        }
    }
}
