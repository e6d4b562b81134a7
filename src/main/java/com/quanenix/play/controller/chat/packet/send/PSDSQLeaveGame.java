/*
 * Leaves the current animal chess match, sending only method dsq_leave_game and the inherited
 * sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 斗兽棋退出对局
 *     method dsq_leave_game
 *     sign
 */
public class PSDSQLeaveGame extends PacketSend {

    public PSDSQLeaveGame(){
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","dsq_leave_game");
        jsonObject.put("sign", sign);
        return jsonObject;
    }

}
