/*
 * Lobby tests for one-to-one chat and the public group chat, run against the test server through
 * LobbyTest's login, call, request and answer helpers, with a socket fixture that pushes chat
 * lines and room events. The one-to-one test binds a ChatRoomServer built by Robolectric, so the
 * chat screen's binding reaches a live service. It then covers sending, receiving, clearing the
 * history, answering a friend request, blocking and deleting. The group tests open
 * ChatGroupActivity from the lobby and wait for the public chat connection. They then drive the
 * user panel, the settings and game creation by tapping laid-out list rows through rows and popup
 * items through menu.
 */
package com.quanenix.play.lobby;

import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanenix.play.R;
import com.google.gson.Gson;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.model.ChatUser;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.service.ChatRoomServer;
import com.quanenix.play.ui.activity.ChatGroupActivity;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.MyWalletActivity;
import com.quanenix.play.ui.activity.RankActivity;
import com.quanenix.play.ui.activity.ReportActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.GiftCountDownDialog;
import com.quanenix.play.ui.view.animal.MarqueeView;
import com.quanenix.play.ui.view.dialog.OnlineUserDialog;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.next;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one chat and the group chat. */
public class ChatTest extends LobbyTest {

    /**
     * Taps an item of the most recently shown popup window. The assertion fails when no click
     * listener ran, because performClick returns false in that case. later(10) then runs before
     * the caller checks anything.
     */
    static void menu(int id) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(id).performClick());
        later(10);
    }

    @Test
    public void oneToOneChat() throws Exception {
        String[] friend = SocialTest.user();
        login();
        String uid = String.valueOf(me.getUid());
        call("app/friend/addFriend", "uhex", me.getUhex(), "fid", friend[0]);
        // Stores one earlier line from the friend, so the chat opens with a single item, as the
        // first wait checks.
        ChatManager.saveChatLog(new ChatLog(null, friend[0], uid, "2026-01-01 10:00:00", "{\"type\":\"text\",\"text\":\"旧\"}", 1, true, null, 1));
        // The service is created by hand and its binder is registered for the ChatRoomServer
        // component, so a bindService call for that component is handed this instance.
        ChatRoomServer service = Robolectric.buildService(ChatRoomServer.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ChatRoomServer.class), service.onBind(null));
        MainActivity main = lobby();
        // The chat opens only after the socket fixture sees this user online, so that the line
        // pushed later can reach it.
        until(() -> socket.isOnline(uid));
        ChatRoomActivity.start(main, Long.parseLong(friend[0]), "", "好友");
        ChatRoomActivity chat = next(main, ChatRoomActivity.class);
        RecyclerView list = chat.findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() == 1);
        // Sending with an empty input gives a toast and adds no item.
        click(chat, R.id.btn_chat_send);
        assertEquals("聊天内容不能为空", toast());
        ((EditText) chat.findViewById(R.id.et_input_chat)).setText("你好");
        click(chat, R.id.btn_chat_send);
        until(() -> list.getAdapter().getItemCount() == 2);
        // A line pushed from the friend becomes the third item and creates a session record, which
        // the empty-chat menu item then removes.
        socket.pushChat(uid, friend[0], "{\"type\":\"text\",\"text\":\"回复\"}");
        until(() -> list.getAdapter().getItemCount() == 3);
        until(() -> ChatManager.querySessionLog(friend[0], uid) != null);
        click(chat, R.id.iv_chat_list);
        menu(R.id.tv_empty_chat);
        until(() -> ChatManager.querySessionLog(friend[0], uid) == null);
        // a line received with no session yet: the new session gets the sender's nickname
        socket.pushChat(uid, friend[0], "{\"type\":\"text\",\"text\":\"又来\"}");
        until(() -> ChatManager.querySessionLog(friend[0], uid) != null
                && ("玩家" + friend[0]).equals(ChatManager.querySessionLog(friend[0], uid).getNickname()));

        // A friend application is saved as a friend_add line. Calling onSendEmoji with status 2
        // must send isagreefriend with status=2 and rewrite that stored line's data to carry
        // "status":2.
        call("app/friend/sendapplyfriend", "uhex", friend[1], "fid", uid, "text", "加我");
        ChatLog apply = new ChatLog(null, friend[0], uid, "2026-01-01 10:01:00", "{\"type\":\"friend_add\"}", 1, true, null, 0);
        ChatManager.saveChatLog(apply);
        chat.onSendEmoji(friend[0], 2, apply);
        assertTrue(request("app/friend/isagreefriend").contains("status=2"));
        until(() -> ChatManager.queryChatLogs(friend[0], uid).stream().anyMatch(l -> l.getData().contains("\"status\":2")));

        click(chat, R.id.iv_chat_list);
        menu(R.id.tv_forbid);
        // request is used here only to require that the block and delete menu items each reached
        // their endpoint.
        request("app/chat/forbid");
        click(chat, R.id.iv_chat_list);
        menu(R.id.tv_delte);
        request("app/friend/delFriend");
        // the list is empty since the history was cleared: the answer's own work is the stored chat going
        until(() -> list.getAdapter().getItemCount() == 0 && ChatManager.queryChatLogs(friend[0], uid).isEmpty());
        // After the delete, the server's friend list for this user is empty.
        assertEquals(0, call("app/friend/friendList", "uhex", me.getUhex()).getAsJsonArray("arr_vo_user").size());
        // The rank and wallet links each start their own screen.
        chat.onClickLink("rank");
        started(chat, RankActivity.class);
        chat.onClickLink("wallet");
        started(chat, MyWalletActivity.class);
    }

    /** With a phone account (bound: it may chat), a line sent shows under the account's nickname. */
    @Test
    public void groupChat() throws Exception {
        // Unlike login, phoneLogin gives the bound phone account that the group chat allows to
        // send.
        phoneLogin();
        MainActivity main = lobby();
        until(() -> main.findViewById(R.id.tv_chat) != null);
        click(main, R.id.tv_chat);
        ChatGroupActivity group = next(main, ChatGroupActivity.class);
        request("app/ChatRoom/in");
        RecyclerView list = group.findViewById(R.id.rlv_chat_msg);
        until(() -> PublicChatConnection.getInstance().isConnected());
        ((EditText) group.findViewById(R.id.et_input)).setText("大家好");
        group.sendMsg();
        until(() -> list.getAdapter().getItemCount() >= 1);
        // The first row is this user's own line, so its name view must read the account's
        // nickname.
        assertEquals(me.getNickname(), ((TextView) RoomsFollowersPairTest.in(list, 0, R.id.tv_name)).getText().toString());
        socket.pushToRoom("chatroom", "chatroom_talk", "{\"from\":{\"uid\":99,\"nickname\":\"路人\"},\"msg\":\"你好\",\"msg_id\":\"9\"}");
        until(() -> list.getAdapter().getItemCount() >= 2);
        // A long press on a user starts the input with an @ and that user's nickname.
        group.onUserLongClick(new Gson().fromJson("{\"uid\":99,\"nickname\":\"路人\"}", ChatUser.class));
        assertTrue(((EditText) group.findViewById(R.id.et_input)).getText().toString().startsWith("@路人"));

        // The gift view is added to rl_gift_root only after the countdown. This listener keeps the
        // last child added so the test can tap it.
        android.view.ViewGroup gifts = group.findViewById(R.id.rl_gift_root);
        android.view.View[] gift = new android.view.View[1];
        gifts.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(android.view.View parent, android.view.View child) {
                gift[0] = child;
            }

            public void onChildViewRemoved(android.view.View parent, android.view.View child) {
            }
        });
        // The collect event first shows a countdown dialog. later(1500) lets its delay pass before
        // the gift view is expected.
        socket.pushToRoom("chatroom", "event_collect", "{\"arr_id\":[\"g7\"],\"img\":\"\",\"size\":40,\"desc\":\"礼物\",\"delay\":1}");
        until(() -> dialog() instanceof GiftCountDownDialog);
        later(1500);
        until(() -> gift[0] != null);
        assertTrue(gift[0].performClick());
        // Tapping the gift sends the collect request carrying its id, g7.
        assertTrue(request("app/event/dragonBoat2017Collect").contains("g7"));

        // The online-user button opens OnlineUserDialog, which then asks the server for the user
        // list.
        click(group, R.id.tv_online_user);
        assertTrue(dialog() instanceof OnlineUserDialog);
        request("app/ChatRoom/userList");
    }

    /** The names on a list's rows (laid out at phone size); a name given is tapped. */
    static java.util.List<String> rows(RecyclerView list, int text, String tap) {
        // Lays the list out, then reads the given text view from each child that has one. A child
        // whose text equals tap is clicked: on the text view when it has its own listener,
        // otherwise on the whole row, and the assertion requires that a listener ran. Only
        // children that are laid out are read. A null tap clicks nothing, because equals(null) is
        // false.
        layOut(list);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(text);
            if (t == null) continue;
            names.add(t.getText().toString());
            if (t.getText().toString().equals(tap)) assertTrue((t.hasOnClickListeners() ? t : list.getChildAt(i)).performClick());
        }
        later(10);
        return names;
    }

    /** The group chat, opened from the lobby once its connection and user list are there. */
    private ChatGroupActivity openGroupChat() throws Exception {
        MainActivity main = lobby();
        until(() -> main.findViewById(R.id.tv_chat) != null);
        click(main, R.id.tv_chat);
        ChatGroupActivity group = next(main, ChatGroupActivity.class);
        until(() -> PublicChatConnection.getInstance().isConnected() && QuaneNixApplication.getInstance().getOnlineUsers() != null);
        return group;
    }

    /** An empty notice in the room's list is passed over: the marquee goes on to scroll the next one. */
    @Test
    public void groupNoticeAfterEmptyOneScrolls() throws Exception {
        login();
        // Takes the server's real ChatRoom/in reply, swaps its notice list for an empty notice
        // followed by a real one, and has the next ChatRoom/in call answered with that.
        com.google.gson.JsonObject room = call("app/ChatRoom/in", "uhex", me.getUhex());
        room.add("notice", com.google.gson.JsonParser.parseString("[\"\",\"公告\"]"));
        answer("app/ChatRoom/in", room.toString());
        MarqueeView notice = openGroupChat().findViewById(R.id.mqv_notice);
        try {
            until(() -> notice.currentX < 0); // the second notice taken up and moving left
        } finally {
            // Stops the marquee whether or not the wait succeeded.
            notice.stopScroll();
        }
    }

    /** A user with no friends yet is offered to add anyone in the group chat. */
    @Test
    public void groupUserPanelOffersAddFriendWithNoFriends() throws Exception {
        String[] other = SocialTest.user();
        login();
        ChatGroupActivity group = openGroupChat();
        RecyclerView list = group.findViewById(R.id.rlv_chat_msg);
        // The time of the last push is kept in an array, because the lambda cannot assign a local
        // variable.
        long[] pushed = {0};
        until(() -> { // pushed again, each second, while the chat may not be in its room on the server yet
            if (System.currentTimeMillis() - pushed[0] > 1000) {
                pushed[0] = System.currentTimeMillis();
                socket.pushToRoom("chatroom", "chatroom_talk", "{\"from\":{\"uid\":" + other[0] + ",\"nickname\":\"过客\"},\"msg\":\"嗨\",\"msg_id\":\"9\"}");
            }
            list.scrollToPosition(list.getAdapter().getItemCount() - 1); // below the earlier talk that the server keeps
            return rows(list, R.id.tv_name, "过客").contains("过客");
        });
        // dialog() is now the user panel that the name tap inside rows opened.
        assertTrue(rows(dialog().findViewById(R.id.rlv_actions), R.id.tv, null).contains("加好友"));
    }

    /** The user panel as the roles allow, the settings (invite windows, admin applied for), a game created from the chat. */
    @Test
    public void groupUserPanelSettingsAndGame() throws Exception {
        String[] friend = SocialTest.user(), other = SocialTest.user();
        login();
        call("app/friend/addFriend", "uhex", me.getUhex(), "fid", friend[0]);
        ChatGroupActivity group = openGroupChat();
        RecyclerView list = group.findViewById(R.id.rlv_chat_msg);
        socket.pushToRoom("chatroom", "chatroom_talk", "{\"from\":{\"uid\":" + other[0] + ",\"nickname\":\"过客\"},\"msg\":\"嗨\",\"msg_id\":\"9\"}");
        until(() -> list.getAdapter().getItemCount() >= 1);
        rows(list, R.id.tv_name, "过客");
        RecyclerView actions = dialog().findViewById(R.id.rlv_actions);
        // For an ordinary user the panel lists these four actions in this order. Tapping the first
        // opens the profile with the other user's uid.
        assertEquals(java.util.List.of("TA的主页", "公开聊天", "加好友", "举报"), rows(actions, R.id.tv, "TA的主页"));
        assertEquals(other[0], started(group, UserInfoActivity.class).getStringExtra("user.id"));
        rows(actions, R.id.tv, "举报");
        started(group, ReportActivity.class);
        rows(actions, R.id.tv, "加好友");
        assertTrue(request("app/friend/addFriend").contains("fid=" + other[0]));
        until(() -> "已加好友了".equals(toast()));
        String[] third = SocialTest.user(); // the same panel, on a second user: the request is for that one
        socket.pushToRoom("chatroom", "chatroom_talk", "{\"from\":{\"uid\":" + third[0] + ",\"nickname\":\"来客\"},\"msg\":\"在\",\"msg_id\":\"10\"}");
        until(() -> list.getAdapter().getItemCount() >= 2);
        rows(list, R.id.tv_name, "来客");
        // actions, taken from the first panel, is tapped again here, so the panel and its list are
        // reused for the second user.
        rows(actions, R.id.tv, "加好友");
        assertTrue(request("app/friend/addFriend").contains("fid=" + third[0]));

        click(group, R.id.iv_setting);
        menu(R.id.tv_setting);
        ((SwitchButton) dialog().findViewById(R.id.set_idiom_switch)).toggle();
        assertEquals(false, PrefsUtils.getBoolean("accept_game_invite_window", true));
        click(dialog(), R.id.rl_applly_admin);
        request("app/ChatRoom/adminApply");
        // Once the admin application has gone through, the role becomes 2. The same user's panel
        // then shows the seven admin actions.
        until(() -> LoginManager.getRole() == 2);
        rows(list, R.id.tv_name, "过客");
        assertEquals(java.util.List.of("TA的主页", "公开聊天", "设为管理", "取消管理", "禁言", "解除禁言", "踢出房间"),
                rows(actions, R.id.tv, "设为管理"));
        rows(actions, R.id.tv, "禁言");
        rows(actions, R.id.tv, "踢出房间");
        // Each of the three admin taps must send its request naming the first passer-by's uid.
        for (String m : new String[]{"setAdmin", "forbidTalk", "kick"}) {
            assertTrue(request("app/ChatRoom/" + m).contains("uid=" + other[0]));
        }
        rows(actions, R.id.tv, "公开聊天");
        assertTrue(((EditText) group.findViewById(R.id.et_input)).getText().toString().startsWith("@过客"));

        // Picking 你画我猜 and creating from the chat sends room/in with game_code=nhwc, is_chat=1 and
        // is_alert=0.
        click(group, R.id.ibtn_game);
        rows(dialog().findViewById(R.id.rlv_games), R.id.tv_name, "你画我猜");
        click(dialog(), R.id.tv_create);
        String form = request("app/room/in");
        assertTrue(form.contains("game_code=nhwc") && form.contains("is_chat=1") && form.contains("is_alert=0"));
    }
}
