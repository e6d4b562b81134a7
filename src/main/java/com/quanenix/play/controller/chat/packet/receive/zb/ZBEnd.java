package com.quanenix.play.controller.chat.packet.receive.zb;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

/**
 * 结束当前轮<br>
 *     数据详细描述<br>
 *             . period 		当前轮次<br>
 *             . listx_money 	当前选择该项的总钱数，x=A,B,C<br>
 *             . listx 		选择该项的用户列表<br>
 *             . total_money    当前总投入金币<br>
 *             . total_user 	当前总用户数<br>
 *             . next_total_money  下一轮总奖池<br>
 *             . next_time      下一轮开始时间<br>
 *             . money 		当前用户<br>
 *             . score   		当前用户赢/输 <br>
 */
public class ZBEnd extends BaseDataRecModel {

    /**
     * Only money and score describe the current user; the rest describe the whole round.
     */
    public int money;//  200 		    当前用户
    public int score;//   	1 	        当前用户赢/输

    public String period;//      当前轮次

    public int next_time;//          下一轮开始时间
    public int total_money;//           当前总投入金币
    public int next_total_money;//           下一轮总投入金币
    public int total_user;//            当前用户总数

    public int listA_money;// 	5 			当前选择A的该项总钱数
    public int listB_money;// 	5 			当前选择B的该项总钱数
    public int listC_money;// 	5 			当前选择C的该项总钱数

    /**
     * Each list pairs by letter with its listX_money total. Only options A to C are carried.
     */
    public List<ZbUser> listA;
    public List<ZbUser> listB;
    public List<ZbUser> listC;


    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }

    /**
     * One entry in an option's user list; money is what that user put on the option.
     */
    public static class ZbUser{
        public String head;
        public String nickname;
        public int money;
    }
}
