/*
 * Builds the paged gift-record call used by MineGiftFragment and parses the reply's list field
 * into MineGiftBean objects. field carries one of the keys fromKey or toKey, and field, month and
 * page all come from the constructor.
 */
package com.sylera.ishow.main.mine.request;

import android.text.TextUtils;

import com.sylera.ishow.main.mine.bean.MineGiftBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 请求参数
 * <p/>
 * 字段名	说明
 * field	[@seealso fromKey, toKey]
 * month	月份
 * page	页数
 * flower	是否要鲜花
 * pnum	每页大小
 */
@Method(_action = "ThirdSdk/My", _do = "GiftRecord")
public class GiftRecordRequest extends ApiRequest {

    /**
     * Public non-final statics that callers pass as the field argument; for example, fromKey sends
     * field=gfrom.
     */
    public static String fromKey = "gfrom";
    public static String toKey = "gto";
    private String field;
    private String month;
    private String page;

    public GiftRecordRequest(String field, String month, String page) {
        this.field = field;
        this.month = month;
        this.page = page;
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        params.put("field", field);
        params.put("month", month);
        params.put("page", page);
        // flower is fixed at "0" and the page size at 25, unlike the 20 used by the consume and
        // recharge requests.
        params.put("flower", "0");
        params.put("pnum", "25");
        return params;
    }

    @Override
    public Object parseData(String responseString) {

        List<MineGiftBean> list;
        String json = JsonUtils.getJsonField(responseString, "list");
        // Returns null, not an empty list, when the list field is missing or empty;
        // MineGiftFragment.bindData handles null and empty the same way.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        list = JsonUtils.fromJsonList(json, MineGiftBean.class);
        return list;
    }
}
