/*
 * Runs a draw with no parameters and maps the entire reply onto a WawaBox via parseLottery.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WawaBox;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/wawaji/lottery")
public class WawaLottery extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseLottery(dataString);
    }

    public WawaLottery(ResultListener resultListener) {
        super(resultListener);
    }

    /**
     * Parses the top-level reply, and shares its result type with WawaExchange.
     */
    public WawaBox parseLottery(String dataString){
        return JsonUtils.parseObject(dataString,WawaBox.class);
    }
    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        return null;
    }
}
