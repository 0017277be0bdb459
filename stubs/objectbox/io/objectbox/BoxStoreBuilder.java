// Stand-in for ObjectBox's BoxStoreBuilder (pure-Java store for Linux Arm; see README, "Stand-ins").
// The store lives in <files dir>/objectbox/objectbox of the Android context, as ObjectBox's default.
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Ignores the model bytes beyond the null check, while ObjectBox's builder passes them to its
 * native library; build() instead opens a Java store that loads and saves one serialized file.
 */
public class BoxStoreBuilder {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private File directory;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        try {
            Object appContext = context.getClass().getMethod("getApplicationContext").invoke(context);
            File filesDir = (File) (appContext != null ? appContext : context).getClass().getMethod("getFilesDir")
                    .invoke(appContext != null ? appContext : context);
            directory = new File(new File(filesDir, "objectbox"), "objectbox");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not an Android context: " + context, e);
        }
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(directory, new HashMap<>(entities));
    }
}
