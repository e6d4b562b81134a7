package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.io.Serializable;
import java.util.List;

/**
 * 白客答题：推送题目<br>
 *     data    <br>
 *         . ques 			题目<br>
 *         . option  	[,]     		选项<br>
 *         . img 			图片路径<br>
 *         . round 			难度等级<br>
 *      . round_total 	            题目数
 *      .  npc_name 				        魔王名称
 *       . npc_img 		    	        魔王头像
 *       . level_name 				  当前房间等级文案
 *       . level 	    	                等级
 *       .  author    	            作者
 */
public class AQQuestion extends BaseDataRecModel implements Serializable {

    public String ques;//# 			1 			题目-文题
    /**
     * The list must be a serializable implementation such as ArrayList, or serializing this class
     * fails.
     */
    public List<String> option;//# 	[,]     		选项
    public String img;//# 			Str 		图片路径
    /**
     * Here round holds the difficulty level, not a question index as in ZBQues.
     */
    public int round;//# 			难度等级
    public int round_total;//    题目数

    public String npc_img;// 	    	   怪物
    public String npc_name;//  			怪物名称
    public String level_name;//   	    等级文案
    /**
     * level is separate from round; level_name is its display text.
     */
    public int level;//  	    等级
    public String author;//  	    作者

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
