/*
 * Group chat list that picks each ChatGroupItem's row from four registered delegates.
 * GameInviteDelegate takes "game_msg" items and JoinMsgDelegate takes "join_msg" items. The user
 * listener goes to every delegate except GameInviteDelegate.
 */
package com.quanenix.play.adapter;

import android.content.Context;

import com.quanenix.play.interfs.ChatUserListener;
import com.quanenix.play.model.ChatGroupItem;

import java.util.List;

public class ChatGroupAdapter extends com.zhy.adapter.recyclerview.MultiItemTypeAdapter<ChatGroupItem> {
    public ChatGroupAdapter(Context context, List<ChatGroupItem> datas, ChatUserListener listener) {
        super(context, datas);
        addItemViewDelegate(new LeftMsgItemDelegate(listener));
        addItemViewDelegate(new RightMsgItemDelegate(listener));
        addItemViewDelegate(new JoinMsgDelegate(listener));
        addItemViewDelegate(new GameInviteDelegate());
    }
}
