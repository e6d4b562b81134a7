/*
 * The view side of a room list, fed with the loaded rooms or a load failure, and with a join's
 * info or its error code and message.
 */
package com.quanenix.play.contract;

import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.PRoomInfo;
import java.util.List;

public interface RoomListView extends Marker {

    void showRooms(List<PRoomInfo> rooms);

    void onLoadFailed();

    void onJoinSuccess(JoinInfo joinInfo);

    void onJoinFailed(int errorCode, String msg);
}
