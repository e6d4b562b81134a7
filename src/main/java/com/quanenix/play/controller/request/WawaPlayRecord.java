/*
 * Pages through play records. page, page_num and status come from three positional arguments, and
 * the reply's arr_play_list array is parsed into DeliverWawaInfo objects, the same model
 * DeliverWawaList uses.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.DeliverWawaInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(value = "app/wawaji/playRecord")
public class WawaPlayRecord extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parsePlayList(dataString);
    }

    public WawaPlayRecord(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("page",strings[0]);
        map.put("page_num",strings[1]);
        map.put("status",strings[2]);
        return map;
    }

    public List<DeliverWawaInfo> parsePlayList(String dataString){
        // An empty string is passed as the default for arr_play_list and forwarded to parseArray
        // unchanged.
        String infoString = JsonUtils.getStringOrDefault(dataString,"arr_play_list","");
        return JsonUtils.parseArray(infoString, DeliverWawaInfo.class);
    }
}
