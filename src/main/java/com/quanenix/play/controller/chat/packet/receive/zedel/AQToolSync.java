package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 拥有道具同步<br>
 *     通过socket 被动推送
 *         . tool_a					 				普通消除工具<br>
 *         . tool_b					 				用户A消除<br>
 *         . tool_c					 				用户B消除<br>
 *         . tool_d					 				提示道具<br>
 *         . tool_e					 				生命复活药<br>
 *         . tool_f					 				变百试百中<br>
 *         . tool_g					 				秘籍<br>
 */
public class AQToolSync extends BaseDataRecModel {

    /**
     * Each field is an owned count, so replace the local counts rather than add to them. The order
     * matches AQEnd and AQEventRs.
     */
    public int tool_a;//# 					普通消除工具
    public int tool_b;//# 					用户A消除
    public int tool_c;//# 					用户B消除
    public int tool_d;//# 					提示道具
    public int tool_e;//# 					生命复活药
    public int tool_f;//# 					变百试百中
    public int tool_g;//# 					秘籍

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
