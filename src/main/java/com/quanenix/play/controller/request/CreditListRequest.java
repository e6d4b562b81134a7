/*
 * Requests one page of credit records and parses the reply's "record" array into a list of Record
 * objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.Record;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/user/creditList")
public class CreditListRequest extends PostRequest {


    public CreditListRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parseRecords(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", params[0]);
        hashMap.put("pnum", params[1]);

        return hashMap;
    }

    public List<Record> parseRecords(String data) {
        // Uses getJsonString rather than getStringOrDefault, so no empty-string default is
        // supplied when "record" is absent.
        String recordStr = JsonUtils.getJsonString(data, "record");
        return JsonUtils.parseArray(recordStr, Record.class);
    }

}
