/*
 * Turns the config reply into a Config: the whole JSON body is mapped onto Config, and the wawaji
 * count nested inside invite_award is read separately and stored on it.
 */
package com.quanenix.play.controller.request;

import android.util.Log;

import com.quanenix.play.model.Config;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/index/config")
public class AppConfigRequest extends PostRequest {


    public AppConfigRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }

    @Override
    public Object handleData(String result) {
        return parseConfig(result);
    }

    public Config parseConfig(String result) {
        // Logs the raw reply at debug level under the configrequest tag before any parsing.
        Log.d("configrequest", result);
        // invite_award is read as a nested JSON string so that its wawaji field can be copied onto
        // the Config after the main mapping; 0 is the fallback passed in.
        String invite_award = JsonUtils.getJsonString(result, "invite_award");
        int invite_award_wawa = JsonUtils.getIntegerOrDefault(invite_award, "wawaji", 0);
        Config config = JsonUtils.parseObject(result, Config.class);
        config.setInvite_award_wawa(invite_award_wawa);
        return config;
    }

}
