/*
 * Turns a caller-supplied paint object into a "draw_writing" packet by stamping method and sign
 * onto it.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSDrawing extends PacketSend {
    private JSONObject mPaint;

    public PSDrawing(JSONObject paint) {
        mPaint = paint;
    }

    @Override
    public JSONObject json() throws JSONException {
        // A null paint gives null instead of a packet. Otherwise the caller's own object is
        // changed and returned, and any existing method or sign entry is overwritten.
        if (mPaint == null) { return null;}
        mPaint.put("method", "draw_writing");
        mPaint.put("sign", sign);
        return mPaint;
    }
}
