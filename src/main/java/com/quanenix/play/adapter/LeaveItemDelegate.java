package com.quanenix.play.adapter;

import com.quanenix.play.R;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.utils.JsonUtils;
import com.zhy.a.a.a.a;
import com.zhy.a.a.a.c;

public class LeaveItemDelegate implements a<ChatRoomItem> {

    @Override
    public int a() {
        return R.layout.item_chat_leave;
    }

    @Override
    public boolean a(ChatRoomItem item, int position) {
        // Claims rows of type 8 only.
        return 8 == item.type;
    }

    @Override
    public void a(c holder, ChatRoomItem s, int position) {
        ChatLog leaveItem = (ChatLog) s.data;
        // A missing "text" field shows an empty line instead of failing.
        holder.a(R.id.tv_leave, JsonUtils.getStringOrDefault(leaveItem.getData(), "text", ""));
    }


}
