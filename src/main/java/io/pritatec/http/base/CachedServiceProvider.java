/*
 * Builds a service of type T through ServiceFactory on the first getOrCreate() call and keeps it
 * in cachedService for reuse. Subclasses name the service class and may override get() to replace
 * the null second argument.
 */
package io.pritatec.http.base;

import io.pritatec.http.config2.ServiceFactory;

public abstract class CachedServiceProvider<T> {


    protected T cachedService;

    protected abstract Class<T> getServiceClass();


    @SuppressWarnings("unchecked")
    public T getService(Class<T> clazz){
        return (T) ServiceFactory.create(clazz,get());
    }

    protected T getOrCreate() {
        if(cachedService   == null){
            cachedService  = getService(getServiceClass());
        }
        return cachedService;
    }


    protected String get() {
        return  null;
    }

}
