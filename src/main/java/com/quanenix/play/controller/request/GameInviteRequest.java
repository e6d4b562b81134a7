/*
 * Invites a friend into a game room: setPostParams sends friend id, game code and room as fid,
 * game_code and game_room, and handleData parses the reply into the generic Response type.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/friend/gameInvite")
public class GameInviteRequest extends PostRequest {
    public GameInviteRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments are positional: friend id first, then game code, then room.
        map.put("fid", params[0]);
        map.put("game_code", params[1]);
        map.put("game_room", params[2]);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return parseInviteResult(json);
    }

    public Response parseInviteResult(String result) {
        // The full body becomes a Response object rather than a feature-specific model.
        return JsonUtils.parseObject(result, Response.class);
    }
}
