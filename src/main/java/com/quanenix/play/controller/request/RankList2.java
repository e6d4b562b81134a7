/*
 * Posts a ranking id and type, then builds a RankList from three fields of the reply: the "list"
 * array, the "my_info" object and a "headwear" list of strings.
 */
package com.quanenix.play.controller.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanenix.play.model.Method;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.model.RankList;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/rank/list")
public class RankList2 extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseRank(data);
    }

    public RankList2(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // params[0] is the id and params[1] the type; both are required.
        values.put("id", params[0]);
        values.put("type", params[1]);
        return values;
    }

    /**
     * 解析榜单列表
     */
    public RankList parseRank(String data) {
        String list = JsonUtils.getStringOrDefault(data, "list", "");
        List<RankDetail> otherInfo = JsonUtils.parseArray(list, RankDetail.class);
        String myInfo = JsonUtils.getStringOrDefault(data, "my_info", "");
        // All three fields are read with a "" fallback, so a missing "my_info" passes an empty
        // string to parseObject.
        RankDetail myRank = JsonUtils.parseObject(myInfo, RankDetail.class);
        String headwear = JsonUtils.getStringOrDefault(data, "headwear", "");
        Gson gson=new Gson();
        // The anonymous TypeToken subclass keeps the List<String> element type available at
        // runtime despite erasure; Gson returns null for an empty headwear string, so setHeadwear
        // can receive null.
        List<String>headwearList = gson.fromJson(headwear,new TypeToken<List<String>>() {
        }.getType());
        RankList rankList = new RankList();
        rankList.setOtherList(otherInfo);
        rankList.setMyRank(myRank);
        rankList.setHeadwear(headwearList);
        return rankList;
    }
}
