/*
 * Row for a "join_msg" chat group item whose data is the ChatUser who joined. It shows a welcome
 * line built around that user's nickname, and a tap on the line passes the user to the
 * ChatUserListener.
 */
package com.quanenix.play.adapter;

import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.interfs.ChatUserListener;
import com.quanenix.play.model.ChatGroupItem;
import com.quanenix.play.model.ChatUser;

public class JoinMsgDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<ChatGroupItem> {

    private ChatUserListener listener;

    public JoinMsgDelegate(ChatUserListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_type_join;
    }

    @Override
    public boolean isForViewType(ChatGroupItem item, int position) {
        return "join_msg".equals(item.type);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ChatGroupItem chatGroupItem, int position) {
        final ChatUser user = (ChatUser) chatGroupItem.data;
        // The nickname must be non-null, because concat rejects null.
        String msg = "欢迎 ".concat(user.getNickname()).concat(" 加入了房间");
        holder.setText(R.id.tv_join_msg, msg);
        holder.setOnClickListener(R.id.tv_join_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap has no effect.
                if (listener != null) {
                    listener.onUserClick(user);
                }
            }
        });

    }
}
