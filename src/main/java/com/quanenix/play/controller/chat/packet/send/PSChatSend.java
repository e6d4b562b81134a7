/*
 * Base for chat packets: dealData turns json() into text, appends the marker "!#@EOF#!" and
 * returns its bytes, or returns null if building the JSON throws.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PSChatSend extends PacketSend {

    @Override
    protected byte[] dealData(JSONObject json) {
        try {
            return json().toString().concat("!#@EOF#!").getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
