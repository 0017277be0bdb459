package com.zalrimex.app.api3;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Small in-memory lookup of titles by id (round-table posts), filled as lists and details load
 * and read when tracking events that carry only the id.
 */
public class KeyValueCache {

    private static volatile KeyValueCache instance;

    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    private KeyValueCache() {
    }

    public static KeyValueCache getInstance() {
        if (instance == null) {
            synchronized (KeyValueCache.class) {
                if (instance == null) {
                    instance = new KeyValueCache();
                }
            }
        }
        return instance;
    }

    public void put(Object key, String value) {
        if (key != null && value != null) {
            values.put(String.valueOf(key), value);
        }
    }

    /** The value kept for the key, or "". */
    public String get(Object key) {
        String value = key == null ? null : values.get(String.valueOf(key));
        return value == null ? "" : value;
    }
}
