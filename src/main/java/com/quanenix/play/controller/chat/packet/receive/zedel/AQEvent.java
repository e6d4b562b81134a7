package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

/**
 * 白客答题
 *游戏中全屏事件推送-随机出现的事件 <br>
 *     data   <br>
 *          .time   2     事件应答时间，-s   <br>
 *          .ques   Can you pull up a pet goat？     问题   <br>
 *          . option  [yes,np]        选项<br>
 */
public class AQEvent extends BaseDataRecModel {

    /**
     * Reply time in seconds. The reply goes back through PSAqEventAnswer.
     */
    public int time;//# 	    事件应答时间，-s 	<br>
    public String ques;//# 			Can you pull up a pet goat？ 	问题
    public List<String> option;//# [yes,np] 选项

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
