/*
 * Requests one page of budget detail entries, posting the page index and page size, and returns
 * the list parsed from the arr_list field of the reply.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.BudgetDetail;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/userMoney/detail")
public class BudgetDetailRequest extends PostRequest {


    public BudgetDetailRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String result) {
        return parseBudgetDetails(result);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> postMap = new HashMap<>();
        // Both arguments are positional: params[0] is the page and params[1] the page size; fewer
        // than two arguments throws ArrayIndexOutOfBoundsException.
        postMap.put("page",params[0]);
        postMap.put("page_num",params[1]);
        return postMap;
    }

    public List<BudgetDetail> parseBudgetDetails(String result){
        // Only the arr_list array is parsed, so any other top-level fields in the reply are
        // ignored.
        String json = JsonUtils.getJsonString(result,"arr_list");
        return JsonUtils.parseArray(json,BudgetDetail.class);
    }
}
