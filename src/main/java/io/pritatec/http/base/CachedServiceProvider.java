package io.pritatec.http.base;

import io.pritatec.http.config2.ServiceFactory;

public abstract class CachedServiceProvider {


    protected Object cachedService;

    protected abstract Class getServiceClass();


    public Object  getService(Class clazz){
        return ServiceFactory.create(clazz,get());
    }

    protected Object getOrCreate() {
        if(cachedService   == null){
            cachedService  = getService(getServiceClass());
        }
        return cachedService;
    }


    protected String get() {
        return  null;
    }

}
