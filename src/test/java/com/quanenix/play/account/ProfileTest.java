/*
 * Tests the user profile page, for the signed-in user and for another user, and the profile
 * editor. A profile is opened the way the app does it: startUserInfo is called from a plain
 * activity and the intent it starts is opened with Screens.open. The own-profile test leaves the
 * editor it opened in the edit field. The two editor tests call that test first and carry on in
 * that editor. The other-user test rewrites the stored userPage reply between two openings, so the
 * page changes from add friend to chat and delete. Widgets without ids are found by type and
 * position with find, which FormsTest also uses.
 */
package com.quanenix.play.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.EditInfoActivity_new;
import com.quanenix.play.ui.activity.FollowerListActivity;
import com.quanenix.play.ui.activity.HonorRecodeActivity;
import com.quanenix.play.ui.activity.ReportActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.open;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View a profile (own, another user's; add, chat, report, delete a friend) and edit own profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends StandInTest {

    private static UserInfoActivity profile(String uid) {
        // A plain activity is enough to call the static starter; only the intent it starts is
        // kept.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.startUserInfo(from, uid);
        // Opening through Screens.open marks where the requests to wait for begin, so the
        // profile's own requests count.
        return open(UserInfoActivity.class, shadowOf(from).getNextStartedActivity());
    }

    /**
     * Sets the area through its dialog: the first two EditTexts, depth first, take province and
     * city, and the positive button applies them.
     */
    private static void area(EditInfoActivity_new e, String province, String city) {
        click(e, R.id.edit_area_item);
        android.app.AlertDialog a = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) find(a.getWindow().getDecorView(), android.widget.EditText.class, 0)).setText(province);
        ((TextView) find(a.getWindow().getDecorView(), android.widget.EditText.class, 1)).setText(city);
        click(a.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileLoadsFromServerAndOpensEditor() {
        loggedIn();
        // A current user with id 10001, the same as the uid opened below, makes this the user's
        // own profile.
        QuaneNixApplication.getInstance().setUser(new Gson().fromJson("{\"id\":10001}", UserModel.class));
        UserInfoActivity p = profile("10001");
        // The nickname comes from the server reply, so it is polled for; the same value is also
        // copied into the app's user model.
        until(() -> "玩家一".equals(text(p, R.id.userinfo_nickname_tv)));
        assertEquals("玩家一", QuaneNixApplication.getInstance().getUserModel().getNickname());
        // On the user's own page the add-friend button reads as an edit button and opens the
        // editor.
        assertEquals("编辑资料", text(p, R.id.userinfo_addfriend_tv));
        click(p, R.id.userinfo_addfriend_tv);
        // the editor reads the first photo without a check: the account has its head as photo 1
        edit = open(EditInfoActivity_new.class, started(p, EditInfoActivity_new.class));
        // The follower and honor rows are on the profile page, which stays open behind the editor.
        click(p, R.id.rl_follower);
        started(p, FollowerListActivity.class);
        click(p, R.id.rl_honor);
        started(p, HonorRecodeActivity.class);
    }

    /**
     * Set by ownProfileLoadsFromServerAndOpensEditor, so the tests that call it can carry on in
     * the same editor.
     */
    private EditInfoActivity_new edit;

    /**
     * Reads the right-hand text of an editor row, where that item's current value is shown.
     */
    private static String right(Activity a, int item) {
        return text(a.findViewById(item), R.id.mine_right_text);
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileEdited() throws Exception {
        // Logs in, loads the own profile and leaves the editor open in edit.
        ownProfileLoadsFromServerAndOpensEditor();
        EditInfoActivity_new e = edit;
        until(() -> "玩家一".equals(right(e, R.id.edit_nickname_item)));
        click(e, R.id.edit_nickname_item);
        android.app.Dialog d = dialog();
        ((TextView) d.findViewById(R.id.et_text)).setText("");
        click(d, R.id.tv_confirm);
        assertEquals("您未做任何修改", Screens.toast());
        ((TextView) d.findViewById(R.id.et_text)).setText("小明");
        click(d, R.id.tv_confirm);
        until(() -> "小明".equals(right(e, R.id.edit_nickname_item)));
        click(e, R.id.edit_sign_item);
        d = dialog();
        ((TextView) d.findViewById(R.id.et_text)).setText(new String(new char[60]).replace('\0', 'a'));
        click(d, R.id.tv_confirm);
        until(() -> "签名不得超过50个字".equals(Screens.toast()));
        ((TextView) d.findViewById(R.id.et_text)).setText("你好");
        click(d, R.id.tv_confirm);
        until(() -> "你好".equals(right(e, R.id.edit_sign_item)));
        // a picked photo is cropped and uploaded into its slot
        java.io.File f = new java.io.File(e.getCacheDir(), "crop.jpg");
        java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3});
        // The slot is tapped first, so the results below are for photo 1.
        click(e, R.id.photo_1);
        // picked (102: the crop screen opens on the file), then cropped (103)
        shadowOf(e).callOnActivityResult(102, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        // The crop result names the file by its image-path extra; the success toast shows the
        // upload finished.
        shadowOf(e).callOnActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("image-path", f.getPath()));
        until(() -> "上传成功".equals(Screens.toast()));
    }

    @Test
    public void otherProfileAddThenDeleteFriend() {
        loggedIn();
        QuaneNixApplication.getInstance().setUser(new Gson().fromJson("{\"id\":10001}", UserModel.class));
        // is_friend 0 makes the button offer to add a friend; the two tags should give two tag
        // views, and fen with rate give the score text 90分(90%).
        answer("app/user/userPage", "{\"vo_user\":{\"id\":20002,\"nickname\":\"小红\",\"sex\":2,\"is_friend\":0,"
                + "\"tags\":[\"音乐\",\"电影\"]},\"credit\":{\"fen\":90,\"star\":2,\"rate\":\"90%\"},\"total_follow\":0}");
        // friendStatus 0 and code 0 for adding and deleting let both friend actions go through.
        answer("app/friend/friendStatus", "{\"status\":0}");
        answer("app/friend/addFriend", "{\"code\":0,\"info\":\"ok\"}");
        answer("app/friend/delFriend", "{\"code\":0,\"info\":\"ok\"}");
        UserInfoActivity p = profile("20002");
        until(() -> "小红".equals(text(p, R.id.userinfo_nickname_tv)));
        assertEquals("+加好友", text(p, R.id.userinfo_addfriend_tv));
        assertEquals(2, ((android.view.ViewGroup) p.findViewById(R.id.flow_tag)).getChildCount());
        assertEquals("90分(90%)", text(p, R.id.tv_fen));
        click(p, R.id.userinfo_addfriend_tv);
        until(() -> "已是好友".equals(text(p, R.id.userinfo_addfriend_tv)));
        // the server now answers the user as a friend: the page offers chat and delete
        answers.put("app/user/userPage", answers.get("app/user/userPage").replace("\"is_friend\":0", "\"is_friend\":1"));
        UserInfoActivity f = profile("20002");
        until(() -> "开始聊天".equals(text(f, R.id.userinfo_addfriend_tv)));
        click(f, R.id.userinfo_addfriend_tv);
        started(f, ChatRoomActivity.class);
        click(f, R.id.delete_menu_iv);
        // Report from the menu opens ReportActivity with the other user's id as the int extra UID.
        click(dialog(), R.id.btn_report);
        assertEquals(20002, started(f, ReportActivity.class).getIntExtra("UID", 0));
        click(f, R.id.delete_menu_iv);
        // The menu is opened again, and for a friend its delete button is visible.
        assertEquals(android.view.View.VISIBLE, dialog().findViewById(R.id.btn_delete).getVisibility());
        click(dialog(), R.id.btn_delete);
        // Deleting needs a second confirmation; once confirmed, the page finishes.
        click(dialog(), R.id.btn_makesure);
        until(f::isFinishing);
    }

    @Test
    public void ownProfileSexBirthdayAreaTagsAndPhotosSaved() throws Exception {
        ownProfileLoadsFromServerAndOpensEditor();
        EditInfoActivity_new e = edit;
        // The sex is loaded as 男, so confirming the dialog without a change is refused.
        until(() -> "男".equals(right(e, R.id.edit_sex_item)));
        click(e, R.id.edit_sex_item);
        click(dialog(), R.id.tv_confirm);
        assertEquals("您未做任何修改", Screens.toast());
        click(e, R.id.edit_sex_item);
        ((android.widget.RadioButton) dialog().findViewById(R.id.sex_female_rb)).setChecked(true);
        click(dialog(), R.id.tv_confirm);
        until(() -> "女".equals(right(e, R.id.edit_sex_item)));
        QuaneNixApplication app = QuaneNixApplication.getInstance();
        click(e, R.id.edit_birth_item);
        ((android.widget.DatePicker) find(dialog().getWindow().getDecorView(), android.widget.DatePicker.class, 0)).updateDate(1999, 4, 6);
        click(dialog(), R.id.tv_confirm);
        until(() -> "1999-05-06".equals(right(e, R.id.edit_birth_item)));
        // the area: a city left empty hands on nothing; a municipality shows once
        String area = right(e, R.id.edit_area_item);
        area(e, "上海", "");
        assertEquals(area, right(e, R.id.edit_area_item));
        area(e, "上海", "上海");
        // The user model keeps the area as province|city, while the row joins the two without a
        // separator unless they are the same.
        until(() -> "上海|上海".equals(app.getUserModel().getAddr()));
        assertEquals("上海", right(e, R.id.edit_area_item));
        area(e, "浙江", "宁波");
        until(() -> "浙江|宁波".equals(app.getUserModel().getAddr()));
        assertEquals("浙江宁波", right(e, R.id.edit_area_item));
        // hobby tags: create one, save the checked ones, delete one
        android.view.ViewGroup tags = e.findViewById(R.id.fl_hobby_tag);
        click(e, R.id.edit_hobby_item);
        until(() -> dialog() instanceof com.quanenix.play.ui.view.EditHobbyDialog);
        click(dialog(), R.id.tv_add_tag);
        ((TextView) dialog().findViewById(R.id.et_text)).setText("足球");
        click(dialog(), R.id.tv_confirm);
        // The new tag is the only child, so the editor showed no tags before it.
        until(() -> tags.getChildCount() == 1 && "足球".equals(((TextView) tags.getChildAt(0)).getText().toString()));
        // the tags offered to every user: the first two checked and saved, each a tag of its own
        click(e, R.id.edit_hobby_item);
        until(() -> dialog() instanceof com.quanenix.play.ui.view.EditHobbyDialog && dialog().isShowing());
        // The first two checkboxes, depth first, are checked; with the new tag that makes three
        // shown.
        for (int i = 0; i < 2; i++) ((android.widget.CheckBox) find(dialog().getWindow().getDecorView(), android.widget.CheckBox.class, i)).setChecked(true);
        click(dialog(), R.id.tv_confirm);
        until(() -> tags.getChildCount() == 3 && !dialog().isShowing());
        // Tapping a tag opens its dialog, and ll_del removes that tag, leaving two.
        click(tags.getChildAt(0));
        click(dialog(), R.id.ll_del);
        until(() -> tags.getChildCount() == 2);
        assertEquals("篮球", ((TextView) tags.getChildAt(0)).getText().toString());
        // a second photo uploaded, made the main one, then deleted
        String storage = android.os.Environment.getExternalStorageState();
        // Storage is reported mounted for this upload; the earlier state is put back afterward for
        // later tests.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File f = new java.io.File(e.getCacheDir(), "crop.jpg");
        java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3});
        click(e, R.id.photo_2);
        shadowOf(e).callOnActivityResult(102, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        shadowOf(e).callOnActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("image-path", f.getPath()));
        until(() -> "上传成功".equals(Screens.toast()));
        com.quanenix.play.ui.view.PhotoAddItem two = e.findViewById(R.id.photo_2);
        until(two::isHasPhoto);
        click(e, R.id.photo_2);
        until(() -> dialog() instanceof com.quanenix.play.ui.view.PhotoSetDialog && dialog().isShowing());
        click(dialog(), R.id.tv_major_photo);
        // place=2 names slot photo_2 in the main-photo request.
        assertTrue(request("app/user/setmajorphoto").contains("place=2"));
        // its answer makes the uploaded photo the main one (the screen's photoUrl); photo 2 is tapped after that
        java.lang.reflect.Field main = EditInfoActivity_new.class.getDeclaredField("photoUrl");
        main.setAccessible(true);
        until(() -> {
            try {
                return String.valueOf(main.get(e)).contains("/img/");
            } catch (IllegalAccessException x) {
                throw new IllegalStateException(x);
            }
        });
        click(e, R.id.photo_2);
        until(() -> dialog() instanceof com.quanenix.play.ui.view.PhotoSetDialog && dialog().isShowing());
        // Deleting empties slot 2, which isHasPhoto reports.
        click(dialog(), R.id.tv_delelte);
        until(() -> !two.isHasPhoto());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(storage);
        // the file provider keeps this test's data folder in a static cache: cleared for the next test
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The index-th view of this type under v, depth first. */
    static android.view.View find(android.view.View v, Class<?> type, int index) {
        // A depth-first walk with a stack, starting at v. Children are pushed last to first, so
        // the first child is popped next and views come in layout order. index drops on every
        // match, and the match seen at zero is returned. Example: with EditTexts A then B in one
        // layout and index 1, A brings index to 0 and B is returned. If fewer views match, null is
        // returned.
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>(java.util.List.of(v));
        while (!todo.isEmpty()) {
            android.view.View x = todo.pop();
            if (type.isInstance(x) && index-- == 0) return x;
            // A view that is not a group starts at -1, so nothing is pushed for it.
            for (int i = x instanceof android.view.ViewGroup ? ((android.view.ViewGroup) x).getChildCount() - 1 : -1; i >= 0; i--) {
                todo.push(((android.view.ViewGroup) x).getChildAt(i));
            }
        }
        return null;
    }
}
