/*
 * Holds one outgoing message as bytes, with an id taken from a process-wide atomic counter so ids
 * stay distinct across threads until the int wraps.
 */
package com.sylera.ishow.main.live.socket;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class Packet2 {

	private final static AtomicInteger mAtomicInteger = new AtomicInteger();
	
	private int id;
	
	private byte[] data;
	
	
	
	public static int getIncrementID(){
		return mAtomicInteger.getAndIncrement();
	}
	
	public Packet2(){
		this.id = getIncrementID();
	}
	
	public int getId(){
		return id;
	}
	
	public void pack(String msg){
		Log.d("strong2","scoket send "+msg);
		// Encoded with the platform default charset.
		this.data = msg.getBytes();
	}
	
	public byte[] getPacket(){
		return data;
	}
	
}
