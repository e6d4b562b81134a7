/*
 * Posts rs and wawaji_id and parses nothing from the reply. No constructor is declared, so
 * instances come from the superclass's no-argument constructor.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;

import java.util.HashMap;

@Method(value = "app/wawaji/roomUpdate")
public class WawajiRoomUpdate extends PostRequest{
    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("rs",strings[0]);
        map.put("wawaji_id",strings[1]);
        return map;
    }

    @Override
    public Object handleData(String dataString) {
        return null;
    }

}
