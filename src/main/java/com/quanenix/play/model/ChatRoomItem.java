/*
 * Wraps one chat room list entry as an int type code and an untyped data payload.
 */
package com.quanenix.play.model;

public class ChatRoomItem {
    public int type;
    public Object data;

    public ChatRoomItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * The codes are not in declaration order: SEND_DSQ_INVITE_TYPE is 1, which falls between
     * SEND_TEXT_TYPE (0) and REC_TEXT_TYPE (2). Together the nine codes cover 0 to 8 with no gaps
     * and no duplicates.
     */
    public static class ChatItemType {
        public static final int SEND_TEXT_TYPE = 0;
        public static final int REC_TEXT_TYPE = 2;
        public static final int REC_WEBVIEW_TYPE = 3;
        public static final int REC_FRIEND_ADD_TYPE = 4;
        public static final int REC_GAME_INVITE_TYPE = 5;
        public static final int REC_ADS_TYPE = 6;
        public static final int SEND_DSQ_INVITE_TYPE = 1;
        public static final int REC_DSQ_INVITE_TYPE = 7;
        public static final int REC_GAME_LEAVE_TYPE = 8;
    }

}
