package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.io.Serializable;

/**
 * 白客答题：全部答完   <br>
 *     data     <br>
 *         .  is_win				 				是否通关   <br>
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
 *         . hp     存活用户的hp   <br>
 *         .hp_max     可接受住最大hp   <br>
 */
public class AQEnd extends BaseDataRecModel implements Serializable{

    /**
     * All fields declared here are int or String, so they serialize with no extra handling.
     */
    public int is_win;//# 	 				是否通关
    public int level;//# 					拥有等级数
    public int gold;//# 				拥有金币数
    public int jewel;//# 					拥有钻石数
    /**
     * tool_a to tool_g are counts in the same order as in AQEventRs and AQToolSync.
     */
    public int tool_a;//# 					普通消除工具
    public int tool_b;//# 					用户A消除
    public int tool_c;//# 					用户B消除
    public int tool_d;//# 					提示道具
    public int tool_e;//# 					生命复活药
    public int tool_f;//# 					变百试百中
    public int tool_g;//# 					秘籍
    /**
     * Compare hp with hp_max for the share left; for example, 3 of 5.
     */
    public int hp;//     存活用户的hp
    public int hp_max;//    可接受住最大hp
    public int uid;//# 					   uid

    public String share_key;//#                  分享用key

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
