/*
 * Joins a room through App/Room UserJoin and turns the reply into a JoinRoomBean. Before
 * returning, it builds a Garden of integers from the sun_status strings and attaches it to the
 * bean.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.main.live.bean.Garden;
import com.sylera.ishow.main.live.bean.GardenBean;
import com.sylera.ishow.main.live.bean.JoinRoomBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "UserJoin")
public class UserJoinRequest extends ApiRequest {

    public UserJoinRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("room_user_id", params[0]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return parseJoinRoom(json);
    }

    /**
     * 解析加入房间接口
     */
    public JoinRoomBean parseJoinRoom(String json) {
        // The reply must deserialize and must carry sun_status; a null bean or a null status
        // throws NullPointerException here or on the next line.
        JoinRoomBean bean = JsonUtils.fromJson(json, JoinRoomBean.class);
        GardenBean sunStatus = bean.getSun_status();
        Garden garden = new Garden();
        // Each sun_status field must be a decimal integer string: a store of "12" sets userStore
        // to 12, while an empty or missing value makes Integer.parseInt throw and stops the parse.
        garden.setUserStore(Integer.parseInt(sunStatus.getStore()));
        garden.setSunNum(Integer.parseInt(sunStatus.getS()));
        garden.setSunCardNum(Integer.parseInt(sunStatus.getCt()));
        garden.setLiveTimeNum(Integer.parseInt(sunStatus.getLt()));
        garden.setFirstCardNum(Integer.parseInt(sunStatus.getT_c()));
        garden.setFirstTimeNum(Integer.parseInt(sunStatus.getT_l()));
        garden.setFirstSunNum(Integer.parseInt(sunStatus.getT_s()));
        garden.setSecondSunNum(Integer.parseInt(sunStatus.getT_s_2()));
        garden.setSecondCardNum(Integer.parseInt(sunStatus.getT_c_2()));
        garden.setSecondTimeNum(Integer.parseInt(sunStatus.getT_l_2()));
        // The derived Garden is attached to the same bean, so callers can read the integer counts
        // from its garden property instead of the raw strings.
        bean.setGarden(garden);

        return bean;
    }
}
