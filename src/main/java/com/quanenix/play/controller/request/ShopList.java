/*
 * Posts a shop category and returns the "ex_list" field of the reply parsed as a list of GoodsInfo
 * items.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/shop/shopList")
public class ShopList extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseGoods(data);
    }

    public ShopList(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // Only params[0], the category, is sent.
        values.put("category", params[0]);
        return values;
    }

    public List<GoodsInfo> parseGoods(String data){
        // The fallback is "", so a reply without "ex_list" passes an empty string to parseArray.
        String shop = JsonUtils.getStringOrDefault(data,"ex_list","");
        List<GoodsInfo>goods = JsonUtils.parseArray(shop,GoodsInfo.class);
        return goods;
    }
}
