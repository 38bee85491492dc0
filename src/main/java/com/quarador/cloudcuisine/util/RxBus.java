/*
 * Process-wide event bus backed by one PublishSubject. The subject is wrapped in a
 * SerializedSubject so posts from several threads reach subscribers one at a time. Subscribers
 * receive only events posted after they subscribe.
 */
package com.quarador.cloudcuisine.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType keeps events that are instances of the class, so subclasses of eventType are
        // delivered too.
        return bus.ofType(eventType);
    }
}
