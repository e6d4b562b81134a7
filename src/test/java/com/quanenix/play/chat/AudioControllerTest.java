/*
 * Checks that AudioController publishes the player's voice when joining a room and withdraws it
 * when leaving. A second ZegoLiveRoom client, logged in to the same room as another user, records
 * every stream update as type:streamID. The controller is started with a user and config, joins
 * room 77, mutes and leaves. The main looper is drained after the join and after the leave so that
 * the updates are delivered before the list is compared.
 */
package com.quanenix.play.chat;

import android.os.Looper;

import com.quanenix.play.audio.AudioController;
import com.quanenix.play.model.AudioConfig;
import com.quanenix.play.model.UserModel;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining a game's voice room publishes the player's voice to the others there; leaving takes it back. */
@RunWith(RobolectricTestRunner.class)
public class AudioControllerTest {

    @Test
    public void joinPublishesAndLeaveWithdrawsTheVoice() {
        final List<String> seen = new ArrayList<>();
        // The listening client is user 9 in room 77, apart from the controller's user 5.
        ZegoLiveRoom.setUser("9", "other");
        ZegoLiveRoom other = new ZegoLiveRoom();
        other.initSDK(1, new byte[0]);
        other.setZegoRoomCallback(new IZegoRoomCallback() {
            public void onKickOut(int reason, String roomID) { }
            public void onDisconnect(int errorCode, String roomID) { }
            public void onReconnect(int errorCode, String roomID) { }
            public void onTempBroken(int errorCode, String roomID) { }
            public void onStreamUpdated(int type, ZegoStreamInfo[] streams, String roomID) {
                // Each stream in an update is recorded as type:streamID, in arrival order.
                for (ZegoStreamInfo s : streams) seen.add(type + ":" + s.streamID);
            }
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streams, String roomID) { }
            public void onRecvCustomCommand(String fromUserID, String fromUserName, String content, String roomID) { }
        });
        other.loginRoom("77", 1, null);

        UserModel me = new UserModel();
        me.setId(5);
        AudioConfig config = new AudioConfig();
        config.app_id = "2";
        config.app_key = "0a0b";
        AudioController audio = AudioController.getInstance();
        assertTrue(audio.start(me, config));
        assertTrue(audio.joinRoom(77));
        // Runs the callbacks that the join posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.disableMic());
        audio.leaveRoom();
        shadowOf(Looper.getMainLooper()).idle();

        // Joining produces type 2001 and leaving produces type 2002, both for stream 77_5, which
        // is built from room 77 and user 5.
        assertEquals("[2001:77_5, 2002:77_5]", seen.toString());
        // The controller is a singleton, so it is destroyed to leave nothing running for later
        // tests.
        audio.destroy();
    }
}
