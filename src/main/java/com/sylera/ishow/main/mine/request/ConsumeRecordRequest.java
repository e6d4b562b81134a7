/*
 * Builds the paged consumption-record call and turns the reply into CostBean objects. The Method
 * annotation names the endpoint, buildParams supplies month, page and a fixed page size, and
 * parseData reads the list field.
 */
package com.sylera.ishow.main.mine.request;

import com.sylera.ishow.main.mine.bean.CostBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 请求参数
 * <p/>
 * 字段名	说明
 * month	月份
 * page	页数
 * pnum	每页大小
 */
@Method(_action = "App/My", _do = "ConsumeRecord")
public class ConsumeRecordRequest extends ApiRequest {

    private String page;
    private String month;

    public ConsumeRecordRequest(String page, String month) {
        this.page = page;
        this.month = month;
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        // The varargs are ignored; every value comes from the constructor, and pnum is always 20.
        HashMap<String, String> params = new HashMap<>();
        params.put("month", month);
        params.put("page", page);
        params.put("pnum", "20");
        return params;
    }

    @Override
    public Object parseData(String responseString) {

        List<CostBean> list = JsonUtils.fromJsonList(JsonUtils.getJsonField(responseString, "list"), CostBean.class);
        return list;
    }
}
