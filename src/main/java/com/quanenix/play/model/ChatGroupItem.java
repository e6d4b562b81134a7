/*
 * Wraps one chat list entry as a String type tag and an untyped data payload.
 */
package com.quanenix.play.model;

public class ChatGroupItem {
    public String type;
    public Object data;

    public ChatGroupItem(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Values for type. Because type is a plain String, it is not checked against these constants.
     */
    public static class ChatItemType {
        public static final String LEFT_MSG_TYPE = "left_msg";
        public static final String RIGHT_MSG_TYPE = "right_msg";
        public static final String JOIN_MSG_TYPE = "join_msg";
        public static final String GAME_MSG_TYPE = "game_msg";
    }

}
