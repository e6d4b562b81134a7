package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 下注类型<br>
 *     method dn_bet 游戏代码为 zjn 时 <br>
 *     method dn2_bet 其他游戏<br>
 *     sign <br>
 *     bet_key 下注<br>
 *     bet_num 下注数目 <br>
 */
public class PSDnBet extends PacketSend {

    private String bet_key;
    private int bet_num;
    private String game_code;

    public PSDnBet(String betkey,int betnum,String gamecode){
        bet_key = betkey;
        bet_num = betnum;
        game_code = gamecode;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // game_code must not be null. Exactly "zjn" selects dn_bet; any other code selects
        // dn2_bet.
        jsonObject.put("method",game_code.equals("zjn") ? "dn_bet":"dn2_bet");
        jsonObject.put("sign", sign);
        jsonObject.put("bet_key", bet_key);
        jsonObject.put("bet_num", bet_num);

        return jsonObject;
    }

}
