package com.quanenix.play.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.utils.LoginManager;

/**
 * Renders join and leave notices ("talk_join", "talk_out") from other users. The current user's
 * own notices go to the right delegate instead.
 */
public class ChatMiddleDelegate implements com.zhy.a.a.a.a<ChatInfo> {
    @Override
    public int a() {
        return R.layout.item_chat_middle;
    }

    @Override
    public boolean a(ChatInfo item, int position) {
        if (!LoginManager.isCurrentUser(item.uid) && (TextUtils.equals(item.type, "talk_out") || TextUtils.equals(item.type, "talk_join"))) {
            return true;
        }
        return false;
    }

    @Override
    public void a(com.zhy.a.a.a.c holder, ChatInfo chatInfo, int position) {
        TextView txt = (TextView) holder.a(R.id.tv_txt_middle);
        // Shown as plain text with no emoticon parsing.
        txt.setText((String) chatInfo.msg);
    }
}
