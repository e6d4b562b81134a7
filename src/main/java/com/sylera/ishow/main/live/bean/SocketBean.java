/*
 * Holds host h and port p as strings; the no-argument constructor leaves both null.
 */
package com.sylera.ishow.main.live.bean;

public class SocketBean {
	public String h;
	public String p;

	public SocketBean() {
		super();
	}

	public SocketBean(String host, String port) {
		this.h = host;
		this.p = port;
	}
}
