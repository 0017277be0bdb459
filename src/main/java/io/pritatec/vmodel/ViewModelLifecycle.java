package io.pritatec.vmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of one view model: started when it is created, destroyed when it is detached.
 * View models may be built off the main thread, so the registry does not check the thread.
 */
public class ViewModelLifecycle {

    private final LifecycleRegistry registry;

    private ViewModelLifecycle(LifecycleOwner owner) {
        registry = LifecycleRegistry.createUnsafe(owner);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public static ViewModelLifecycle create(LifecycleOwner owner) {
        return new ViewModelLifecycle(owner);
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    public void destroy() {
        if (registry.getCurrentState() != Lifecycle.State.DESTROYED) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }
}
