/*
 * Checks that CMDCenter's apply and grub commands reach a claw machine that
 * ClawMachineTest.machine registers for room claw1, which records each command string it receives.
 * The test first sets a user with id 5 on the application, initialises the Zego SDK, logs into the
 * room and names the machine's ZegoUser as the command target. The board state is asserted after
 * each command. The main looper is then idled so that queued deliveries run before the recorded
 * commands are read.
 */
package com.quanenix.play.chat;

import android.os.Looper;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.zego.BoardState;
import com.quanenix.play.controller.zego.CMDCenter;
import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.games.ClawMachineTest;
import com.quanenix.play.model.UserModel;
import com.zego.zegoliveroom.entity.ZegoUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** CMDCenter's claw commands reach the machine (the anchor of the live room) with the seq and state they carry. */
@RunWith(RobolectricTestRunner.class)
public class ClawCommandTest {

    @Test
    public void applyAndGrubReachTheMachine() throws Exception {
        final List<String> received = new ArrayList<>();
        ClawMachineTest.machine(received, "claw1");

        UserModel me = new UserModel();
        me.setId(5);
        QuaneNixApplication.getInstance().setUser(me);
        ZegoApiManager.getInstance().initSDK("1", "0x01,0x02");
        ZegoApiManager.getInstance().getZegoLiveRoom().loginRoom("claw1", 2, null);
        ZegoUser anchor = new ZegoUser();
        anchor.userID = "machine";
        anchor.userName = "WWJ";
        CMDCenter center = CMDCenter.getInstance();
        center.setUserInfoOfWaWaJi(anchor);

        // apply moves the board to Applying. The test then sets Boarding itself instead of waiting
        // for the machine to answer.
        center.apply(false, null);
        assertEquals(BoardState.Applying, center.getCurrentBoardSate());
        center.setCurrentBoardSate(BoardState.Boarding);
        center.grub();
        assertEquals(BoardState.WaitingGameResult, center.getCurrentBoardSate());
        // Deliveries to the machine are queued on the main looper. Until it is idled, received may
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        JSONObject apply = new JSONObject(received.get(0));
        assertEquals(CMDCenter.CMD_APPLY, apply.getInt("cmd"));
        assertEquals(CMDCenter.CMD_GRUB, new JSONObject(received.get(1)).getInt("cmd"));
        // The grub command must carry the seq the center holds after sending it.
        assertEquals(center.getCurrentSeq(), new JSONObject(received.get(1)).getInt("seq"));
        // The SDK manager and CMDCenter are singletons that outlive this test, so both are
        // released here.
        ZegoApiManager.getInstance().releaseSDK();
        center.cancel();
    }
}
