/*
 * Holds the result of the current question: a status, a pick count for each option A to D, and the
 * correct answer; getType always returns 0 and getKey always returns null.
 */
package com.quanenix.play.controller.chat.packet.receive.zb;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 当前题目结果<br>
 *     数据详细描述<br>
 *         .status    	状态<br>
 *         .numA~numD  	各选项选择次数<br>
 *         .answer     	正确答案<br>
 */
public class ZBResult extends BaseDataRecModel {

    public int status;//# 	    状态<br>
    public int numA;
    public int numB;
    public int numC;
    public int numD;
    public String answer;//    正确答案<br>

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
