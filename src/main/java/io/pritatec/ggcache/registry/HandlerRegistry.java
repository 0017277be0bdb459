/*
 * Creates handlers reflectively from their class and caches them in a static map keyed by that
 * class, so later getHandler calls return the same instance. If construction fails, the exception
 * is printed, null is returned and nothing is cached, so the next call tries again.
 */
package io.pritatec.ggcache.registry;

import io.pritatec.ggcache.database.kotlin.handler.CrudHandler;
import io.pritatec.ggcache.registry.handler.ObjectBoxTableHandler;

import java.util.HashMap;

public final class HandlerRegistry {

    private static HashMap<Class,CrudHandler> handlerCache = new HashMap<>();

    private static <H extends ObjectBoxTableHandler> H createHandler(Class<H> className){
        H handler = null;

        try {
            // Class.newInstance needs an accessible no-argument constructor; without one, the
            // catches below absorb the failure and the method returns null.
            handler = className.newInstance();
            handlerCache.put(className,handler);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return handler;
    }

    public static synchronized <H extends ObjectBoxTableHandler> H getHandler(Class<H> className){
        H handler = (H) handlerCache.get(className);
        if(handler == null){
            synchronized (className){
                handler = createHandler(className);
            }
        }
        return handler;
    }

}
