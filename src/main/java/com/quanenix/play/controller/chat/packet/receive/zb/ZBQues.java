package com.quanenix.play.controller.chat.packet.receive.zb;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.io.Serializable;
import java.util.List;

/**
 * 答题王游戏：发题目<br>
 *     数据详细描述<br>
 *         . answer_time 	5 			答题时间<br>
 *         . ques 			Rat 是什么动物0 	问题+问题序号<br>
 *         . round 			1 			第几道<br>
 *         . round_total 	10 			总道数<br>
 *         . online_num 	100 		在线人数<br>
 *         . option   [str1,str2]			选项<br>
 *         . img 			图片<br>
 */
public class ZBQues extends BaseDataRecModel implements Serializable{

    public int answer_time;//# 	5 			答题时间<br>
    /**
     * Text and sequence number arrive joined with no separator, as in the example.
     */
    public String ques;//# 			Rat 是什么动物0 	问题+问题序号<br>
    public int round;//# 			1 			第几道<br>
    public int round_total;//# 	10 			总道数<br>
    public int online_num;//# 	100 		在线人数<br>

    /**
     * The list must be a serializable implementation such as ArrayList, or serializing this class
     * fails.
     */
    public List<String> option;//# 	选项<br>
    public String img;//# 			图片<br>

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
