/*
 * Renders the notice shown when someone leaves a game. Items of the leave type put the "text"
 * field of their ChatLog JSON into a single TextView, with no avatar, timestamp or click handling.
 */
package com.quanenix.play.adapter;

import com.quanenix.play.R;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.utils.JsonUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class LeaveItemDelegate implements ItemViewDelegate<ChatRoomItem> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_leave;
    }

    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return ChatRoomItem.ChatItemType.REC_GAME_LEAVE_TYPE == item.type;
    }

    @Override
    public void convert(ViewHolder holder, ChatRoomItem s, int position) {
        ChatLog leaveItem = (ChatLog) s.data;
        holder.setText(R.id.tv_leave, JsonUtils.getStringOrDefault(leaveItem.getData(), "text", ""));
    }


}
