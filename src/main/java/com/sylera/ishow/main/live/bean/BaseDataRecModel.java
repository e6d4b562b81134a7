/*
 * Base for models filled from a received packet: each subclass gives a key and a type code, and
 * deal() switches on that code. TYPE_INIT stores the value under the key as the session device id,
 * TYPE_DATA parses the whole packet data into the concrete subclass and copies the fields across,
 * and TYPE_LIST passes the value under the key to JsonUtils.fromJsonList. Every branch of deal
 * reads mPacketRec, so setPacketRec is called before deal.
 */
package com.sylera.ishow.main.live.bean;

import android.text.TextUtils;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.uitls.JsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class BaseDataRecModel
{
    /**
     * These are the codes getType returns and deal switches on; deal has no case for TYPE_NONE, so
     * that code and any other value do nothing.
     */
    public static final int TYPE_INIT = -1;
    public static final int TYPE_DATA = 0;
    public static final int TYPE_SPEC = 1;
    public static final int TYPE_LIST = 2;
    public static final int TYPE_NONE = 3;

    public PacketRec mPacketRec ;

    public PacketRec getPacketRec() {
        return mPacketRec;
    }

    public void setPacketRec(PacketRec packetRec) {
        mPacketRec = packetRec;
    }

    public void dealPacket(){
        if(mPacketRec == null){
            return;
        }

        String json = mPacketRec.data.toString();
        if(TextUtils.isEmpty(json)){
            return;
        }
        // Parsing into getClass() gives a second instance of the concrete subclass, so the
        // subclass field names must match the JSON keys; its fields are then copied onto this
        // object.
        Object parsed = JsonUtils.fromJson(json, getClass());
        copyFieldsFrom(parsed);
    }

    private void copyFieldsFrom(Object src){
        if(src == null){
            return;
        }
        // Walks from the runtime class upward and stops before BaseDataRecModel, so mPacketRec is
        // never overwritten; for DrawLine only one class is visited, and list, m, c, w and t are
        // copied.
        for (Class<?> c = getClass(); c != null && c != BaseDataRecModel.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isFinal(m) || f.isSynthetic()) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    // If IllegalAccessException is thrown, that field keeps its old value and
                    // copying goes on with the next field.
                    f.set(this, f.get(src));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    public void dealPacketList(String key){
        if(mPacketRec == null){
            return;

        }
        String json = mPacketRec.data.optString(key);
        if(TextUtils.isEmpty(json)){
            return;
        }
        JsonUtils.fromJsonList(json, getClass());
    }

    public void deal(){
        switch (getType()){
            case BaseDataRecModel.TYPE_INIT:
                String deviceId = mPacketRec.data.optString(getKey());
                AppSession.getInstance().setDeviceId(deviceId);
                break;

            case BaseDataRecModel.TYPE_DATA:
                dealPacket();
                break;

            case BaseDataRecModel.TYPE_SPEC:
                mPacketRec.data.opt(getKey());
                break;

            case BaseDataRecModel.TYPE_LIST:
                dealPacketList(getKey());
                break;
        }
    }

    public abstract String getKey();
    public abstract int getType();
}
