/*
 * Drives the backpack screen under Robolectric. A logged-in user owns one prop of tool_type 3; the
 * test opens the props tab, taps the prop's use button and expects the refusal toast. It then
 * opens the exchange tab, which lists one code, and copies that code to the clipboard from its
 * step dialog. MoneyMoreTest imports the static helpers select and tab. select taps a tab's radio
 * button and waits, so that tab can then find the fragment the tap brought in.
 */
package com.quanenix.play.money;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.quanenix.play.R;
import com.quanenix.play.account.Screens;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.BackPackActivity;
import com.quanenix.play.ui.fragment.BackpackDetialFragment;
import com.quanenix.play.ui.fragment.ExchangeListFragment;
import com.quanenix.play.ui.view.dialog.ExChangeStepDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The backpack (a game-only prop refused) and the exchange codes. */
@RunWith(RobolectricTestRunner.class)
public class BackpackTest extends StandInTest {

    /**
     * Scans every fragment the activity's manager holds and returns the first one of the given
     * class whose "type" argument equals toolType. A negative toolType skips the argument check,
     * which is how ExchangeListFragment is found with -1. For example, tab(bag,
     * BackpackDetialFragment.class, 3) passes over a fragment whose type is 2. When nothing
     * matches it throws an AssertionError naming the class and the type.
     */
    static <T extends Fragment> T tab(BackPackActivity bag, Class<T> type, int toolType) {
        for (Fragment f : bag.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (toolType < 0 || f.getArguments().getInt("type") == toolType)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName() + " " + toolType);
    }

    /** A tab's radio button tapped (it has no click listener: the group reacts). */
    static void select(BackPackActivity bag, int id) {
        bag.findViewById(id).performClick();
        // The half-second pause comes before the caller searches the fragment manager for the tab.
        Screens.wait(500);
    }

    @Test
    public void propRefusedOutsideGamesAndCodeCopied() {
        loggedIn();
        // The user record is set by hand so that screens reading the current user see id 10001.
        QuaneNixApplication.getInstance().setUser(new Gson().fromJson("{\"id\":10001,\"nickname\":\"玩家一\"}", UserModel.class));
        answer("app/shop/myToolList", "{\"is_default\":0,\"list\":[{\"id\":5,\"tool_id\":1,\"name\":\"提示卡\",\"tool_type\":3,\"num\":2}]}");
        BackPackActivity bag = Robolectric.buildActivity(BackPackActivity.class).setup().get();
        select(bag, R.id.rb_daoju);
        RecyclerView props = tab(bag, BackpackDetialFragment.class, 3).getView().findViewById(R.id.rlv_detail);
        until(() -> props.getAdapter().getItemCount() > 0);
        // The list has no real window, so it is measured and laid out in a 1000x3000 box; without
        // this, getChildAt(0) would have no row to return.
        props.measure(0, 0);
        props.layout(0, 0, 1000, 3000);
        click(props.getChildAt(0).findViewById(R.id.btn_to_use));
        assertEquals("只能在游戏中使用", toast());
        // This reply is set only now, before the exchange tab is first selected, so that tab's
        // load sees exactly one code.
        answer("app/ExchangeShop/myExCodeList", "{\"vo_user_excode_list\":[{\"name\":\"话费卡\",\"code\":\"AB12\",\"status\":0,"
                + "\"expity\":\"2027-01-01\",\"desc_title\":\"兑换\",\"desc_cont\":\"充值\"}]}");
        select(bag, R.id.rb_exchange);
        ListView codes = tab(bag, ExchangeListFragment.class, -1).getView().findViewById(R.id.swipe_target);
        until(() -> codes.getAdapter() != null && codes.getAdapter().getCount() == 1);
        // Row 0 is built through the adapter, not taken from the ListView, because the ListView
        // was never laid out.
        click(codes.getAdapter().getView(0, null, codes).findViewById(R.id.layout_code));
        assertTrue(dialog() instanceof ExChangeStepDialog);
        click(dialog(), R.id.btn_copy_code);
        assertEquals("兑换码复制成功", toast());
        ClipboardManager cb = (ClipboardManager) bag.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the code from the reply, AB12.
        assertEquals("AB12", cb.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
