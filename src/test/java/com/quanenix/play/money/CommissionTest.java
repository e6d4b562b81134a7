/*
 * Exercises the commission flow from the wallet. A claim shows the money dialog, and further taps
 * walk through the partners until none remain. Reminders are refused on a second tap the same day.
 * The partner list's sleeping tab opens an awaken popup that shares through WeChat. Other tests
 * check three more things: a partner list destroyed before its replies arrive survives them; the
 * coin animation runs only in a dialog that is actually shown; and partners created through real
 * invite calls split into claimed and unclaimed tabs and feed the wallet's count.
 */
package com.quanenix.play.money;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.account.Screens;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.net.HttpClient;
import com.quanenix.play.ui.activity.CashPartnerActivity;
import com.quanenix.play.ui.activity.MyWalletActivity;
import com.quanenix.play.ui.activity.ObtainCommissionActivity;
import com.quanenix.play.ui.fragment.CashPartenerFragment;
import com.quanenix.play.ui.view.dialog.ObtainCommissionDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import static org.robolectric.Shadows.shadowOf;

/** The commission screen (claim, move on, remind once a day, share) and the partner list (awaken). */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest extends StandInTest {

    /**
     * Builds one commission reply with two partners, 21 and 22, whose is_receive flags are first
     * and second. page(0, 1) leaves only partner 21 to claim; page(1, 1) marks both as claimed.
     */
    private static String page(int first, int second) {
        return "{\"total_commission\":0.5,\"sleep_partner\":1,\"receive\":1,\"unreceive\":1,\"arr_list\":["
                + "{\"partner_id\":21,\"nickname\":\"甲\",\"total_money\":\"0.5\",\"is_receive\":" + first + "},"
                + "{\"partner_id\":22,\"nickname\":\"乙\",\"total_money\":\"0.5\",\"is_receive\":" + second + "}]}";
    }

    /**
     * Reads the claim button's current label, which the test uses to tell the screen's state.
     */
    private static String button(ObtainCommissionActivity c) {
        return ((TextView) c.findViewById(R.id.btn_get_cash)).getText().toString();
    }

    @Test
    public void claimMoveOnRemindShareAndAwaken() {
        loggedIn();
        answer("app/userMoney/commission", page(0, 1));
        answer("app/userMoney/receiveCommission", "{\"money\":0.5}");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ScreenUtils.init(wallet); // as the app's start does
        click(wallet, R.id.tv_commission_num);
        ObtainCommissionActivity c = next(wallet, ObtainCommissionActivity.class);
        RecyclerView users = c.findViewById(R.id.rlv_users);
        // Waits both for the two rows and for the claim label, so that the tap below meets a
        // loaded screen.
        until(() -> users.getAdapter().getItemCount() == 2 && "领取佣金".equals(button(c)));

        answer("app/userMoney/commission", page(1, 1)); // what the reload after the claim sees
        click(c, R.id.btn_get_cash);
        // The dialog must be showing before its amount is read; the amount is the 0.5 from the
        // receiveCommission reply.
        until(() -> dialog() instanceof ObtainCommissionDialog && dialog().isShowing());
        assertEquals("0.5", ((TextView) dialog().findViewById(R.id.tv_money)).getText().toString());
        dialog().dismiss();
        // After dismissal the button's label switches to the move-on text, and only then are the
        // rows laid out and walked.
        until(() -> "领取下一个".equals(button(c)));
        // The list is laid out at 320x200 so its partner rows exist as children while the button
        // walks through them.
        users.measure(0, 0);
        users.layout(0, 0, 320, 200);
        until(() -> { // the claimed partner moves on to the next one, and the last one says so
            // Each pass taps and waits 200 ms, and until repeats this until the end-of-list toast
            // appears, so the number of partners walked need not be known.
            click(c, R.id.btn_get_cash);
            Screens.wait(200);
            return "没有可领取的佣金了~".equals(toast());
        });

        // The first tap is awaited until the success toast appears.
        click(c, R.id.tv_invite_friend);
        until(() -> "已成功发送提醒至所有夺金".equals(toast()));
        click(c, R.id.tv_invite_friend);
        // The second tap on the same day is checked at once with assertEquals, because the refusal
        // toast is expected without waiting.
        assertEquals("今日已提醒所有夺金伙伴，明天再来吧", toast());
        click(c, R.id.tv_invite_wchat);
        started(c, WXEntryActivity.class);

        // Set before the partner screen opens: one partner, 23, with is_receive 0.
        answer("app/userMoney/gamePartner", "{\"arr_list\":[{\"partner_id\":23,\"nickname\":\"丙\",\"created_at\":\"今天\",\"is_receive\":0}]}");
        click(c, R.id.item_partner);
        CashPartnerActivity partners = next(c, CashPartnerActivity.class);
        ((ViewPager) partners.findViewById(R.id.viewpager)).setCurrentItem(2);
        Screens.wait(500);
        // The sleeping tab is the CashPartenerFragment whose partnerType is 1, reached after the
        // pager moved to page 2. If none matches, sleeping stays null and getView throws.
        CashPartenerFragment sleeping = null;
        for (Fragment f : partners.getSupportFragmentManager().getFragments()) {
            if (f instanceof CashPartenerFragment && ((CashPartenerFragment) f).partnerType == 1) sleeping = (CashPartenerFragment) f;
        }
        RecyclerView list = sleeping.getView().findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        click(list.getChildAt(0).findViewById(R.id.tv_awaken));
        // The awaken control opens a PopupWindow rather than a dialog, so it is read from the
        // application's shadow as the latest popup.
        PopupWindow awaken = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(awaken.isShowing());
        click(awaken.getContentView().findViewById(R.id.tv_invite_wchat));
        started(partners, WXEntryActivity.class);
    }

    /** The partner list left before its first pages answer: their late answers crash nothing. */
    @Test
    public void partnerListLeftBeforeItsAnswers() {
        loggedIn();
        answer("app/userMoney/gamePartner", "{\"arr_list\":[]}");
        // In the first pass, the destroyed screen's request gets the empty list. fail then sets
        // the error reply (code 1, "busy") that the second pass receives, so both a success and a
        // failure reach a destroyed screen.
        for (int i = 0; i < 2; i++) { // answered, then failed
            // The whole lifecycle runs to destroy before any reply comes back.
            Robolectric.buildActivity(CashPartnerActivity.class).setup().pause().stop().destroy();
            request("app/userMoney/gamePartner");
            // Waits until OkHttp's dispatcher has no calls in flight before setting the next
            // reply.
            until(() -> HttpClient.getClient().dispatcher().runningCallsCount() == 0);
            Screens.wait(100); // the answers are handled
            fail("app/userMoney/gamePartner", 1, "busy");
        }
    }

    /** The coins fall in a shown dialog; one built as its screen closes, and never shown, drops none and throws nothing. */
    @Test
    public void coinsFallOnlyInAShownDialog() {
        // This screen is finished before its dialog is passed to showDialog, and the dialog is
        // expected to stay unshown.
        Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenUtils.init(closing);
        closing.finish();
        DialogUtils.showDialog(new ObtainCommissionDialog(closing)); // not shown: the screen is closing
        // The three-second wait lets any timed coin work for the unshown dialog run; it must throw
        // nothing.
        Screens.wait(3000);
        ObtainCommissionDialog shown = new ObtainCommissionDialog(Robolectric.buildActivity(Activity.class).setup().get());
        DialogUtils.showDialog(shown);
        // A one-element array lets the anonymous listener count; each child added to rl_root
        // counts as one coin.
        int[] coins = {0};
        ((ViewGroup) shown.findViewById(R.id.rl_root)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { coins[0]++; }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        // The test passes only once the count reaches exactly 20.
        StandIns.until(100, () -> coins[0] == 20);
    }

    /** A new account enters the seeded account's invite code, as its invite step sends it. */
    private static void invited() throws Exception {
        // oAuth with an openid taken from System.nanoTime gives a fresh openid on each call; the
        // returned uhex then sends invite_uid 10001.
        String uhex = call("app/user/oAuth", "platform", "t", "openid", "" + System.nanoTime()).get("uhex").getAsString();
        call("app/EventInvite/addInvite", "invite_uid", "10001", "uhex", uhex);
    }

    /**
     * Same search as BackpackTest.tab, but keyed on partnerType; returns the matching tab's list
     * view, or throws when no tab matches.
     */
    private static RecyclerView partners(CashPartnerActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CashPartenerFragment && ((CashPartenerFragment) f).partnerType == type) return f.getView().findViewById(R.id.swipe_target);
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void partnersListedByWhetherTheirCommissionWasClaimed() throws Exception {
        loggedIn();
        invited();
        ObtainCommissionActivity c = Robolectric.buildActivity(ObtainCommissionActivity.class).setup().get();
        ScreenUtils.init(c);
        until(() -> "领取佣金".equals(button(c)));
        // The first invitee is claimed through the dialog before the second one is invited, so one
        // partner ends up in each state.
        click(c, R.id.btn_get_cash);
        until(() -> dialog() instanceof ObtainCommissionDialog && dialog().isShowing());
        invited(); // a second partner, not yet claimed
        CashPartnerActivity partners = Robolectric.buildActivity(CashPartnerActivity.class).setup().get();
        // The counts below expect one partner in each of the tabs with partnerType 3 and
        // partnerType 2.
        RecyclerView claimed = partners(partners, 3), unclaimed = partners(partners, 2);
        until(() -> claimed.getAdapter().getItemCount() == 1 && unclaimed.getAdapter().getItemCount() == 1);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The wallet's commission label must begin with the claim text, a line break and 1, the
        // one partner still unclaimed.
        until(() -> ((TextView) wallet.findViewById(R.id.tv_commission_num)).getText().toString().startsWith("领取佣金\n1")); // one to claim
    }
}
