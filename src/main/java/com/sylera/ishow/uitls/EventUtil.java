/*
 * Static front end to the default EventBus instance, shared by the whole process, for posting
 * events and registering subscribers.
 */
package com.sylera.ishow.uitls;

import com.sylera.ishow.model.AsyncEvent;
import com.sylera.ishow.model.Event;

public class EventUtil {

    private static org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();

    public static void postEvent(Event event) {
        // Null events are dropped here; postAsyncEvent has no such check.
        if (event == null) {
            return;
        }
        eventBus.post(event);

    }
    public static void postAsyncEvent(AsyncEvent event){
        eventBus.post(event);
    }

    public static void postEvent(int type, Object info) {
        // Builds the event with Event.obtainEvent and posts it through the null-checked path.
        postEvent(Event.obtainEvent(type, info));
    }

    public static void postEvent(int type) {
        postEvent(Event.obtainEvent(type));
    }

    public static void register(Object object) {
        // Null objects are ignored by both register and unregister.
        if (object != null) {
            // An object already registered is unregistered first, then registered.
            if (eventBus.isRegistered(object)) {
                eventBus.unregister(object);
            }
            eventBus.register(object);
        }
    }

    public static void unregister(Object object) {
        if (object != null) {
            eventBus.unregister(object);
        }
    }
}
