/*
 * Builds a chat message that invites the user in tid to a game; it uses the PSChatSend framing and
 * nests type game_invite, text, game type and room under data.
 */
package com.quanenix.play.controller.chat.packet.send;

import com.quanenix.play.app.QuaneNixApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏邀请{
 *      cmd:send,
 *      sign:channelId
 *      tid:
 *      uniqid:
 *      data:{
 *          type:game_invite
 *          text:...
 *          game_type:
 *          game_room:
 *      }
 * }
 */
public class PSChatGame extends PSChatSend {

    private String mTid;
    private String mText;
    private String mGameType;
    private String mGameRoom;

    public PSChatGame(String tid, String text, String game_type, String game_room){
        mTid = tid;
        mText = text;
        mGameType = game_type;
        mGameRoom = game_room;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd","send");
        jsonObject.put("sign",QuaneNixApplication.getInstance().getChatSign());
        jsonObject.put("tid",mTid);
        // uniqid is the current time in milliseconds joined as text with the tid, so millis 1000
        // and tid "42" give "100042"; a null tid appends "null".
        jsonObject.put("uniqid",System.currentTimeMillis()+mTid);
        JSONObject gamechild = new JSONObject();
        gamechild.put("type","game_invite");
        gamechild.put("text",mText);
        gamechild.put("game_type",mGameType);
        gamechild.put("game_room",mGameRoom);
        jsonObject.put("data",gamechild);
        return jsonObject;
    }

}
