/*
 * Parses and dispatches messages from the chat connection: pareseData builds a receiver from the
 * JSON envelope, then deal() routes on cmd, posting the data, a PacketRecChatModel or a single
 * field on the event bus. PUSH messages are also acknowledged by sending a PSChatAnswar with the
 * full msgid string through ChatRoomConnection. INIT_ACK only stores the sign on the application.
 */
package com.quanenix.play.controller.chat.packet.receive.chat;

import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.controller.chat.packet.send.PSChatAnswar;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.EventBusHelper;

import org.json.JSONObject;

//{"cmd":"send","data":{"chat":"3333"},"fid":"1_2123","msgid":"201607111110102123000"}
public class PacketChatReceive {

    public static final String INFO = "info";
    public static final String PUSH = "push";
    public static final String SEND = "send";
    public static final String SEND_ACK = "send_ack";
    public static final String INIT_ACK = "init_ack";
    public static final String DANMU = "sys_fly_word";
    public static final String HB_ACK = "hb_ack";

    public String fid;
    /**
     * Holds the first 14 digits of msgidStr, e.g. "201607111110102123000" gives 20160711111010.
     */
    public long msgid;
    public String msgidStr;
    public String cmd;
    public JSONObject data;


    public static PacketChatReceive pareseData(String data) {
        PacketChatReceive receive = new PacketChatReceive();
        try {
            JSONObject jo = new JSONObject(data);
            receive.fid = jo.optString("fid");
            receive.msgidStr = jo.optString("msgid");
            if(!TextUtils.isEmpty(receive.msgidStr)) {
                // substring throws for a msgid shorter than 14 characters and parseLong throws for
                // non-digits; both reach the catch, so the whole parse returns null.
                receive.msgid = Long.parseLong(receive.msgidStr.substring(0, 14));
            }
            receive.cmd = jo.optString("cmd");
            // getJSONObject throws when data is absent or not an object, so such messages yield
            // null instead of a receiver.
            receive.data = jo.getJSONObject("data");
            // Each parsed data object gains status 0 before it is dispatched.
            receive.data.put("status",0);
            return receive;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //消息处理 bus发送api：fid,msgid,chat
    public void deal(){
        if(data == null){
            return;
        }
        PacketRecChatModel model = new PacketRecChatModel(fid,msgid,data);
        // After pareseData, cmd is at least an empty string; commands with no case here, SEND
        // among them, produce no action.
        switch (cmd){
            case INIT_ACK:
                // INIT_ACK only stores the sign as the chat sign; no event is posted.
                String sign = JsonUtils.getStringOrDefault(data,"sign","");
                QuaneNixApplication.getInstance().setChatSign(sign);
                break;
            case INFO:
                EventBusHelper.post(INFO,data);
                break;
            case PUSH:
                // Listeners get the model first; the acknowledgement carries msgidStr, not the
                // truncated numeric msgid.
                EventBusHelper.post(PUSH,model);
                //回执该消息
                ChatRoomConnection.getInstance().sendPackets(new Packet[]{
                        new PSChatAnswar(msgidStr),
                });
                break;
            case SEND_ACK:
                EventBusHelper.post(SEND_ACK,data);
                break;
            case DANMU:
                EventBusHelper.post(DANMU,JsonUtils.getStringOrDefault(data,"text",""));
                break;
            case HB_ACK:
                EventBusHelper.post(HB_ACK,JsonUtils.getStringOrDefault(data,"hb_id",""));
                break;
        }

    }

}
