/*
 * Checks the profile hub against app state set by hand. The header shows the user's name, id and
 * level, and each row opens the screen, dialog or toast it names. The credit row leads through
 * CreditActivity to a detail list with one entry. The header reads the UserModel set on the
 * application, while the detail entry comes from the logged-in account, so the two draw on
 * different sources.
 */
package com.quanenix.play.money;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanenix.play.R;
import com.quanenix.play.account.Screens;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.BackPackActivity;
import com.quanenix.play.ui.activity.ConsumeRecordActivity;
import com.quanenix.play.ui.activity.CreditActivity;
import com.quanenix.play.ui.activity.CreditDetailActivity;
import com.quanenix.play.ui.activity.FeedbackActivity;
import com.quanenix.play.ui.activity.MineActivity;
import com.quanenix.play.ui.activity.SettingActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.view.dialog.CandyFriendDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.next;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile hub, spending records, credit and its detail. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends StandInTest {

    /**
     * Returns the text of the TextView with the given id in the given activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheAppStateAndEveryRowOpensWhatItNames() {
        loggedIn();
        // A user parsed from JSON with id 7 and level 3 drives the header; its credit fen of 88
        // and rate of 90% appear later on CreditActivity.
        UserModel me = new Gson().fromJson("{\"id\":7,\"nickname\":\"玩家一\",\"lv\":3,\"credit\":{\"fen\":88,\"star\":2,\"rate\":\"90%\"}}", UserModel.class);
        QuaneNixApplication.getInstance().setUser(me);
        QuaneNixApplication.getInstance().setFriendRuleCandy(5);
        QuaneNixApplication.getInstance().setInviteCount(2);
        // The launch Intent is built against the application context and handed to Screens.open.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class);
        MineActivity mine = Screens.open(MineActivity.class, launch);
        assertEquals("玩家一", text(mine, R.id.mine_name_tv));
        assertEquals("ID:7", text(mine, R.id.mine_id_tv));
        assertEquals("LV:3", text(mine, R.id.mine_lv_tv));

        // Rows are tapped one by one, and started checks the screen each row opened.
        click(mine, R.id.mine_set_item);
        started(mine, SettingActivity.class);
        click(mine, R.id.mine_invite_item);
        started(mine, WebViewActivity.class);
        click(mine, R.id.mine_friend_add_item);
        // The friend row opens CandyFriendDialog instead of a screen; it is dismissed before the
        // next tap.
        assertTrue(dialog() instanceof CandyFriendDialog);
        dialog().dismiss();
        click(mine, R.id.rl_edit_info);
        started(mine, UserInfoActivity.class);
        click(mine, R.id.mine_suggestion_item);
        started(mine, FeedbackActivity.class);
        click(mine, R.id.mine_wchatmp_item);
        // The public-account row reports by toast instead of opening a screen.
        assertEquals("已复制公众号名称", toast());
        click(mine, R.id.mine_bag_item);
        started(mine, BackPackActivity.class);

        click(mine, R.id.mine_credit_item);
        CreditActivity credit = next(mine, CreditActivity.class);
        assertEquals("88", text(credit, R.id.tv_fen));
        // The credit rate is shown wrapped in parentheses.
        assertEquals("(90%)", text(credit, R.id.tv_rate));
        click(credit, R.id.action_tv);
        CreditDetailActivity detail = next(credit, CreditDetailActivity.class);
        RecyclerView credits = detail.findViewById(R.id.swipe_target);
        // One credit entry is expected. The list is laid out in a 1000x3000 box so that row 0
        // exists as a child and its score text can be read.
        until(() -> credits.getAdapter().getItemCount() == 1);
        credits.measure(0, 0);
        credits.layout(0, 0, 1000, 3000);
        assertEquals("+100分", ((TextView) credits.getChildAt(0).findViewById(R.id.tv_fen)).getText().toString()); // a new account's score

        click(mine, R.id.mine_record_item); // its rows: RechargeTest
        next(mine, ConsumeRecordActivity.class);
    }
}
