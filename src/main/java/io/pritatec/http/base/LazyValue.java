/*
 * Builds its value through create() in the constructor, and get() calls create() again whenever
 * the stored value is null.
 */
package io.pritatec.http.base;

public abstract class LazyValue<T> {

    protected T value ;

    protected LazyValue() {
        value = create();
    }

    protected abstract T create();


    public T get(){
        if(value == null){
            value = create();
        }
        return value;
    }
}
