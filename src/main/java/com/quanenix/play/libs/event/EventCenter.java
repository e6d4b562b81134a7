/*
 * Forwards each event, keyed by an int code or a String type, with its attached object to
 * EventBusHelper.post, through one shared instance that is created on first use.
 */
package com.quanenix.play.libs.event;

import com.quanenix.play.utils.EventBusHelper;

public class EventCenter implements IMessage {

    private static EventCenter instance;

    public static EventCenter getInstance() {
        // Locking on the class object means concurrent first calls through getInstance create a
        // single instance; every later call still takes the lock.
        synchronized (EventCenter.class) {
            if (instance == null) {
                instance = new EventCenter();
            }
            return instance;
        }
    }

    @Override
    public void event(int eventType, Object subscribe) {
        EventBusHelper.post(eventType, subscribe);
    }

    @Override
    public void event(String eventType, Object subscribe) {
        EventBusHelper.post(eventType, subscribe);
    }
}
