// Stand-in for ObjectBox's BoxStore (pure-Java store for Linux Arm, where ObjectBox's native library is
// not served; see README, "Stand-ins"). Holds one Box per registered entity class and saves all rows to
// one file in its directory after each change, loading them again when a store opens the directory.
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BoxStore implements java.io.Closeable {
    private final File file;
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final HashMap<String, TreeMap<Long, HashMap<Integer, Object>>> data;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Box<?>, List<Runnable>> listeners = new HashMap<>();
    private boolean closed;

    @SuppressWarnings("unchecked")
    BoxStore(File directory, Map<Class<?>, EntityInfo<?>> entities) {
        this.entities = entities;
        this.file = directory == null ? null : new File(directory, "data.ser");
        HashMap<String, TreeMap<Long, HashMap<Integer, Object>>> loaded = null;
        if (file != null && file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                loaded = (HashMap<String, TreeMap<Long, HashMap<Integer, Object>>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot open the store in " + directory, e);
            }
        }
        data = loaded != null ? loaded : new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) throw new IllegalStateException("Store is closed");
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
            box = new Box<>(this, info, data.computeIfAbsent(info.getDbName(), k -> new TreeMap<>()));
            boxes.put(entityClass, box);
        }
        return box;
    }

    /** Writes every box's rows to the store's file (nothing for a store without a directory). */
    synchronized void save() {
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(data);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /** Runs each observer of a query on the box (see Query.subscribe). */
    void changed(Box<?> box) {
        List<Runnable> observers;
        synchronized (this) {
            observers = listeners.get(box);
        }
        if (observers != null) for (Runnable observer : observers) observer.run();
    }

    public synchronized void addListener(Box<?> box, Runnable observer) {
        listeners.computeIfAbsent(box, k -> new CopyOnWriteArrayList<>()).add(observer);
    }

    public synchronized void removeListener(Box<?> box, Runnable observer) {
        List<Runnable> observers = listeners.get(box);
        if (observers != null) observers.remove(observer);
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        closed = true;
    }
}
