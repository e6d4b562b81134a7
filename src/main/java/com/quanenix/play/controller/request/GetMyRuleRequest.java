/*
 * Fetches the current user's pairing rule without building form fields. parseRuleModel then pulls
 * the my_rule object out of the reply and maps it onto a RuleModel.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.RuleModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/pairing/getmyrule")
public class GetMyRuleRequest extends PostRequest {
    public GetMyRuleRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseRuleModel(json);
    }

    public RuleModel parseRuleModel(String result) {
        // Only the nested my_rule value is parsed. If the key is absent, the empty default is what
        // reaches parseObject.
        String forbidroom = JsonUtils.getStringOrDefault(result, "my_rule", "");
        return JsonUtils.parseObject(forbidroom, RuleModel.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
