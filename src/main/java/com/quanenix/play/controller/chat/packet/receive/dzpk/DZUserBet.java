/*
 * Holds one bet by uid: its bet type, amount, remaining gold and round total, with five BET_
 * constants numbered 1 to 5 for comparing bet_type.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DZUserBet extends BaseDataRecModel {

    public final static int BET_SMALL = 1;//小盲注
    public final static int BET_BIG = 2;//大盲注
    public final static int BET_FOLLOW = 3;//跟注
    public final static int BET_ADD = 4;//加注
    public final static int BET_ALLIN = 5;//全下

    public int uid;
    /**
     * The BET_ constants above run from 1 to 5, but this class stores whatever value it is given
     * without a range check.
     */
    public int bet_type;//压注类型
    public int user_bet;//下注额
    public int gold;//筹码数
    public int round_total;//回合压注统计

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
