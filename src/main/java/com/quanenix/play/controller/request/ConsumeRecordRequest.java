/*
 * Pages through consumption records filtered by category, returning the list parsed from the
 * record field of the reply.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.Record;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/user/consumeRecord")
public class ConsumeRecordRequest extends PostRequest {
    public ConsumeRecordRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String ,String> postMap = new HashMap<>();
        // Arguments are positional and all three are required, in the order page, pnum, category;
        // fewer throws ArrayIndexOutOfBoundsException.
        postMap.put("page",params[0]);
        postMap.put("pnum",params[1]);
        postMap.put("category",params[2]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        return parseRecords(result);
    }

    public List<Record> parseRecords(String result){
        // record is read as a raw JSON string so it can then be parsed into a list of Record;
        // other top-level fields are ignored.
        String json = JsonUtils.getJsonString(result,"record");
        return JsonUtils.parseArray(json,Record.class);
    }
}
