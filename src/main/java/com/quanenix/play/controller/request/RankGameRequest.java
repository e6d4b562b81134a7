/*
 * Fetches a game ranking from app/rank/game without building form fields. parseRankList takes the
 * arr_list array from the reply and turns it into RankModel objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.RankModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/rank/game")
public class RankGameRequest extends PostRequest {


    public RankGameRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseRankList(json);
    }

    public List<RankModel> parseRankList(String result) {
        // Only arr_list is read, and other keys in the reply are ignored. A missing key passes the
        // empty default to parseArray.
        String forbidroom = JsonUtils.getStringOrDefault(result, "arr_list", "");
        return JsonUtils.parseArray(forbidroom, RankModel.class);
    }


    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
