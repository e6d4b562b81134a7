/*
 * Holds one piece move: mover uid, start and target positions, piece code, owner of the target
 * cell and a type string matched against the four constants below.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQMove extends BaseDataRecModel {

    public int uid;
    public int pos;//出发位置
    public int code;
    public int to;//目的地
    public int player;//到达位置上的动物的属主
    public String type;//move   kill  kill2  suicide
    /**
     * The type field holds one of these strings, so compare it with equals rather than ==.
     */
    public final static String TPYE_MOVE = "move";
    public final static String TPYE_KILL = "kill";
    public final static String TPYE_KILL2 = "kill2";
    public final static String TPYE_SUICIDE = "suicide";

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
