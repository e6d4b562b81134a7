// Stand-in for the Zego live-room SDK's ZegoLiveRoom.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rooms live in this process. Clients that log into the same room id see each other's streams
 * (onStreamUpdated 2001 added / 2002 deleted), members (IM onUserUpdate) and custom commands; callbacks
 * come on the main thread. There is no media: playing a stream reports state 0 (playing) and shows nothing.
 */
public class ZegoLiveRoom {
    private static final int STREAM_ADDED = 2001;
    private static final int STREAM_DELETED = 2002;
    private static final Map<String, List<ZegoLiveRoom>> ROOMS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String currentUserID;
    private static String currentUserName;

    private boolean initialized;
    private boolean userStateUpdate;
    private String roomID;
    private int role;
    private String userID;
    private String userName;
    private ZegoStreamInfo published;
    private IZegoRoomCallback roomCallback;
    private IZegoIMCallback imCallback;
    private IZegoLivePlayerCallback playerCallback;

    public static boolean setUser(String userID, String userName) {
        currentUserID = userID;
        currentUserName = userName;
        return true;
    }

    /**
     * The config is ignored here, whereas the Zego SDK applies it to its engine.
     */
    public static void setConfig(String config) {
    }

    /**
     * App ID and signature are not checked and init always succeeds here, unlike the Zego SDK,
     * which needs a valid pair to work.
     */
    public boolean initSDK(long appID, byte[] appSign) {
        initialized = true;
        return true;
    }

    public boolean unInitSDK() {
        logoutRoom();
        initialized = false;
        return true;
    }

    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
        this.userStateUpdate = userStateUpdate;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    /**
     * Fails only before initSDK or setUser; otherwise the completion always carries error 0 and
     * the streams already published in this in-process room, whereas the Zego SDK can report
     * network or auth errors.
     */
    public boolean loginRoom(final String roomID, int role, final IZegoLoginCompletionCallback callback) {
        if (!initialized || currentUserID == null) return false;
        logoutRoom();
        this.roomID = roomID;
        this.role = role;
        this.userID = currentUserID;
        this.userName = currentUserName;
        final List<ZegoStreamInfo> streams = new ArrayList<>();
        final List<ZegoUserState> present = new ArrayList<>();
        synchronized (ROOMS) {
            List<ZegoLiveRoom> members = ROOMS.get(roomID);
            if (members == null) ROOMS.put(roomID, members = new ArrayList<>());
            for (ZegoLiveRoom other : members) {
                if (other.published != null) streams.add(other.published);
                present.add(other.state(1));
            }
            members.add(this);
        }
        tellOthers(state(1));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onLoginCompletion(0, streams.toArray(new ZegoStreamInfo[0]));
                if (imCallback != null && userStateUpdate) {
                    imCallback.onUserUpdate(present.toArray(new ZegoUserState[0]), 1);
                }
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        if (roomID == null) return true;
        stopPublishing();
        tellOthers(state(2));
        final String room = roomID;
        synchronized (ROOMS) {
            List<ZegoLiveRoom> members = ROOMS.get(room);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) ROOMS.remove(room);
            }
        }
        roomID = null;
        return true;
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        if (roomID == null) return false;
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.userID = userID;
        info.userName = userName;
        info.streamID = streamID;
        published = info;
        notifyStream(STREAM_ADDED, info);
        return true;
    }

    public boolean stopPublishing() {
        if (published == null) return true;
        ZegoStreamInfo info = published;
        published = null;
        notifyStream(STREAM_DELETED, info);
        return true;
    }

    /**
     * Reports state 0 for any stream ID, published or not, and never renders into the view, while
     * the Zego SDK plays real media and can report failure.
     */
    public boolean startPlayingStream(final String streamID, Object view) {
        if (!initialized) return false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (playerCallback != null) playerCallback.onPlayStateUpdate(0, streamID);
            }
        });
        return true;
    }

    /**
     * This and the mic and speaker switches below do nothing and return true here, while the Zego
     * SDK stops playback and switches the devices.
     */
    public boolean stopPlayingStream(String streamID) {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public boolean sendCustomCommand(ZegoUser[] members, final String content, final IZegoCustomCommandCallback callback) {
        if (roomID == null) return false;
        final String room = roomID;
        for (final ZegoLiveRoom other : members()) {
            if (other == this || other.roomCallback == null || !addressed(members, other.userID)) continue;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    other.roomCallback.onRecvCustomCommand(userID, userName, content, room);
                }
            });
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSendCustomCommand(0, room);
            }
        });
        return true;
    }

    private static boolean addressed(ZegoUser[] members, String id) {
        if (members == null) return false;
        for (ZegoUser user : members) {
            if (user != null && id != null && id.equals(user.userID)) return true;
        }
        return false;
    }

    private void notifyStream(final int type, final ZegoStreamInfo info) {
        final String room = roomID;
        for (final ZegoLiveRoom other : members()) {
            if (other == this || other.roomCallback == null) continue;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    other.roomCallback.onStreamUpdated(type, new ZegoStreamInfo[]{info}, room);
                }
            });
        }
    }

    /** Tells every other member of the room that asked for user updates that this one joined (1) or left (2). */
    private void tellOthers(final ZegoUserState changed) {
        for (final ZegoLiveRoom other : members()) {
            if (other == this || other.imCallback == null || !other.userStateUpdate) continue;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    other.imCallback.onUserUpdate(new ZegoUserState[]{changed}, 2);
                }
            });
        }
    }

    private List<ZegoLiveRoom> members() {
        synchronized (ROOMS) {
            List<ZegoLiveRoom> members = ROOMS.get(roomID);
            return members == null ? new ArrayList<ZegoLiveRoom>() : new ArrayList<>(members);
        }
    }

    private ZegoUserState state(int updateFlag) {
        ZegoUserState state = new ZegoUserState();
        state.userID = userID;
        state.userName = userName;
        state.roomRole = role;
        state.updateFlag = updateFlag;
        return state;
    }
}
