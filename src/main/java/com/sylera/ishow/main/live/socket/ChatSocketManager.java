/*
 * Keeps one process-wide chat socket for a live room. connect builds a fresh SocketClient over the
 * given server list and stores the room ids and key, and the client's connect and disconnect
 * callbacks are posted to a main-looper Handler. On connect the Handler sends the room init
 * packet, fires an AfterJoinRequest and starts a heartbeat; on disconnect it stops the heartbeat.
 * Outgoing messages are newline-terminated JSON strings wrapped in Packet2 and queued on the
 * current client, and each send is skipped when no client exists.
 */
package com.sylera.ishow.main.live.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.main.live.bean.SocketBean;
import com.sylera.ishow.main.live.request.AfterJoinRequest;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.PreferenceUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatSocketManager {

	private static ChatSocketManager instance;

	private SocketClient socketClient;
	
	private String roomUserId;
	private String sendUserId;
	private String roomKey;
	private Context context;
	
	/**
	 * Recreated on each start because a cancelled Timer cannot be scheduled again, which is why
	 * stopHeartbeat nulls it.
	 */
	private Timer heartbeatTimer;
	/**
	 * Message codes for handler; the socket callbacks arrive on SocketClient's worker threads, so
	 * their work is moved to the main looper with these.
	 */
	final int MSG_INIT = 1;
	final int MSG_HEARTBEAT_STOP = 2;
	private void startHeartbeat(){
		if(heartbeatTimer != null)
		heartbeatTimer.cancel();
		
		// First beat 2 seconds after the call, then every 30 seconds, on the Timer's own thread.
		heartbeatTimer = new Timer();
		heartbeatTimer.schedule(createHeartbeatTask(), 2000,
				30 * 1000);
	}
	
	private TimerTask createHeartbeatTask(){
		return new TimerTask(){
			@Override
			public void run() {
				sendHeartbeat();
			}
		};
	}
	
	private void stopHeartbeat(){
		if(heartbeatTimer != null){
			heartbeatTimer.cancel();
			heartbeatTimer = null;
		}
		Log.d("strong","结束心跳");
	}
	
	public void sendHeartbeat(){
		Packet2 packet = new Packet2();
		// The trailing newline ends each outgoing JSON message, the same framing sendRoomInit and
		// sendChatMessage use.
		packet.pack("{\"mtype\":\"heartbeat\"}" + "\n");

		sendPackets(packet);
		Log.d("strong","发送心跳");
	}
	
	private void requestRoomInit(){
		// Guards against an MSG_INIT handled after the client was already cleared.
		if(socketClient == null){
			return;
		}
		sendRoomInit();
		new AfterJoinRequest(new ResponseListener() {
			
			@Override
			public void onSuccess(ApiResponse response) {
				
			}
			
			@Override
			public void onError(int code, String message) {
				
			}
		}, roomUserId).send();
	}
	
	/**
	 * Bound to the main looper, so room init and heartbeat start and stop run on the UI thread
	 * whichever socket thread reported the event.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()){

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			// super.dispatchMessage runs the default handleMessage, which is not overridden, so
			// the codes are acted on here.
			if(msg.what == MSG_INIT){
				Log.d("strongconnet","初始化socket");
				requestRoomInit();
				startHeartbeat();
			}else if(msg.what == MSG_HEARTBEAT_STOP){
				stopHeartbeat();
			}
		}
		
	};
	
	/**
	 * Called from SocketClient's connector and reader threads; only connect and disconnect are
	 * acted on, each through handler.
	 */
	private SocketCallback callback = new SocketCallback(){

		@Override
		public void onError(String action, String msg) {
			
		}

		@Override
		public void onConnected() {
			handler.sendEmptyMessage(MSG_INIT);
		}

		@Override
		public void onDisconnected() {
			handler.sendEmptyMessage(MSG_HEARTBEAT_STOP);
		}
		
	};
	
	private ChatSocketManager(){
		
	}
	
	/**
	 * Creates the single instance lazily under the class lock, so concurrent first calls get the
	 * same object.
	 */
	public static ChatSocketManager getInstance(){
		synchronized (ChatSocketManager.class) {
			if(instance == null){
				instance = new ChatSocketManager();
			}
			return instance;
		}
	}
	
	public void onNetworkChanged(Context context){
		if(getInstance() == null)
			return;
		if(getInstance().socketClient == null)
			return;
		
		// Lets the client restart a failed connection once a network is available again.
		getInstance().socketClient.onNetworkChanged(context);
	}
	
	public void connect(String roomUserId,String sendUserId,List<SocketBean> servers,String roomKey,Context context){
		this.context = context;
		// Closes any previous client first so only one SocketClient stays live; close marks it
		// CLOSED so its threads stop and do not reconnect.
		if (socketClient != null) {
			socketClient.close();
			socketClient = null;
		}
		socketClient = new SocketClient(callback);
		socketClient.connect(servers);
		
		// Read by sendRoomInit when the handler processes MSG_INIT.
		this.roomKey = roomKey;
		this.roomUserId = roomUserId;
		this.sendUserId = sendUserId;
	}

	private void sendRoomInit(){
		Log.d("strong","初始化房间");
		// The e field carries roomKey and ver is always 1.
		String msg ="{\"mtype\":\"init\",\"room_user_id\":\"" + roomUserId
				+ "\",\"send_user_id\":\"" + sendUserId
				+ "\",\"e\":\"" + roomKey + "\",\"ver\":\"1\"}";
		
		if(socketClient == null)
			 return;
		
		Packet2 packet = new Packet2();
		packet.pack(msg+"\n");
		socketClient.send(packet);
	}
	
	
	public void disconnect(){
		Log.d("ScoketClosed","ScoketClosed");
		if (socketClient != null) {
			socketClient.close();
			socketClient = null;
		}
		
		if(handler != null){
			// Drops a pending MSG_INIT so a queued init cannot restart the heartbeat after
			// disconnect.
			handler.removeCallbacksAndMessages(null);
		}
		stopHeartbeat();
	}
	
	public void sendPackets(Packet2...packets){
		for(Packet2 packet : packets){
			// The field is copied to a local so a concurrent disconnect nulling it cannot fail
			// between the check and send.
			SocketClient client = socketClient;
			if(client != null){
				client.send(packet);
			}
		}
	}
	
	public void sendChatMessage(Context context,String msg,String toUserId,boolean isOpen,String zl){
		if(socketClient == null)
			return;
		// Sender id comes from the session user, falling back to the wx_login_userid preference
		// when empty, and stays null when there is no session user.
		String userID = null;
		if(AppSession.getInstance().getUserInfo()!=null){				
			userID = AppSession.getInstance().getUserInfo().getUser_id();
				if(TextUtils.isEmpty(userID))
				userID = PreferenceUtils.getString("wx_login_userid");
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("room_user_id", roomUserId);
			jsonObject.put("send_user_id", userID);
			jsonObject.put("mtype", "send");
			jsonObject.put("to_user_id", toUserId);
			jsonObject.put("flyWord", "0");
			// whisper is "1" when isOpen is true and "-1" otherwise.
			if (isOpen) {
				jsonObject.put("whisper", Integer.toString(1));
			} else {
				jsonObject.put("whisper", Integer.toString(-1));
			}
			jsonObject.put("drawing", "0");

			JSONObject chatdo = new JSONObject();
			chatdo.put("otherflag", "2");
			chatdo.put("zl", zl);
			jsonObject.put("chatdo", chatdo);

			// Newlines are stripped because a newline ends each message on the wire.
			jsonObject.put("msg", msg.replaceAll("\n", ""));

			Packet2 packet2 = new Packet2();
			packet2.pack(jsonObject.toString() + "\n");

			socketClient.send(packet2);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
