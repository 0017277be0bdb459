// Stand-in for ObjectBox's Box (pure-Java store for Linux Arm, where ObjectBox's native library is not
// served; see README, "Stand-ins"). Rows are kept by id as property id -> value maps, written through the
// entity's generated cursor and read back into new objects by their field names; the store saves them to
// its directory after each change.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    final BoxStore store;
    final EntityInfo<T> info;
    final TreeMap<Long, HashMap<Integer, Object>> rows;

    Box(BoxStore store, EntityInfo<T> info, TreeMap<Long, HashMap<Integer, Object>> rows) {
        this.store = store;
        this.info = info;
        this.rows = rows;
    }

    public long put(T entity) {
        long id;
        synchronized (store) {
            long handle = Cursor.open(this);
            try (Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), handle, store)) {
                id = cursor.put(entity);
            }
            store.save();
        }
        store.changed(this);
        return id;
    }

    @SafeVarargs
    public final void put(T... entities) {
        for (T entity : entities) put(entity);
    }

    public void put(Collection<T> entities) {
        // Each entity goes through put on its own, with its own save and change notice. The
        // library's Box writes a whole collection in one transaction and notifies observers once.
        for (T entity : entities) put(entity);
    }

    /** Called by the cursor's completing collect call. */
    long write(long key, Map<Integer, Object> values) {
        // Only key 0 draws a new id (the highest key plus one). Any other key is stored as given,
        // even one never handed out. The library's Box throws for an id above its id sequence
        // unless the id is declared assignable.
        if (key == 0) key = rows.isEmpty() ? 1 : rows.lastKey() + 1;
        rows.put(key, new HashMap<>(values));
        return key;
    }

    public T get(long id) {
        synchronized (store) {
            HashMap<Integer, Object> row = rows.get(id);
            return row == null ? null : read(id, row);
        }
    }

    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<Long, HashMap<Integer, Object>> row : rows.entrySet()) all.add(read(row.getKey(), row.getValue()));
        }
        return all;
    }

    public long count() {
        synchronized (store) {
            return rows.size();
        }
    }

    public boolean remove(long id) {
        boolean removed;
        synchronized (store) {
            removed = rows.remove(id) != null;
            if (removed) store.save();
        }
        if (removed) store.changed(this);
        return removed;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    @SafeVarargs
    public final void remove(T... entities) {
        for (T entity : entities) remove(entity);
    }

    public void remove(Collection<T> entities) {
        for (T entity : entities) remove(entity);
    }

    public void removeAll() {
        synchronized (store) {
            rows.clear();
            store.save();
        }
        store.changed(this);
    }

    public BoxStore store() {
        return store;
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The rows in id order, for queries. */
    public Map<Long, HashMap<Integer, Object>> rows() {
        synchronized (store) {
            return new TreeMap<>(rows);
        }
    }

    /** A new object of the entity class with the row's values in the fields its properties name. */
    public T read(long id, Map<Integer, Object> row) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = property == info.getIdProperty() ? (Object) id : row.get(property.id);
                if (value != null) set(entity, property, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName(), e);
        }
    }

    private static void set(Object entity, Property<?> property, Object value) throws ReflectiveOperationException {
        Field field = null;
        for (Class<?> c = entity.getClass(); c != null && field == null; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField(property.name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        if (field == null) return;
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) value = n.longValue();
            else if (type == int.class || type == Integer.class) value = n.intValue();
            else if (type == short.class || type == Short.class) value = n.shortValue();
            else if (type == byte.class || type == Byte.class) value = n.byteValue();
            else if (type == float.class || type == Float.class) value = n.floatValue();
            else if (type == double.class || type == Double.class) value = n.doubleValue();
            else if (type == boolean.class || type == Boolean.class) value = n.longValue() != 0;
        }
        field.set(entity, value);
    }
}
