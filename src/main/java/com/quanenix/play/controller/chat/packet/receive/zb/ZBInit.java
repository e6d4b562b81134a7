package com.quanenix.play.controller.chat.packet.receive.zb;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 进入游戏返回<br>
 *     data<br>
 *         .status    0					返回状态0，正常，1用户金币不足<br>
 *         .nickname 				        自己的昵称<br>
 *         .user_money     	 				自己的金币<br>
 *         .total_money  					该房间的总金币<br>
 *         .head					 	    自己的头像<br>
 *         .time_start 			            开始时间戳s<br>
 *         .times						   	期数<br>
 *         .time_now						当前的时间戳s（做时间校准）<br>
 *         .rank_idx   						排名<br>
 *        . tool_num 						道具拥有数目<br>
 */
public class ZBInit extends BaseDataRecModel {

    public int status;// 					返回状态0，正常，1用户金币不足
    public String nickname;// 					自己的昵称
    /**
     * user_money is a float while total_money is an int, so take care when mixing them.
     */
    public float user_money;// 					自己的金币
    public int total_money;// 					该房间的总金币
    public String head;// 					    自己的头像
    /**
     * Both times are in seconds. With time_start 1030 and time_now 1000, the start is 30 s away
     * whatever the device clock says.
     */
    public int time_start;// 					开始时间戳s
    public int times;// 						期数
    public int time_now;// 					当前的时间戳s（做时间校准）
    public int rank_idx;// 					排名
    public int tool_num;// 					道具拥有数目

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
