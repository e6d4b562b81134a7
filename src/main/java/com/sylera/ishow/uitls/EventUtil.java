package com.sylera.ishow.uitls;

import com.sylera.ishow.model.AsyncEvent;
import com.sylera.ishow.model.Event;

public class EventUtil {

    private static org.greenrobot.eventbus.c eventBus = org.greenrobot.eventbus.c.a();

    public static void postEvent(Event event) {
        // Null events are dropped before reaching the bus.
        if (event == null) {
            return;
        }
        eventBus.d(event);

    }
    public static void postAsyncEvent(AsyncEvent event){
        eventBus.d(event);
    }

    /**
     * Convenience overloads that build the event through Event.obtainEvent.
     */
    public static void postEvent(int type, Object info) {
        postEvent(Event.obtainEvent(type, info));
    }

    public static void postEvent(int type) {
        postEvent(Event.obtainEvent(type));
    }

    public static void register(Object object) {
        if (object != null) {
            // When b reports true for the object, it first goes through the same c call that
            // unregister uses, then a is called.
            if (eventBus.b(object)) {
                eventBus.c(object);
            }
            eventBus.a(object);
        }
    }

    public static void unregister(Object object) {
        if (object != null) {
            eventBus.c(object);
        }
    }
}
