package com.quanenix.play.controller.request;

import com.quanenix.play.net.ResultListener;

/** WawajiRoomList (app/Wawaji/roomList) under the name WawaHomeListFragment calls. */
public class WawaRoomList extends WawajiRoomList {

    public WawaRoomList(ResultListener resultListener) {
        super(resultListener);
    }
}
