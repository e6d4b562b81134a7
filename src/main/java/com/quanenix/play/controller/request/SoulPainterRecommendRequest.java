/*
 * Posts a recommendation for a game and a user to app/SoulPainter/recommend by sending game_id and
 * uid; handleData returns null, so no reply data is parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/SoulPainter/recommend")
public class SoulPainterRecommendRequest extends PostRequest {
    public SoulPainterRecommendRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // game_id comes first and uid second, unlike sibling requests where uid leads.
        map.put("game_id", params[0]);
        map.put("uid", params[1]);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return null;
    }
}
