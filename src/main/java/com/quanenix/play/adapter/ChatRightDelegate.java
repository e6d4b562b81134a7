package com.quanenix.play.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.g_2;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Renders every message from the current user, whatever its type, including the user's own join
 * and leave notices.
 */
public class ChatRightDelegate implements com.zhy.a.a.a.a<ChatInfo> {
    private Context context;
    public ChatRightDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int a() {
        return R.layout.item_chat_right;
    }

    @Override
    public boolean a(ChatInfo item, int position) {
        return LoginManager.isCurrentUser(item.uid);
    }

    @Override
    public void a(com.zhy.a.a.a.c holder, ChatInfo chatInfo, int position) {
        CircleImageView iv = (CircleImageView) holder.a(R.id.iv_chat_head);
        g_2.b(context).a(chatInfo.head).a(iv);

        holder.a(R.id.tv_nickname, chatInfo.nickname);
        TextView msg = (TextView) holder.a(R.id.tv_chat_txt);
        // msg must be a String here; unlike the left delegate, this one does not accept a
        // pre-styled SpannableStringBuilder.
        String info = (String) chatInfo.msg;
        // The talk_me background is applied only in the non-GIF branch.
        if (EmoticonSpans.containsGif(info)) {
            com.sunhapper.spedittool.b.b.a(msg,EmoticonSpans.parseEmoticons(msg.getContext(), info, 150));
            holder.b(R.id.tv_chat_txt, 0);
        } else {
            com.sunhapper.spedittool.b.b.a(msg, EmoticonSpans.parseEmoticons(msg.getContext(), info));
            holder.c(R.id.tv_chat_txt, R.drawable.talk_me);
        }

        holder.a(R.id.ww_user_num, chatInfo.pos != 0);
        holder.a(R.id.ww_user_num, String.valueOf(chatInfo.pos));
    }
}
