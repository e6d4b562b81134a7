/*
 * Fetches one page of delivery records. setPostParams maps three positional arguments to page,
 * page_num and type, and handleData parses the reply's arr_deliver_list array into DeliverWawaInfo
 * objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.DeliverWawaInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(value = "app/wawaji/deliverList")
public class DeliverWawaList extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseDeliverList(dataString);
    }

    public DeliverWawaList(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("page",strings[0]);
        map.put("page_num",strings[1]);
        map.put("type",strings[2]);
        return map;
    }

    public List<DeliverWawaInfo> parseDeliverList(String dataString){
        // An empty string is passed as the default, and the result goes straight to parseArray.
        String infoString = JsonUtils.getStringOrDefault(dataString,"arr_deliver_list","");
        return JsonUtils.parseArray(infoString, DeliverWawaInfo.class);
    }
}
