/*
 * Loads the event configuration from app/event/index. It builds no form fields, and handleData
 * maps the entire reply body onto an HDConfigBean through parseHDConfig.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.HDConfigBean;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/event/index")
public class EventIndexRequest extends PostRequest {

    public EventIndexRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseHDConfig(json);
    }

    public HDConfigBean parseHDConfig(String result) {
        // The whole JSON body is parsed, not a nested key as in several sibling requests.
        return JsonUtils.parseObject(result, HDConfigBean.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }

}
