/*
 * Fetches a ranking list for a room and type from ThirdSdk/Room RankTop and returns it as
 * FransRankBean objects, or null when there is nothing to list.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.main.live.bean.FransRankBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Method(_action = "ThirdSdk/Room", _do = "RankTop")
public class RankTopRequest extends ApiRequest {
    /**
     * Both values are fixed at construction; buildParams ignores its varargs.
     */
    private String roomUserId, type;

    public RankTopRequest(ResponseListener responseListener, String roomUserId, String type) {
        super(responseListener);
        this.roomUserId = roomUserId;
        this.type = type;
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("room_user_id", roomUserId);
        paramMap.put("type", type);
        return paramMap;
    }

    @Override
    public Object parseData(String json) {
        // Any parse failure is caught with no handling, which leaves arr null.
        JSONArray arr = null;
        try {
            JSONObject obj = new JSONObject(json);
            arr = obj.optJSONArray("list");
        } catch (Exception e) {
        }
        // A missing, non-array or empty list returns null rather than an empty list, so callers
        // check for null to detect that there is no data.
        if (arr != null) {
            if (arr.length() > 0) {
                List<FransRankBean> list = JsonUtils.fromJsonList(arr.toString(), FransRankBean.class);
                return list;
            }
        }
        return null;
    }

}
