/*
 * Turns a caller-supplied drawing JSONObject into an outgoing packet: json() writes method
 * "draw_writing" and the device sign into that same object and returns it, so the caller's object
 * is changed.
 */
package com.sylera.ishow.main.live.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 画板
 */
public class PSDrawing extends PacketSend {
    private JSONObject mPaint;

    public PSDrawing(JSONObject mPaint) {
        this.mPaint = mPaint;
    }

    @Override
    public JSONObject json() throws JSONException {
        if (mPaint == null) {
            return null;
        }
        mPaint.put("method", "draw_writing");
        mPaint.put("sign", sign);
        return mPaint;
    }

}
