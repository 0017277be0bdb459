/*
 * Writes a SensorsDataProductPropertyTable into ObjectBox and reads its id through the getter in
 * SensorsDataProductPropertyTable_. put spreads the seven strings and seven scalars over three
 * native calls on the same cursor, since no single call has slots for all of them. The first call
 * opens the record, the middle call has flags 0, and the last call completes the record and
 * returns the stored id, so the three calls must keep this order.
 */
package com.zalrimex.app.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for SensorsDataProductPropertyTable, as the ObjectBox generator writes it: four strings
 * first, then the other three strings with the scalars in the completing call (booleans as 0/1).
 */
public final class SensorsDataProductPropertyTableCursor extends Cursor<SensorsDataProductPropertyTable> {
    private static final SensorsDataProductPropertyTable_.SensorsDataProductPropertyTableIdGetter ID_GETTER =
            SensorsDataProductPropertyTable_.idGetter;
    private static final int __ID_productId = SensorsDataProductPropertyTable_.productId.id;
    private static final int __ID_fromSearch = SensorsDataProductPropertyTable_.fromSearch.id;
    private static final int __ID_searchKeyword = SensorsDataProductPropertyTable_.searchKeyword.id;
    private static final int __ID_searchPageNum = SensorsDataProductPropertyTable_.searchPageNum.id;
    private static final int __ID_searchResultNum = SensorsDataProductPropertyTable_.searchResultNum.id;
    private static final int __ID_isFirstSearch = SensorsDataProductPropertyTable_.isFirstSearch.id;
    private static final int __ID_searchFilter = SensorsDataProductPropertyTable_.searchFilter.id;
    private static final int __ID_fromRecommend = SensorsDataProductPropertyTable_.fromRecommend.id;
    private static final int __ID_recommendId = SensorsDataProductPropertyTable_.recommendId.id;
    private static final int __ID_recommendSource = SensorsDataProductPropertyTable_.recommendSource.id;
    private static final int __ID_recommendMark = SensorsDataProductPropertyTable_.recommendMark.id;
    private static final int __ID_recommendSourceType = SensorsDataProductPropertyTable_.recommendSourceType.id;
    private static final int __ID_recommendSourceId = SensorsDataProductPropertyTable_.recommendSourceId.id;
    /**
     * Fourteen property ids, one for each field other than id, are looked up once when the class
     * loads.
     */
    private static final int __ID_updateTime = SensorsDataProductPropertyTable_.updateTime.id;

    public SensorsDataProductPropertyTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SensorsDataProductPropertyTable_.instance, boxStore);
    }

    @Override
    public final long getId(SensorsDataProductPropertyTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SensorsDataProductPropertyTable entity) {
        String productId = entity.productId;
        // A null string gets property id 0 and its slot is skipped. The scalars below always pass
        // their real ids, so they are written on every put.
        int __id2 = productId != null ? __ID_productId : 0;
        String searchKeyword = entity.searchKeyword;
        int __id4 = searchKeyword != null ? __ID_searchKeyword : 0;
        String recommendId = entity.recommendId;
        int __id11 = recommendId != null ? __ID_recommendId : 0;
        String recommendSource = entity.recommendSource;
        int __id12 = recommendSource != null ? __ID_recommendSource : 0;
        // The key is 0 here and in the middle call, because only the completing call carries
        // entity.id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, productId, __id4, searchKeyword, __id11, recommendId, __id12, recommendSource);

        String recommendMark = entity.recommendMark;
        int __id13 = recommendMark != null ? __ID_recommendMark : 0;
        String recommendSourceType = entity.recommendSourceType;
        int __id14 = recommendSourceType != null ? __ID_recommendSourceType : 0;
        String recommendSourceId = entity.recommendSourceId;
        int __id15 = recommendSourceId != null ? __ID_recommendSourceId : 0;
        // The fourth pair is the unused byte-array slot. searchPageNum and searchResultNum are
        // ints passed in long slots, and the three booleans become 1 or 0; for example, with
        // fromSearch true and searchFilter false, those int slots get 1 and 0.
        collect313311(cursor, 0, 0,
                __id13, recommendMark, __id14, recommendSourceType, __id15, recommendSourceId, 0, null,
                __ID_updateTime, entity.updateTime, __ID_searchPageNum, entity.searchPageNum, __ID_searchResultNum, entity.searchResultNum,
                __ID_fromSearch, entity.fromSearch ? 1 : 0, __ID_isFirstSearch, entity.isFirstSearch ? 1 : 0,
                __ID_searchFilter, entity.searchFilter ? 1 : 0,
                0, 0.0F, 0, 0.0);
        // fromRecommend takes the first long slot as 1 or 0, and the other three slots stay empty.
        // An entity with id 0 gets a new id here, and writing it back makes a second put update
        // the same object.
        long id = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_fromRecommend, entity.fromRecommend ? 1 : 0, 0, 0L, 0, 0L, 0, 0L);
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<SensorsDataProductPropertyTable> {
        @Override
        public Cursor<SensorsDataProductPropertyTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new SensorsDataProductPropertyTableCursor(tx, cursorHandle, boxStore);
        }
    }
}
