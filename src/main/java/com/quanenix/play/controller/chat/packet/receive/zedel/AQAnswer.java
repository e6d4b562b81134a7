package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 用户回答题目<br>
 *     data 		<br>
 *         . uid 			 				选择用户 <br>
 *         . answer					 		用户选择答案 <br>
 *         .  right_answer		 				正确答案 <br>
 *         . is_right					 		是否正确 <br>
 *         .  add_score			 				当前答题得分 <br>
 *         . total_score					 		用户所在房间总得分 <br>
 *         .  hp				 				用户血量 <br>
 */
public class AQAnswer extends BaseDataRecModel {

    /**
     * Names whose answer this is. The hp and total_score fields belong to that user.
     */
    public int uid;// 	 				选择用户
    public String answer;// 					用户选择答案
    public String right_answer;// 				正确答案
    /**
     * is_right is an int flag, not a boolean. answer and right_answer can also be compared
     * directly.
     */
    public int is_right;// 					是否正确
    public int add_score;// 				当前答题得分
    public int total_score;// 					用户所在房间总得分
    public int hp;// 				用户血量

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
