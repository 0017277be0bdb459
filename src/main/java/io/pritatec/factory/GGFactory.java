package io.pritatec.factory;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.pritatec.wechat.WeChatConfig;

/**
 * Keeps one instance of each SDK job class (WeChat sign-in, WeChat share...), so the activity that
 * receives the SDK's answer reaches the job that asked. A job class taking an app id is built with
 * the configured WeChat app id.
 */
public final class GGFactory {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private GGFactory() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> clazz) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            instance = newInstance(clazz);
            INSTANCES.put(clazz, instance);
        }
        return (T) instance;
    }

    public static <T> T get(Class<T> clazz) {
        return create(clazz);
    }

    public static <T> T getService(Class<T> clazz) {
        return create(clazz);
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            try {
                Constructor<?> withAppId = clazz.getConstructor(String.class);
                return withAppId.newInstance(WeChatConfig.Companion.getAppId());
            } catch (NoSuchMethodException e) {
                return clazz.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
