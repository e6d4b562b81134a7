/*
 * Chat message model carrying head, nickname, msg and a replace list, handled as TYPE_DATA so the
 * whole data object is parsed into a ChatLink and posted under the packet type. Each replace entry
 * is a ReplaceInfo with its own type, text and target.
 */
package com.quanenix.play.controller.chat.packet.receive.common;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class ChatLink extends BaseDataRecModel {

    private String head;
    private String nickname;
    private String msg;
    private List<ReplaceInfo> replace;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ReplaceInfo> getReplace() {
        return replace;
    }

    public void setReplace(List<ReplaceInfo> replace) {
        this.replace = replace;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }

    /**
     * Element of the replace list, filled from the JSON entries of that list; the constants give
     * the type strings declared for it, and nothing in this class checks that type matches one of
     * them.
     */
    public static class ReplaceInfo{
        public static final String TYPE_ROOM = "room";
        public static final String TYPE_USERPAGE ="user_page";
        public static final String TYPE_WEBVIEW ="webview";
        public static final String TYPE_SHOP ="shop";
        public static final String TYPE_RECHARGE = "recharge";
        public static final String TYPE_TASK ="task";
        public static final String TYPE_RANK ="rank";

        public String type;
        public String text;
        public String target;
    }
}
