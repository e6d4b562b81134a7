package com.quanenix.play.games;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.EditAddressActivity;
import com.quanenix.play.ui.activity.MyWawaInfoActivity;
import com.quanenix.play.ui.activity.WawaRecodeActivity;
import com.quanenix.play.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.StandIns.until;
import static com.quanenix.play.games.GameRoom.all;
import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.visible;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Won dolls (the claw machine's record and doll screens): play records; the deposited dolls with
 * their expiry, two of them shipped, the third exchanged; the shipped and exchanged tabs.
 */
public class DollsTest extends GameTest {
    /** A play as the claw room reports it (app/wawaji/userResult): the machine's whole result command. */
    private void play(int wawaId, int result) throws Exception {
        room.call("app/wawaji/userResult", "uhex=" + room.uhex + "&wawa_id=" + wawaId + "&wawaji_id=1&rs={\"cmd\":260,\"seq\":1,"
                + "\"session_id\":\"s1\",\"data\":{\"player\":{\"\":\"" + room.me + "\"},\"result\":" + result + "}}");
    }

    private static boolean shows(View root, String text) {
        return all(root, View.NO_ID).stream().anyMatch(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** A view of a tab of the doll screen, once made. */
    private static <V extends View> V tab(MyWawaInfoActivity a, int tab, int id) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return f == null || f.getView() == null ? null : f.getView().findViewById(id);
    }

    private static RecyclerView list(MyWawaInfoActivity a, int tab) {
        return tab(a, tab, R.id.swipe_target);
    }

    /** Scrolls to a row (the list shows one at a time) and ticks it. */
    private static void choose(RecyclerView list, int row) {
        list.scrollToPosition(row);
        until(() -> list.getLayoutManager().findViewByPosition(row) != null);
        click(list.getLayoutManager().findViewByPosition(row).findViewById(R.id.ckb_choose));
    }

    @Test
    public void recordsShipAndExchange() throws Exception {
        play(7, 1);
        play(8, 1);
        play(9, 1);
        play(10, 0);
        WawaRecodeActivity records = Robolectric.buildActivity(WawaRecodeActivity.class).setup().get();
        until(() -> visible(records.getWindow().getDecorView(), R.id.tv_game_status) != null);
        assertEquals("娃娃10", ((TextView) visible(records.getWindow().getDecorView(), R.id.tv_wawa_name)).getText().toString());

        MyWawaInfoActivity dolls = Robolectric.buildActivity(MyWawaInfoActivity.class).setup().get();
        View root = dolls.getWindow().getDecorView();
        RecyclerView deposit = list(dolls, 0);
        // the three dolls won, and below them how long they stay deposited (the config's expire_day)
        until(() -> deposit.getAdapter().getItemCount() == 4);
        deposit.scrollToPosition(3);
        until(() -> shows(root, "娃娃寄存超过30天将自动兑换为金币"));
        // two shipped to the address saved before
        choose(deposit, 0);
        choose(deposit, 1);
        PrefsUtils.putString(room.me + "receiver_name", "张三");
        PrefsUtils.putString(room.me + "receiver_phone", "13800000000");
        PrefsUtils.putString(room.me + "receiver_area", "广东|深圳");
        PrefsUtils.putString(room.me + "receiver_detail", "一路一号");
        click(visible(root, R.id.tv_ask_ship));
        Intent ship = shadowOf(dolls).getNextStartedActivity();
        EditAddressActivity address = Robolectric.buildActivity(EditAddressActivity.class, ship).setup().get();
        click(address.findViewById(R.id.btn_confirm));
        until(() -> address.isFinishing() && deposit.getAdapter().getItemCount() == 2);
        // the third exchanged for doll coins
        choose(deposit, 0);
        click(visible(root, R.id.tv_exchange));
        until(() -> dialog() != null && dialog().isShowing());
        click(dialog().findViewById(R.id.btn_makesure));
        until(() -> tab(dolls, 0, R.id.ll_empty).getVisibility() == View.VISIBLE);

        ViewPager tabs = dolls.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        until(() -> list(dolls, 1) != null && list(dolls, 1).getAdapter().getItemCount() == 2);
        tabs.setCurrentItem(2);
        until(() -> list(dolls, 2) != null && list(dolls, 2).getAdapter().getItemCount() == 1
                && visible(list(dolls, 2), R.id.tv_desc) != null);
        assertEquals("已兑换", ((TextView) visible(list(dolls, 2), R.id.tv_desc)).getText().toString());
    }
}
