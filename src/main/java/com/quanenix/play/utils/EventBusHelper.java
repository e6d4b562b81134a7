/*
 * Static wrappers around the default EventBus. Every post overload wraps its arguments in an Event
 * via obtainEvent and ends in post(Event), which silently drops null. postDelayed hands a runnable
 * to MainThreadUtils.postDelayed2, so the Event is created only when the delay expires. register
 * and unregister ignore null subscribers.
 */
package com.quanenix.play.utils;

import com.quanenix.play.model.Event;

public class EventBusHelper {
    private static org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();

    public static void post(Event event){
        if(event == null)
            return;

        eventBus.post(event);
    }

    public static void post(String type, Object object){
        post(Event.obtainEvent(type, object));
    }

    public static void post(final int eventId, final Object object){
        post(Event.obtainEvent(eventId, object));
    }

    public static void postDelayed(final int eventId, final Object object, long delayTime){
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                post(Event.obtainEvent(eventId, object));
            }
        }, delayTime);
    }

    public static void post(int type){
        post(Event.obtainEvent(type));
    }

    public static void post(String type){
        post(Event.obtainEvent(type));
    }

    public static void register(Object obj){
        if(obj != null)
            eventBus.register(obj);
    }

    public static void unregister(Object obj){
        if(obj != null)
            eventBus.unregister(obj);
    }
}
