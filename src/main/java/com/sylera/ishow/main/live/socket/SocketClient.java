/*
 * Runs a TCP chat connection on three threads: a Connector tries each server in order, repeating
 * the whole list up to 11 times with 3-second pauses, then starts a Writer that drains sendQueue
 * and a Reader2 that reads length-prefixed frames. The state field, guarded by the object's
 * monitor, steers every loop, and CLOSED is final because setState ignores changes after it. A
 * read failure sets FAILED and calls reconnect, which reports onDisconnected and starts a new
 * Connector. If the Connector gives up, state stays FAILED until onNetworkChanged sees a network.
 */
package com.sylera.ishow.main.live.socket;

import com.quanenix.play.app.ServerSetting;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.sylera.ishow.main.live.bean.SocketBean;
import com.sylera.ishow.model.AsyncEvent;
import com.sylera.ishow.uitls.EventUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class SocketClient {

	
	private final int STATE_INIT = 4 ;
	private final int STATE_CONNECTED = 8;
	
	private final int STATE_FAILED = 16;
	
	private final int STATE_CLOSED = 2;
	/**
	 * Monitor the Writer waits on when the queue is empty; send notifies it after each add.
	 */
	private final Object lock = new Object();
	private int state = STATE_INIT;
	
	private List<SocketBean> servers;
	private Socket socket = null;
	private OutputStream outputStream = null;
	private InputStream inputStream = null;
	private BufferedInputStream bufferedInput = null;
	
	private SocketCallback callback;
	
	private Thread connectThread = null;
	private Thread writeThread = null;
	private Thread readThread = null;
	
	/**
	 * Unbounded queue shared by send callers and the Writer; closeResources clears it, so packets
	 * queued before a reconnect are dropped.
	 */
	private LinkedBlockingQueue<Packet2> sendQueue = new LinkedBlockingQueue<Packet2>();
	
	public SocketClient(SocketCallback callback){
		this.callback =callback;
	}
	
	
	/**
	 * Returns false when there is no active network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			return info.isAvailable();
		}
		return false;
	}
	
 	private synchronized int getState(){
		return this.state;
	}
	
	private synchronized void setState(int state){
		// Once closed, later state changes from worker threads are ignored, so their loops see
		// CLOSED and exit.
		if(this.state == STATE_CLOSED){
			return;
		}
		this.state = state;
	}
	
	/**
	 * Packets can be queued before the connection exists and go out once a Writer runs; notifyAll
	 * wakes a Writer blocked in lock.wait.
	 */
	public int send(Packet2 packet){
		if(sendQueue == null){
			return -1;
		}
		sendQueue.add(packet);
		synchronized (lock) {
			lock.notifyAll();		
		}
		return packet.getId();
	}
	
	public void connect(List<SocketBean> servers){
		this.servers = servers;
		startConnecting();
	}
	
	private void startConnecting(){
		Log.d("strong","准备建立socket");
		connectThread = new Thread(new Connector());
		connectThread.start();
	}
	
	/**
	 * Synchronized so the reader and a network change cannot both start a Connector: only FAILED
	 * restarts, and INIT is set first so a second call finds it no longer FAILED.
	 */
	private synchronized void reconnect(){
		if(callback != null){
			callback.onDisconnected();
		}
		Log.d("strong","准备重新建立socket");
		if(getState() == STATE_FAILED){
			setState(STATE_INIT);
			// The old threads are interrupted and cleared before the new Connector is created, so
			// the new one is not the thread interrupted.
			closeResources();
			connectThread = new Thread(new Connector());
			connectThread.start();
		}
	}
	
	public void onNetworkChanged(Context context){
		if(getState() == STATE_FAILED){
			if(isNetworkAvailable(context)){
				Log.d("strong","网络发生改变，启动socket");
				reconnect();
			}
		}
	}
	
	public void close(){
		Log.d("strong","结束socket，并退出");
		// Set before closing resources so threads woken by the socket closing see CLOSED and do
		// not reconnect.
		setState(STATE_CLOSED);
		closeResources();
	}
	
	private synchronized void closeResources(){
		try {
			// Closing the socket makes blocked reads and writes fail, ending Reader2 and Writer;
			// the interrupt wakes a Writer waiting on lock.
			sendQueue.clear();

			try {
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				socket = null;
			}
			
			try {
				if (outputStream != null) {
					outputStream.close();

				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				outputStream = null;
			}
			
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				inputStream = null;
			}

			try {
				if (connectThread != null && connectThread.isAlive()) {
					connectThread.interrupt();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				connectThread = null;
			}

			try {
				if (writeThread != null && writeThread.isAlive()) {
					writeThread.interrupt();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				writeThread = null;
			}

			try {
				if (readThread != null && readThread.isAlive()) {
					readThread.interrupt();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				readThread = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Walks servers from index 0 and returns CONNECTED on the first that accepts within 3 seconds;
	 * each failure moves to the next, and a null list, running past the end or CLOSED returns
	 * FAILED. Example: with two servers where the first refuses, index becomes 1 and the second is
	 * tried.
	 */
	private int tryConnect(){
		int stateInit = STATE_FAILED;
		int index = 0;
		do {
			if(getState() == STATE_CLOSED)
				return stateInit;
			
			try {
				socket = new Socket();
				if(servers == null || servers.size() <= index){
					Log.d("strong","建立socket失败");
					return stateInit;
				}
				SocketBean bean = servers.get(index);
				// The port field is parsed from a string, so a bad value throws and that server is
				// skipped.
				socket.connect(new InetSocketAddress(ServerSetting.host(bean.h),Integer.valueOf(bean.p)),3000);
				return STATE_CONNECTED;
			} catch (Exception ex) {
				index ++;			
			}
			
		} while (true);
	}
	
	private class Connector implements Runnable{

		@Override
		public void run() {
			
			int tryCount = 10;
			int stateInit = STATE_FAILED;
			while(tryCount >= 0 && getState() != STATE_CLOSED){
				stateInit = tryConnect();
				if(stateInit == STATE_CONNECTED){
					if(callback != null){
						// Fires before the streams are opened; the init packet it triggers only
						// queues and waits for the Writer.
						callback.onConnected();
					}
					stateInit = STATE_FAILED;
					try{
						Log.d("strong","建立socket成功");
						outputStream = socket.getOutputStream();
						inputStream = socket.getInputStream();			
						bufferedInput = new BufferedInputStream(inputStream);
						// Set before the threads start because both loop only while the state is
						// CONNECTED.
						setState(STATE_CONNECTED);
						writeThread = new Thread(new Writer());
						readThread = new Thread(new Reader2());
						writeThread.start();
						readThread.start();
						return;
					}catch(Exception ex){
						continue;
					}
				}
				
				tryCount --;
				Log.d("strong","建立socket 失败 "+tryCount);
				try{
					Thread.currentThread().sleep(3000);
				}catch(Exception ex){
					
				}
			}
			
			// Reached without a working connection, so FAILED is recorded for onNetworkChanged,
			// unless CLOSED, which setState keeps.
			setState(stateInit);
		}
		
	}
	
	private class Writer implements Runnable{

		@Override
		public void run() {
			try {
				Log.d("strong","启动接发程序");
				while(getState() != STATE_CLOSED  && getState() == STATE_CONNECTED &&
						outputStream != null){
					Packet2 packet = null;
					while((packet = sendQueue.poll()) != null){
						Log.d("strong","socket 发送");
						outputStream.write(packet.getPacket());
						outputStream.flush();
					}
					
					// Emptiness is checked under the lock, so a packet added by send after the
					// drain is either seen here or followed by a notify once the Writer waits.
					synchronized (lock) {
						if(sendQueue.isEmpty())
						lock.wait();	
					}
				}
			} catch (Exception e) {
				Log.d("strong", "结束发送线程 " + e.toString());
			}
			Log.d("strong","结束发送程序");
		}
		
	}
	
	private class Reader2 implements Runnable{

		@Override
		public void run() {
			try {
				Log.d("strong","启动接收程序");
				while(getState() != STATE_CLOSED  && getState() == STATE_CONNECTED &&
						bufferedInput != null){
					Log.d("strong","进入接收循环");
					
					// False means a read or JSON error; the reader marks FAILED, hands off to
					// reconnect and exits so the new Connector starts fresh threads.
					if(!readFrame(bufferedInput)){
						Log.d("strong","断开连接 ");
						if(getState() != STATE_CLOSED){
							setState(STATE_FAILED);
							reconnect();
							break;
						}		
					}
				}
			} catch (Exception e) {
				if(callback != null){
					callback.onError("rec",e.toString());
				}
				if(getState() != STATE_CLOSED)
					reconnect();
			}
			
			Log.d("strong","结束接收程序");
		}
		
		/**
		 * A frame is a 2-byte big-endian length that counts itself, then a UTF-8 JSON body.
		 * Example: header 0x00 0x0C gives length 12 and a 10-byte body. A length of 2 or less is
		 * an empty frame that still returns true. The body must parse as JSON; the raw text is
		 * posted as an async event with code 1007.
		 */
		private boolean readFrame(BufferedInputStream bufferedInput){		
			boolean result = false;
			
			try{
				byte[] first2 = readBytes(2,bufferedInput);
				short length = toShort(first2);
				int len = length -2;
				
				if(len > 0){
					byte[] body = readBytes(len,bufferedInput);
					String html = EncodingUtils.getString(body, "UTF-8");
					
					JSONObject object = new JSONObject(html);
					
					
					AsyncEvent event = new AsyncEvent();
					event.setCode(1007);
					event.setSubscribe(html);
					EventUtil.postAsyncEvent(event);
				}
				result = true;
			}catch(Exception ex){
				Log.d("strong","testHandler 报错 "+ex.toString());
			}
				
			return result;
		}
		
		/**
		 * Loops until exactly bytesToRead bytes arrive, since one read may return fewer; end of
		 * stream throws. Example: asking for 10 with reads of 6 then 4 appends both and returns 10
		 * bytes.
		 */
		private byte[] readBytes(int bytesToRead, InputStream inputStream) throws IOException {
			ByteArrayBuffer buffer = new ByteArrayBuffer(bytesToRead);

			while (bytesToRead > 0) {
				byte[] data = new byte[bytesToRead];
				int bytesRead = inputStream.read(data);
				Log.d("strong","socket 读到内容 "+bytesRead);
				
				if (bytesRead == -1) {
					throw new IOException();
				}
				bytesToRead -= bytesRead;
				buffer.append(data, 0, bytesRead);
			}
		    return buffer.buffer();
		}
		
		// big-endian frame length
		public short toShort(byte b[]) {   
	        // Masking with 0xff undoes each byte's sign extension; the cast to short makes values
	        // above 32767 negative, so such lengths read as empty frames.
	        return (short) ( (b[0] & 0xff) << 8 | b[1] & 0xff );   
	    } 
		
	}
}
