/*
 * Loads pages of rooms and joins a chosen room. The list request is created once and reused for
 * every page, while each join builds a new request. A successful join hands the JoinInfo to the
 * view. A failed join passes its code and message to the view without a toast. A failed list load
 * shows a toast and then calls onLoadFailed.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.request.JoinRoom;
import com.quanenix.play.controller.request.MyRoomList;
import com.quanenix.play.contract.RoomListView;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;

import java.util.List;

public class RoomListPresenter extends BasePresenter<RoomListView> {

    private MyRoomList roomListRequest;

    /**
     * A success with null data reaches neither onJoinSuccess nor onJoinFailed, so the view gets no
     * reply for that join.
     */
    private ResultListener<JoinInfo> joinCallback = new ResultListener<JoinInfo>() {
        @Override
        public void onSuccess(Response<JoinInfo> response) {
            JoinInfo info = response.getData();
            if (info == null) {
                return;
            }
            if (getView() != null) {
                getView().onJoinSuccess(info);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            if (getView() != null) {
                getView().onJoinFailed(code, message);
            }
        }
    };
    private ResultListener<List<PRoomInfo>> roomListCallback = new ResultListener<List<PRoomInfo>>() {
        @Override
        public void onSuccess(Response<List<PRoomInfo>> response) {
            if (getView() != null) {
                getView().showRooms(response.getData());
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
            if (getView() != null) {
                getView().onLoadFailed();
            }
        }
    };

    /**
     * The page index is sent as a decimal string, and each page's result goes to showRooms.
     */
    public void loadRoomList(int index) {
        if (roomListRequest == null) {
            roomListRequest = new MyRoomList(roomListCallback);
        }
        roomListRequest.post(String.valueOf(index));
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }

    public void joinRoom(String gameCode, String roomId) {
        // The game code and room id are sent in the positions shown, with the fixed value "0" in
        // the other three.
        new JoinRoom(joinCallback).post(gameCode, "0", "0", roomId, "0");
    }
}
