/*
 * Serializable event carrying either an integer code or a string type, plus an optional payload;
 * each factory sets only one of code or type, leaving the other at 0 or null.
 */
package com.sylera.ishow.model;

import java.io.Serializable;

public class Event implements Serializable{

	private static final long serialVersionUID = 1L;

	public int code;
	public String type;
	public Object subscribe;
	
	public static Event obtainEvent(int code, Object object) {
		Event event = new Event();
		event.code = code;
		event.subscribe=object;
		return event;
	}
	
	public static Event obtainEvent(String type, Object object) {
		Event event = new Event();
		event.type = type;
		event.subscribe=object;
		return event;
	}

	public static Event obtainEvent(int code) {
		return obtainEvent(code,null);
	}

	public static Event obtainEvent(String type) {
		return obtainEvent(type,null);
	}
}
