/*
 * Builds a card compare request against an opponent, picking method dn_compare when the game code
 * is zjn and dn2_compare for any other code.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 比牌类型<br>
 *     method dn_compare 游戏代码为 zjn 时    dn2_compare 其他游戏<br>
 *     sign <br>
 *     bet_key 下注<br>
 *     to_uid 比牌的对手 <br>
 */
public class PSDnCompare extends PacketSend {

    private String bet_key;
    private int to_uid;
    private String game_code;

    public PSDnCompare(String betkey,int public_id,String gamecode){
        bet_key = betkey;
        to_uid = public_id;
        game_code = gamecode;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // game_code must be non-null here; for example "zjn" gives dn_compare while "abc" gives
        // dn2_compare.
        jsonObject.put("method",game_code.equals("zjn") ? "dn_compare" : "dn2_compare");
        jsonObject.put("sign", sign);
        jsonObject.put("bet_key", bet_key);
        jsonObject.put("to_uid", to_uid);
        return jsonObject;
    }

}
