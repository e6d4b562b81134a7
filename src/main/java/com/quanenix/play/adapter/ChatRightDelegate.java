/*
 * Shows the current user's own messages. The row is chosen by uid alone, so even their "talk_out"
 * and "talk_join" items render here. It shows avatar, nickname, an optional position badge and the
 * message with emoticon or GIF spans.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRightDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<ChatInfo> {
    private Context context;
    public ChatRightDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_right;
    }

    @Override
    public boolean isForViewType(ChatInfo item, int position) {
        return LoginManager.isCurrentUser(item.uid);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ChatInfo chatInfo, int position) {
        CircleImageView iv = (CircleImageView) holder.getView(R.id.iv_chat_head);
        Glide.with(context).load(chatInfo.head).into(iv);

        holder.setText(R.id.tv_nickname, chatInfo.nickname);
        TextView msg = (TextView) holder.getView(R.id.tv_chat_txt);
        // Unlike the left row, this one does not accept a span builder: msg must be a String.
        String info = (String) chatInfo.msg;
        // GIF messages use the extra argument 150 and a transparent background; other messages get
        // the talk_me bubble. Setting one or the other on each bind keeps recycled rows
        // consistent.
        if (EmoticonSpans.containsGif(info)) {
            com.sunhapper.spedittool.util.GifTextUtil.setText(msg,EmoticonSpans.parseEmoticons(msg.getContext(), info, 150));
            holder.setBackgroundColor(R.id.tv_chat_txt, 0);
        } else {
            com.sunhapper.spedittool.util.GifTextUtil.setText(msg, EmoticonSpans.parseEmoticons(msg.getContext(), info));
            holder.setBackgroundRes(R.id.tv_chat_txt, R.drawable.talk_me);
        }

        // A pos of 0 hides the badge.
        holder.setVisible(R.id.ww_user_num, chatInfo.pos != 0);
        holder.setText(R.id.ww_user_num, String.valueOf(chatInfo.pos));
    }
}
