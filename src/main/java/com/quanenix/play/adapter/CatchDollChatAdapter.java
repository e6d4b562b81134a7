/*
 * Chat list that shows each ChatInfo as one line of text. Normal users appear as a coloured
 * nickname, a full-width colon and the message with emoticons or GIFs turned into spans. Admin
 * messages appear as plain text. addChat appends a line and scrolls to it.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.SpanTextBuilder;

public class CatchDollChatAdapter extends CommonListAdapter {
    public CatchDollChatAdapter(Context context) {
        super(context, R.layout.item_catchdoll_chat);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object o, int i) {
        ChatInfo chatInfo = (ChatInfo) o;
        bindChat(holder, chatInfo, i);
    }

    protected void bindChat(com.zhy.adapter.recyclerview.base.ViewHolder holder, ChatInfo chatInfo, int pos) {
        TextView chatTV = (TextView) holder.getView(R.id.tv_chat_item);
        if (!chatInfo.isAdmin()) {
            // The nickname is coloured #ff7c54; msg is joined by string concatenation, so it
            // enters as plain text.
            SpannableStringBuilder ssb = SpanTextBuilder.create().appendColorHex(chatInfo.nickname, "#ff7c54").append((CharSequence) ("：" + chatInfo.msg)).getBuilder();
            // Text holding a GIF goes through replaceGifs and other text through replaceEmoticons;
            // both are shown with GifTextUtil.
            if (EmoticonSpans.containsGif(ssb) ) {
                com.sunhapper.spedittool.util.GifTextUtil.setText(chatTV,EmoticonSpans.replaceGifs(mContext, ssb));
            } else {
                com.sunhapper.spedittool.util.GifTextUtil.setText(chatTV,EmoticonSpans.replaceEmoticons(mContext, ssb));
            }

        } else {
            // Admin messages must carry a String msg, or this cast throws.
            chatTV.setText((String) chatInfo.msg);
        }
    }

    public synchronized void addChat(RecyclerView recyclerView, ChatInfo chatInfo) {
        // Notifying only the new last index animates one insertion instead of a full refresh: with
        // 4 items, the new one is at 3. The scroll keeps the newest line visible.
        getDatas().add(chatInfo);
        notifyItemInserted(getItemCount() - 1);
        recyclerView.getLayoutManager().scrollToPosition(getItemCount() - 1);
    }
}
