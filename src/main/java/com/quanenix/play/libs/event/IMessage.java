/*
 * Contract for sending an event, identified by an int or a String, with an attached object.
 */
package com.quanenix.play.libs.event;

public interface IMessage {
    void event(int eventType, Object subscribe);

    void event(String eventType, Object subscribe);
}
