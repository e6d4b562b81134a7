/*
 * Submits a shipping address as four fields and returns the reply's msg string; handleData
 * delegates to parseMessage.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/wawaji/editAddress")
public class EditWawaAddress extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseMessage(dataString);
    }

    public EditWawaAddress(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("receiver",strings[0]);
        map.put("mobile",strings[1]);
        map.put("district",strings[2]);
        map.put("detailed_addr",strings[3]);
        return map;
    }

    public String parseMessage(String dataString){
        return JsonUtils.getJsonString(dataString,"msg");
    }
}
