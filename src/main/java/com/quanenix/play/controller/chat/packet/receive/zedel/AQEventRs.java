package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 用户回答事件后的结果   <br>
 *     data <br>
 *         .  desc					 				结果描述   <br>
 *         .  hp				 				用户血量   <br>
 *         . level					 				拥有等级数   <br>
 *         .  gold				 				拥有金币数   <br>
 *         . jewel					 				拥有钻石数   <br>
 *         .  tool_a					 				普通消除工具   <br>
 *         . tool_b					 				用户A消除   <br>
 *         . tool_c					 				用户B消除   <br>
 *         . tool_d					 				提示道具   <br>
 *         . tool_e					 				生命复活药   <br>
 *         . tool_f					 				变百试百中   <br>
 *         . tool_g					 				秘籍   <br>
 */
public class AQEventRs extends BaseDataRecModel {

    /**
     * Owned values after the event (hp, level, currency and every tool count), so overwrite the
     * stored values rather than add to them.
     */
    public String desc;//# 	 				结果描述
    public int hp;//#     血量
    public int level;//# 					拥有等级数
    public int gold;//# 				拥有金币数
    public int jewel;//# 					拥有钻石数
    /**
     * Same tool_a to tool_g layout as AQToolSync and AQEnd.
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
