/*
 * Callbacks on top of LoadingToastView for in-room activity: amounts and counts arrive as Strings,
 * a timer arrives as two ints, and follow state comes through two separate methods.
 */
package com.sylera.ishow.main.live.view;

import com.sylera.ishow.callback.LoadingToastView;
import com.sylera.ishow.main.live.bean.ActivityBean;
import com.sylera.ishow.main.live.bean.LuckyMoneyConfig;
import com.sylera.ishow.main.live.bean.SunFlowerResultBean;

public interface LiveActivityView extends LoadingToastView{

    void showLootedAmount(String amount);
    void showSunshineCount(String count);
    void showTip(String msg);
    void showActivity(ActivityBean activityBean);

    void showLuckyMoneyConfig(LuckyMoneyConfig luckyMoneyConfig);

    void showTimeAndCount(int time, int totalTime);

    void showFollowed();
    void showUnfollowed();

    void onSunFlowerStart();
    void onSunFlowerEnd();
    void showRechargeDialog();
    void refreshRank();

    void showSunFlowerGift(SunFlowerResultBean.GiftBean giftBean);
}
