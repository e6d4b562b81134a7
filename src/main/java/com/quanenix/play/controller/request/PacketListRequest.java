/*
 * Requests one page of packet records and parses the reply's "arr_list" array into
 * DoublePacketModel objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.DoublePacketModel;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/userMoney/packect")
public class PacketListRequest extends PostRequest {

    public PacketListRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parsePackets(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",params[0]);
        map.put("page_num",params[1]);

        return map;
    }

    public List<DoublePacketModel> parsePackets(String data){
        // Uses getJsonString with no default, as CreditListRequest does.
        String arrStr = JsonUtils.getJsonString(data, "arr_list");
        return JsonUtils.parseArray(arrStr, DoublePacketModel.class);
    }
}
