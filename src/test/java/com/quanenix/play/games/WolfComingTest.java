package com.quanenix.play.games;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanenix.play.R;
import com.quanenix.play.model.Event;
import com.quanenix.play.ui.activity.WolfComingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quanenix.play.games.GameRoom.until;
import static com.quanenix.play.StandIns.click;
import static org.junit.Assert.assertEquals;

/** Wolf-coming betting (guess): init, the bet window, a bet, the wheels to the result; the coins one balance with the box's. */
public class WolfComingTest extends GameTest {
    @Test
    public void betWindowBetAndResult() {
        WolfComingActivity a = room.open(room.joinInfo("guess", 0));
        TextView coin = a.findViewById(R.id.tv_wolf_coin);
        until(() -> "100".contentEquals(coin.getText())); // a new account's coins
        click(a.findViewById(R.id.iv_wolf_one));
        click(a.findViewById(R.id.tv_add_one));
        click(a.findViewById(R.id.btn_wolf_one));
        assertEquals("游戏正在维护，稍等片刻，马上开局", ShadowToast.getTextOfLatestToast());
        room.push("guess_start_bet", "{\"bet_time\":20}");
        until(() -> a.findViewById(R.id.tv_wolf_timer).isShown());
        click(a.findViewById(R.id.iv_wolf_two));
        click(a.findViewById(R.id.tv_add_two));
        click(a.findViewById(R.id.btn_wolf_two));
        JsonObject bet = room.sent("guess_bet");
        assertEquals(3, bet.get("").getAsInt());
        int left = 100 - bet.get("num").getAsInt();
        until(() -> String.valueOf(left).contentEquals(coin.getText()));
        room.push("guess_stop_bet", "{}");
        room.push("guess_result", "{\"ui\":[1,2,3],\"num\":2,\"winner\":[],\"show_time\":5}");
        ShadowChoreographer.setPaused(true); // the award's animations move with the clock, frame by frame, as on a device
        click(a.findViewById(R.id.iv_box));
        until(() -> a.findViewById(R.id.fl_award).isShown());
        assertEquals("恭喜获得狼币x10", ((TextView) a.findViewById(R.id.tv_award_pic)).getText().toString());
        assertEquals(String.valueOf(left + 10), coin.getText().toString());
        ViewGroup award = a.findViewById(R.id.fl_award); // its coins fall, then it goes
        until(() -> award.getChildCount() > 1 && award.getChildAt(award.getChildCount() - 1).getTranslationY() > 0);
        until(() -> !award.isShown());
    }

    /** A share to QQ is rewarded on the return to the screen, once. */
    @Test
    public void qqShareRewardedOnce() throws Exception {
        WolfComingActivity a = room.open(room.joinInfo("guess", 0));
        TextView coin = a.findViewById(R.id.tv_wolf_coin);
        until(() -> "100".contentEquals(coin.getText()));
        EventBus.getDefault().post(new Event(null, "share_guess_qq"));
        List<ActivityController<?>> screens = ReflectionHelpers.getField(room, "screens");
        screens.get(0).pause().resume();
        until(() -> "120".contentEquals(coin.getText()));
        screens.get(0).pause().resume(); // a later return to the screen
        Thread.sleep(500); // a second reward's answer would be back by now
        until(() -> true);
        assertEquals("120", coin.getText().toString());
    }

    @Test
    public void boxTakenCountsDownOnReEntry() throws Exception {
        room.call("app/Guess/getIntervalPrize", "uhex=" + room.uhex); // the box taken on an earlier visit
        WolfComingActivity a = room.open(room.joinInfo("guess", 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_box_count).getVisibility());
        click(a.findViewById(R.id.iv_box));
        assertEquals("别急，再等等宝箱就能打开啦！", ShadowToast.getTextOfLatestToast());
    }
}
