/*
 * Posts a status filter with paging values and returns the "arr_list" field parsed as a list of
 * CommissionPartner items.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.CommissionPartner;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/userMoney/gamePartner")
public class GamePartnerList extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parsePartners(data);
    }

    public GamePartnerList(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // Values are positional: params[0] is status, params[1] page and params[2] page_num; all
        // three are required, so passing two throws ArrayIndexOutOfBoundsException.
        values.put("status", params[0]);
        values.put("page", params[1]);
        values.put("page_num", params[2]);
        return values;
    }

    public List<CommissionPartner> parsePartners(String data){
        // Uses getJsonString here, unlike the getStringOrDefault calls elsewhere, so no fallback
        // string is supplied for a missing "arr_list".
        String partners = JsonUtils.getJsonString(data, "arr_list");
        List<CommissionPartner>partnerList = JsonUtils.parseArray(partners, CommissionPartner.class);
        return partnerList;
    }
}
