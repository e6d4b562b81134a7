/*
 * Requests one page of the user's exchange codes and parses the "vo_user_excode_list" array into
 * ExChCodeInfo objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.ExChCodeInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/ExchangeShop/myExCodeList")
public class ExCodeListRequest extends PostRequest {


    public ExCodeListRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parseExCodes(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", params[0]);
        return hashMap;
    }

    public List<ExChCodeInfo> parseExCodes(String data) {
        // A missing list field falls back to "", which is handed to parseArray as is.
        String codeListStr = JsonUtils.getStringOrDefault(data, "vo_user_excode_list", "");
        return JsonUtils.parseArray(codeListStr, ExChCodeInfo.class);
    }

}
