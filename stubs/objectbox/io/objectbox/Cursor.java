// Stand-in for ObjectBox's Cursor (pure-Java store for Linux Arm, where ObjectBox's native library is not
// served; see README, "Stand-ins"). The generated <Table>Cursor classes hand each object's values to the
// collect methods (property id, value pairs; id 0 = not written); the completing call stores the row in
// the Box and returns its id (a new one when the given id is 0).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps each open cursor's pending values in a static Java map keyed by a counter handle, whereas
 * ObjectBox's Cursor passes them to its native library; a put reaches the Box only when the
 * complete flag arrives.
 */
public abstract class Cursor<T> implements java.io.Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final Map<Long, Row> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    /** The values of the object being put through one open cursor handle. */
    private static final class Row {
        final Box<?> box;
        final Map<Integer, Object> values = new HashMap<>();

        Row(Box<?> box) {
            this.box = box;
        }
    }

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Handles here are counter values starting from 1, not native pointers as in ObjectBox.
     */
    static long open(Box<?> box) {
        long handle = HANDLES.incrementAndGet();
        OPEN.put(handle, new Row(box));
        return handle;
    }

    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    private static Row begin(long cursor, int flags) {
        Row row = OPEN.get(cursor);
        if (row == null) throw new IllegalStateException("Cursor is closed");
        if ((flags & PUT_FLAG_FIRST) != 0) row.values.clear();
        return row;
    }

    private static void value(Row row, int propertyId, Object value) {
        if (propertyId != 0) row.values.put(propertyId, value);
    }

    private static long end(Row row, long key, int flags) {
        return (flags & PUT_FLAG_COMPLETE) != 0 ? row.box.write(key, row.values) : 0;
    }

    /**
     * These collect methods are plain Java in this stub, while ObjectBox declares them native;
     * each one keeps the values of non-zero ids in the row map and writes the row only when the
     * complete flag is set.
     */
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Row row = begin(cursor, flags);
        value(row, idStr1, valueStr1);
        value(row, idStr2, valueStr2);
        value(row, idStr3, valueStr3);
        value(row, idStr4, valueStr4);
        return end(row, keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Row row = begin(cursor, flags);
        value(row, idLong1, valueLong1);
        value(row, idLong2, valueLong2);
        value(row, idLong3, valueLong3);
        value(row, idLong4, valueLong4);
        return end(row, keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes1, byte[] valueBytes1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Row row = begin(cursor, flags);
        value(row, idStr1, valueStr1);
        value(row, idStr2, valueStr2);
        value(row, idStr3, valueStr3);
        value(row, idBytes1, valueBytes1);
        value(row, idLong1, valueLong1);
        value(row, idLong2, valueLong2);
        value(row, idLong3, valueLong3);
        value(row, idInt1, valueInt1);
        value(row, idInt2, valueInt2);
        value(row, idInt3, valueInt3);
        value(row, idFloat1, valueFloat1);
        value(row, idDouble1, valueDouble1);
        return end(row, keyIfComplete, flags);
    }
}
