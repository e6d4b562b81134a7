package com.quanenix.play.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Event object that is reused through a small object pool.
 */

public class Event implements Serializable {

    public static final int CODE_NONE = 0;
    public static final String TYPE_NONE = "";

    /**
     * Changing this value makes Events serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    public int code = CODE_NONE;
    public String type = TYPE_NONE;
    public Object subscribe;

    public Event(int code, Object subscribe) {
        this.code = code;
        this.subscribe = subscribe;
    }

    public Event(Object subscribe, String type) {
        this.subscribe = subscribe;
        this.type = type;
    }

    /**
     * Shared by all threads, and every access holds its lock. realseEvent caps it at 50 entries.
     */
    private static final List<Event> sEventPool = new ArrayList<>();

    /**
     * Obtains an event from the pool, or creates a new one if the pool is empty.
     *
     * @param code        event code
     * @param subscribe event object
     */
    public static Event obtainEvent(int code, Object subscribe) {
        synchronized (sEventPool) {
            int size = sEventPool.size();
            if (size > 0) {
                // Taking from the end avoids shifting the ArrayList.
                Event event = sEventPool.remove(size - 1);
                // type is not set here. A pooled event still holds TYPE_NONE from realseEvent.
                event.code = code;
                event.subscribe = subscribe;
                return event;
            }
        }
        // Built outside the lock, because a fresh Event is not yet shared.
        return new Event(code, subscribe);
    }

    /**
     * Obtains an event from the pool, or creates a new one if the pool is empty.
     *
     * @param type        event type
     * @param subscribe event object
     */
    public static Event obtainEvent(String type, Object subscribe) {
        synchronized (sEventPool) {
            int size = sEventPool.size();
            if (size > 0) {
                Event event = sEventPool.remove(size - 1);
                // code is not set here. A pooled event still holds CODE_NONE from realseEvent.
                event.type = type;
                event.subscribe = subscribe;
                return event;
            }
        }
        return new Event(subscribe, type);
    }

    /**
     * Obtains an event from the pool, or creates a new one if the pool is empty.
     *
     * @param code event code
     */
    public static Event obtainEvent(int code) {
        return obtainEvent(code, null);
    }

    /**
     * Obtains an event from the pool, or creates a new one if the pool is empty.
     *
     * @param type event type
     */
    public static Event obtainEvent(String type) {
        return obtainEvent(type, null);
    }

    /**
     * Clears the event and returns it to the pool, which holds at most 50 events.
     */
    public static void realseEvent(Event event) {
        // Fields are cleared before pooling so a reused event carries nothing from its last use.
        // After this call the caller must not touch the event. It must also be released only once,
        // or two callers could receive the same object. A null event throws NullPointerException.
        event.code = CODE_NONE;
        event.type = TYPE_NONE;
        event.subscribe = null;
        synchronized (sEventPool) {
            // Once the pool holds 50 events, further events are dropped and left to the garbage
            // collector.
            if (sEventPool.size() < 50) {
                sEventPool.add(event);
            }
        }
    }
}
