/*
 * Reads the user's coin balance. No parameters are posted, and handleData returns the coin value
 * as an Integer.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/wawaji/coin")
public class WawaCoin extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseCoin(dataString);
    }

    public WawaCoin(ResultListener resultListener) {
        super(resultListener);
    }

    public Integer parseCoin(String dataString){
        // 0 is passed as the default, so a fallback result looks the same as a real zero balance.
        return JsonUtils.getIntegerOrDefault(dataString,"coin",0);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        return null;
    }
}
