/*
 * Drives the lobby that WelcomeActivity opens with a saved login: the tab icons, the back key's
 * exit dialog, the unread badge, the invite-code dialog and the login award dialog. Most tests set
 * their state first (a login, saved sessions, a pref, or canned server answers through answer) and
 * then call lobby(), because the activity reads that state as it starts. They then wait with until
 * for the asynchronous results and check, through request, the form the app sent to an endpoint.
 */
package com.quanenix.play.lobby;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.service.ChatRoomServer;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.view.dialog.AwardLoginDialog;
import com.quanenix.play.ui.view.dialog.ExitAppDialog;
import com.quanenix.play.ui.view.dialog.InviteCodeDialog;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.PrefsUtils;

import org.junit.Test;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lobby after login, the invite code, the login award. */
public class LobbyShellTest extends LobbyTest {

    @Test
    public void lobbyOpensWithChatConnectedAndExitDialog() throws Exception {
        MainActivity main = lobby();
        // Robolectric's shadow records the services the activity started; the chat service must be
        // the next one, and the socket server must then list this user's uid as online.
        assertEquals(ChatRoomServer.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        until(() -> socket.isOnline(String.valueOf(me.getUid())));
        assertTrue(main.findViewById(R.id.m_icon_game).isSelected());
        // Tapping the message layout moves the selection from the game icon to the message icon.
        click(main, R.id.m_msg_layout);
        assertTrue(main.findViewById(R.id.m_icon_msg).isSelected());
        assertFalse(main.findViewById(R.id.m_icon_game).isSelected());
        // onKeyDown returns true for back, so the key is consumed, and the exit dialog shows while
        // the activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog() instanceof ExitAppDialog);
        assertFalse(main.isFinishing());
    }

    /** The badge sums the sessions' unread counts, shows "99+" above 99 and is refreshed by event 3006. */
    @Test
    public void unreadBadgeSumsSessions() throws Exception {
        login();
        // Worked numbers: 60 + 50 = 110 unread, above 99, so the badge first reads 99+; with b set
        // to 0 and saved, the sum is 60. Both sessions are saved before lobby(), and login() comes
        // first because session needs me.
        SessionLog a = session("2", 60), b = session("3", 50);
        MainActivity main = lobby();
        TextView badge = main.findViewById(R.id.tv_unread_msg);
        until(() -> "99+".equals(badge.getText().toString()));
        b.setUnreadCount(0);
        ChatManager.updateSessionLog(b);
        // The event is posted only after the update is saved, so the refresh it triggers finds b
        // at 0.
        EventBusHelper.post(3006);
        until(() -> "60".equals(badge.getText().toString()));
    }

    private SessionLog session(String from, int unread) {
        SessionLog log = new SessionLog();
        log.setFromId(from);
        log.setToId(String.valueOf(me.getUid()));
        log.setTime("2026-01-01 00:00:00");
        log.setUnreadCount(unread);
        ChatManager.saveSessionLog(log);
        return log;
    }

    @Test
    public void inviteCodeRefusesEmptyAndSendsCode() throws Exception {
        login();
        // Put between login() and lobby(), so the lobby finds this pref when it starts and opens
        // the invite-code dialog.
        PrefsUtils.putInt("login.invite", 1);
        lobby();
        Dialog d = dialog();
        assertTrue(d instanceof InviteCodeDialog);
        click(d, R.id.tv_invite_submit);
        assertEquals("请输入邀请码", toast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.et_invite_code)).setText("10086");
        click(d, R.id.tv_invite_submit);
        assertTrue(request("app/EventInvite/addInvite").contains("invite_uid=10086"));
        until(() -> !d.isShowing());
        assertEquals("提交成功", toast());
        request("app/event/index");
    }

    /**
     * show_ui 1 lets the award dialog open; the text checked below shows 20, the second of the
     * gold entries, matching day 2.
     */
    static final String AWARD = "{\"login_award\":{\"show_ui\":1,\"day\":2,\"gold_arr\":[10,20,30]}}";

    @Test
    public void loginAwardClaimed() throws Exception {
        // Both answers are set before lobby(), since the event index is asked for while the lobby
        // starts; the claim's info becomes the toast.
        answer("app/event/index", 0, "ok", AWARD);
        answer("app/event/getEvLoginGold", 0, "领取成功", "{}");
        lobby();
        until(() -> dialog() instanceof AwardLoginDialog);
        Dialog d = dialog();
        click(d, R.id.btn_get_award);
        request("app/event/getEvLoginGold");
        TextView gold = d.findViewById(R.id.tv_award_gold);
        until(() -> "恭喜获得丸子X20".equals(gold.getText().toString()));
        assertEquals("领取成功", toast());
    }

    /** "Double" claims, then asks the ad provider; the stand-in shows no ad, so the award shows. */
    @Test
    public void loginAwardDoubled() throws Exception {
        answer("app/event/index", 0, "ok", AWARD);
        MainActivity main = lobby();
        // Ads are switched on in the app's config after the lobby opened but before the double
        // button is used.
        QuaneNixApplication.getInstance().getConfig().setIs_show_thirdAds(1);
        until(() -> dialog() instanceof AwardLoginDialog);
        Dialog d = dialog();
        click(d, R.id.btn_double_award);
        // No answer is set for the claim in this test, so the server's own endpoint answers it.
        request("app/event/getEvLoginGold");
        TextView gold = d.findViewById(R.id.tv_award_gold);
        until(() -> "恭喜获得丸子X20".equals(gold.getText().toString())); // no ad: the award shows
        later(100);
        click(d, R.id.btn_get_award);
        assertTrue(d.isShowing());
        assertFalse(main.isFinishing());
    }
}
