/*
 * Base for incoming packet payload models: a PacketRec is attached with setPacketRec, then deal()
 * picks a route from the subclass's getType() and getKey(). Data and list types re-parse the
 * packet's data JSON into the subclass itself and post the result on the event bus under the
 * packet type, passing the raw text to UpdatePoster when parsing yields null. The other types post
 * the type alone or a raw value, or store a sign or socket value on the application instance.
 * setPacketRec must run before deal(), since the TYPE_NONE, TYPE_SPEC, TYPE_INIT and TYPE_SOKUHEX
 * branches dereference mPacketRec directly.
 */
package com.quanenix.play.controller.chat.packet.receive;

import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.update.UpdatePoster;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.EventBusHelper;

import java.util.ArrayList;

public abstract class BaseDataRecModel {

    public static final int TYPE_DATA = 0;
    public static final int TYPE_SPEC = 1;
    public static final int TYPE_LIST = 2;
    public static final int TYPE_NONE = 3;
    public static final int TYPE_INIT = -1;
    public static final int TYPE_SOKUHEX = 4;

    /**
     * PRecFactory reuses one instance per packet type and overwrites this field on each packet, so
     * it holds only the latest packet of that type.
     */
    public PacketRec mPacketRec;

    public PacketRec getPacketRec() {
        return mPacketRec;
    }

    public void setPacketRec(PacketRec mPacketRec) {
        this.mPacketRec = mPacketRec;
    }

    public abstract String getKey();

    public abstract int getType();

    /**
     * 用action类型来确定对象=> Object
     */
    public void dealPacket() {
        if (mPacketRec == null || mPacketRec.data == null) {
            return;
        }
        // Both mPacketRec and its data are checked above.
        String data_data = mPacketRec.data.toString();
        if (TextUtils.isEmpty(data_data)) {
            return;
        }
        // Parsing targets this.getClass(), so a CRTalk receiver yields a fresh CRTalk; the
        // receiver only supplies the class and mPacketRec.
        BaseDataRecModel packetNode = JsonUtils.parseObject(data_data, this.getClass());
        if(packetNode == null){
            // The null result is still posted below after UpdatePoster gets the raw text, so
            // listeners can receive null.
            UpdatePoster.post(data_data);
        }
        EventBusHelper.post(mPacketRec.type, packetNode);
    }

    public void dealPacketList(String key) {
        if (mPacketRec == null || mPacketRec.data == null) {
            return;
        }
        // Only the array under key is read, e.g. data["award_list"] for IdioUserEnd; a missing key
        // gives an empty string and nothing is posted.
        String data_data = mPacketRec.data.optString(key);
        if (TextUtils.isEmpty(data_data)) {
            return;
        }
        ArrayList packetNode = JsonUtils.parseArray(data_data, this.getClass());
        if(packetNode == null){
            UpdatePoster.post(data_data);
        }
        EventBusHelper.post(mPacketRec.type, packetNode);
    }

    public void deal() {
        switch (getType()) {
            case TYPE_DATA:
                dealPacket();
                break;
            case TYPE_LIST:
                dealPacketList(getKey());
                break;
            case TYPE_NONE:
                // Posts the packet type as an event with no payload.
                EventBusHelper.post(mPacketRec.type);
                break;
            case TYPE_SPEC:
                // The raw value under getKey() is posted without model parsing; it may be any JSON
                // value or null.
                Object packetNode = mPacketRec.data == null ? null : mPacketRec.data.opt(getKey());
                EventBusHelper.post(mPacketRec.type, packetNode);
                break;
            case TYPE_INIT:
                // A missing data object or key gives an empty sign, which is still stored on the
                // application, saved under prefs key "sign" and announced as "cr.init.succ".
                String sign = mPacketRec.data == null ? "" : mPacketRec.data.optString(getKey());
                QuaneNixApplication.getInstance().setSign(sign);
                PrefsUtils.putString("sign",sign);
                EventBusHelper.post("cr.init.succ",sign);
                break;
            case TYPE_SOKUHEX:
                //直接获取key对应的value
                String roomID = mPacketRec.data == null ? "" : mPacketRec.data.optString(getKey());
                QuaneNixApplication.getInstance().setSocketUhex(roomID);
                break;
        }
    }

}
