/*
 * Callbacks SocketClient calls from its worker threads.
 */
package com.sylera.ishow.main.live.socket;

public interface SocketCallback {

	public void onError(String action,String msg);
	public void onConnected();
	public void onDisconnected();
	
}
