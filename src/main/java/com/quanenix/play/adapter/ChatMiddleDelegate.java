/*
 * Centred notice row for another user's "talk_out" or "talk_join" chat item, showing its message
 * as plain text. The current user's items of these types go to ChatRightDelegate instead.
 */
package com.quanenix.play.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.utils.LoginManager;

public class ChatMiddleDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<ChatInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_middle;
    }

    @Override
    public boolean isForViewType(ChatInfo item, int position) {
        if (!LoginManager.isCurrentUser(item.uid) && (TextUtils.equals(item.type, "talk_out") || TextUtils.equals(item.type, "talk_join"))) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ChatInfo chatInfo, int position) {
        TextView txt = (TextView) holder.getView(R.id.tv_txt_middle);
        // msg must be a String here; a SpannableStringBuilder would fail the cast.
        txt.setText((String) chatInfo.msg);
    }
}
