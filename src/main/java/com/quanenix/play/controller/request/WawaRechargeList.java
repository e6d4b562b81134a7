/*
 * Fetches the recharge list with no parameters. handleData extracts the arr_recharge array and
 * parses each entry as a WawaRechargeInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WawaRechargeInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(value = "app/wawaji/rechargeList")
public class WawaRechargeList extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseRechargeList(dataString);
    }

    public WawaRechargeList(ResultListener resultListener) {
        super(resultListener);
    }

    public List<WawaRechargeInfo> parseRechargeList(String dataString){
        // Extraction uses an empty-string default, and that string goes straight to parseArray,
        // with no null or empty check between them.
        String infoString = JsonUtils.getStringOrDefault(dataString,"arr_recharge","");
        return JsonUtils.parseArray(infoString, WawaRechargeInfo.class);
    }
    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        return null;
    }
}
