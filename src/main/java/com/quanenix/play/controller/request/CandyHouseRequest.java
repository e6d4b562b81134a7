/*
 * Fetches a candy rank list for the given type and parses the list field of the reply into
 * CandyRankDetail objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.CandyRankDetail;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/event/CandyHous")
public class CandyHouseRequest extends PostRequest {
    public CandyHouseRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public Object handleData(String result) {
        return parseCandyRankDetails(result);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // type is taken from the first argument; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        map.put("type", params[0]);
        return map;
    }

    public List<CandyRankDetail> parseCandyRankDetails(String result){
        // The empty string is passed as the fallback for a missing list field, and whatever comes
        // back is what gets handed to parseArray.
        String json = JsonUtils.getStringOrDefault(result,"list","");
        return JsonUtils.parseArray(json,CandyRankDetail.class);
    }
}
