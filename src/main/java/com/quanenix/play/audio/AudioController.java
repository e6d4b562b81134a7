/*
 * AudioController keeps one shared instance that holds the user, the room id and the joined and
 * mic flags between calls, and fetches the engine from ZegoApiManager on each use. start or
 * startWithRoom must store a user before joinRoom, or joinRoom returns false. rejoinRoom reuses
 * the stored room id. destroy leaves the room, clears the user and room id and releases the SDK,
 * so start is needed again afterwards.
 */
package com.quanenix.play.audio;

import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.model.AudioConfig;
import com.quanenix.play.model.UserModel;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * Voice chat of a game room over the live-room engine: start() sets the engine up with the
 * room's AudioConfig, joinRoom() logs into the voice room, publishes the own voice and plays the
 * others', the mic, speaker and voice pitch are switched on the engine.
 */
public class AudioController {
    /** Live-room role that may publish. */
    private static final int ROLE_ANCHOR = 1;
    /**
     * Compared with the type of each stream update: a matching type plays every listed stream, and
     * any other type stops them.
     */
    private static final int STREAM_ADDED = 2001;

    private static AudioController instance;

    private UserModel user;
    private String roomId;
    private boolean joined;
    /**
     * Remembered so that a mic switch made before login completes is applied in onLoginCompletion;
     * it starts true.
     */
    private boolean micOn = true;

    public static synchronized AudioController getInstance() {
        if (instance == null) instance = new AudioController();
        return instance;
    }

    private ZegoLiveRoom room() {
        return ZegoApiManager.getInstance().getZegoLiveRoom();
    }

    public boolean start(UserModel user, AudioConfig config) {
        this.user = user;
        // A null config returns false without touching the SDK, but the user is stored either way.
        return config != null && ZegoApiManager.getInstance().initSDK(config.app_id, config.app_key);
    }

    public boolean startWithRoom(UserModel user, AudioConfig config, int roomId) {
        // Only stores the room id for a later rejoinRoom; no login happens here.
        this.roomId = String.valueOf(roomId);
        return start(user, config);
    }

    public boolean joinRoom(int roomId) {
        return joinRoom(String.valueOf(roomId));
    }

    private boolean joinRoom(String roomId) {
        if (user == null) return false;
        // An earlier room is left first, so its publish stream stops before the new login.
        if (joined) leaveRoom();
        this.roomId = roomId;
        // The stream id joins room and user, for example room 12 and user 34 give "12_34".
        final String streamId = roomId + "_" + user.getId();
        room().setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID) {
                joined = false;
            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {
                joined = false;
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {
            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streams, String roomID) {
                for (ZegoStreamInfo info : streams) {
                    if (type == STREAM_ADDED) room().startPlayingStream(info.streamID, null);
                    else room().stopPlayingStream(info.streamID);
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streams, String roomID) {
            }

            @Override
            public void onRecvCustomCommand(String fromUserID, String fromUserName, String content, String roomID) {
            }
        });
        // joined holds what loginRoom returned at once; a failing completion later sets it back to
        // false.
        joined = room().loginRoom(roomId, ROLE_ANCHOR, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streams) {
                if (errorCode != 0) {
                    joined = false;
                    return;
                }
                if (streams != null) {
                    for (ZegoStreamInfo info : streams) room().startPlayingStream(info.streamID, null);
                }
                // Publishing starts only after a successful login and after the existing streams
                // are played; the mic then follows micOn.
                room().startPublishing(streamId, "", 0);
                room().enableMic(micOn);
            }
        });
        return joined;
    }

    public boolean rejoinRoom() {
        // Returns false when no room id was ever stored or destroy cleared it.
        return roomId != null && joinRoom(roomId);
    }

    public void leaveRoom() {
        // Does nothing when not joined, so destroy can call it in any state.
        if (!joined) return;
        room().stopPublishing();
        room().logoutRoom();
        joined = false;
    }

    public void destroy() {
        leaveRoom();
        roomId = null;
        user = null;
        ZegoApiManager.getInstance().releaseSDK();
    }

    public boolean enableMic() {
        micOn = true;
        // micOn changes even when the engine call returns false.
        return room().enableMic(true);
    }

    public boolean disableMic() {
        micOn = false;
        return room().enableMic(false);
    }

    public boolean setSpeakerOn(boolean on) {
        return room().enableSpeaker(on);
    }

    /**
     * Shifts the own voice by the given semitones (the voice styles: 3, -3, 5, 8).
     */
    public void setPitch(float pitch) {
        ZegoAudioProcessing.setVoiceChangerParam(pitch);
    }

    public void disablePitch() {
        // A shift of 0 semitones leaves the voice unchanged.
        ZegoAudioProcessing.setVoiceChangerParam(0f);
    }
}
