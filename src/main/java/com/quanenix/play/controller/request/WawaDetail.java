/*
 * Fetches the detail for one wawa_id and returns the vo_wawa object as a WawaInfo, or null when
 * that object comes back empty.
 */
package com.quanenix.play.controller.request;

import android.text.TextUtils;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WawaInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/wawaji/wawaDetail")
public class WawaDetail extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseWawaDetail(dataString);
    }

    public WawaDetail(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        // Only strings[0] is read; a missing argument throws ArrayIndexOutOfBoundsException.
        map.put("wawa_id",strings[0]);
        return map;
    }

    public WawaInfo parseWawaDetail(String json){
        String dataString = JsonUtils.getStringOrDefault(json,"vo_wawa","");
        // Because the default is an empty string, this check catches both a missing and an empty
        // vo_wawa and returns null before parseObject runs. For example, a reply without vo_wawa
        // yields "" and then null.
        if(TextUtils.isEmpty(dataString)){
            return null;
        }
        return JsonUtils.parseObject(dataString, WawaInfo.class);
    }
}
