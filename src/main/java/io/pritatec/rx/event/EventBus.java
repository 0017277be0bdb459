/*
 * Routes events through one serialized PublishSubject, where each post is wrapped with a string
 * tag. A subscriber receives only events whose tag equals its own and whose payload is an instance
 * of the requested class. Sticky posts also keep the latest event for each tag in a concurrent
 * map, and observeSticky replays that cached event once to a subscriber alongside the live stream.
 * A bus can be created directly or shared through a lazily created singleton.
 */
package io.pritatec.rx.event;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventBus {
    /**
     * The volatile field makes the double-checked creation in getInstance hand a fully built bus
     * to other threads.
     */
    private static volatile EventBus instance;

    private final Subject<Object> subject;

    /**
     * Keeps only the latest sticky event for each tag, so a later postSticky with the same tag
     * replaces it.
     */
    private final Map<String, Object> stickyCache;

    public EventBus() {
        // The subject is serialized so post may be called from several threads without breaking
        // one-at-a-time delivery.
        subject = PublishSubject.create().toSerialized();
        stickyCache = new ConcurrentHashMap<>();
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public <T> Observable<T> observe(final Class<T> eventClass, final String tag) {
        return subject.filter(new Predicate<Object>() {
            @Override
            public boolean test(Object event) {
                if (!EventEntry.class.isInstance(event)) {
                    return false;
                }

                final EventEntry eventEntry = (EventEntry) event;
                // Both tests must hold: a String posted under login reaches observe(String.class,
                // "login") but not observe(Integer.class, "login"). A null tag given to observe
                // makes this predicate throw.
                return eventClass.isInstance(eventEntry.second) && tag.equals(eventEntry.first);
            }
        }).map(new Function<Object, T>() {
            @Override
            public T apply(Object event) {
                final EventEntry eventEntry = (EventEntry) event;
                return (T) eventEntry.second;
            }
        });
    }

    public <T> Observable<T> observeSticky(final Class<T> eventClass, String tag) {
        Observable<T> observable = observe(eventClass, tag);
        // The cache is read once, when observeSticky is called; a sticky event posted afterwards
        // reaches this subscriber only through the live stream.
        final Object event = stickyCache.get(tag);
        if (event != null && eventClass.isInstance(event)) {
            // Merging keeps the live events flowing after the one-shot replay completes, because
            // the merged stream ends only when both sources have ended.
            observable = observable.mergeWith(Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                    try {
                        emitter.onNext(eventClass.cast(event));
                    } catch (Exception e) {
                        emitter.onError(e);
                    } finally {
                        // The finally block completes the one-shot source even after onError; the
                        // emitter ignores calls once it has terminated.
                        emitter.onComplete();
                    }
                }
            }));
        }
        return observable;
    }

    public void post(Object event, String tag) {
        subject.onNext(new EventEntry(tag, event));
    }

    public void postSticky(Object event, String tag) {
        // The event is cached first and then delivered to current subscribers like a normal post.
        stickyCache.put(tag, event);
        post(event, tag);
    }
}
