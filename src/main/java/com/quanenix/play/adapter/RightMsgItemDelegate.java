/*
 * Binds group-chat messages drawn on the right side, meaning items typed "right_msg", from a
 * CRTalk packet. It mirrors the left-side delegate: sender head and frame, nickname, emoticon and
 * GIF text, and a right-facing bubble picked by talk style. Name and head taps call onUserClick
 * with the sender. A long press on the head calls onUserLongClick.
 */
package com.quanenix.play.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRTalk;
import com.quanenix.play.interfs.ChatUserListener;
import com.quanenix.play.model.ChatGroupItem;
import com.quanenix.play.model.ChatUser;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.EmoticonSpans;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class RightMsgItemDelegate implements ItemViewDelegate<ChatGroupItem> {
    private ChatUserListener listener;


    public RightMsgItemDelegate(ChatUserListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_type_rightmsg;
    }

    @Override
    public boolean isForViewType(ChatGroupItem item, int position) {
        // With the literal on the left, an item whose type is null simply does not match.
        return "right_msg".equals(item.type);
    }

    @Override
    public void convert(final ViewHolder holder, ChatGroupItem s, int position) {
        // The cast relies on right-side items carrying a CRTalk packet; the sender's details come
        // from its from field.
        CRTalk msgItem = (CRTalk) s.data;
        final ChatUser chatFromUser = msgItem.from;
        ChatUser chatToUser = msgItem.to;
        WidgetHeadView roundedImageView = (WidgetHeadView) holder.getView(R.id.widget_head);
        roundedImageView.setHeadAndWidget(chatFromUser.getHead(), chatFromUser.getHead_bg());
        holder.setText(R.id.tv_name, chatFromUser.getNickname());
        setMessageText((TextView) holder.getView(R.id.tv_msg), msgItem.msg);
        // The sender's talk style selects the bubble; for example, style 4 picks
        // bubble_wanzi_right. Out-of-range styles leave the existing background untouched.
        if (chatFromUser.getTalk_style() < bubbleResIds.length) {
            holder.setBackgroundRes(R.id.tv_msg, bubbleResIds[chatFromUser.getTalk_style()]);
        }
        holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUserClick(chatFromUser);
                }
            }
        });

        // The head opens the same sender as the nickname does.
        holder.setOnClickListener(R.id.widget_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUserClick(chatFromUser);
                }
            }
        });

        holder.setOnLongClickListener(R.id.widget_head, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onUserLongClick(chatFromUser);
                }
                // Consuming the long press stops a normal click from firing on the head as well.
                return true;
            }
        });

    }

    /**
     * Parses emoticons to spans, then passes the result through replaceGifs with the arguments 50
     * and true before GifTextUtil applies it to the view.
     */
    private void setMessageText(TextView textView, String data) {
        SpannableStringBuilder sb = EmoticonSpans.parseEmoticons(textView.getContext(), data);
        SpannableStringBuilder gifsb = EmoticonSpans.replaceGifs(textView.getContext(), sb, 50, true);
        com.sunhapper.spedittool.util.GifTextUtil.setText(textView, gifsb);
    }

    /**
     * Entry i is used for talk style i, so the sequence has to match the style values from 0 to 4.
     */
    private int[] bubbleResIds = {
            R.drawable.bubble_right,
            R.drawable.bubble_space_right,
            R.drawable.bubble_cat_right,
            R.drawable.bubble_heart_right,
            R.drawable.bubble_wanzi_right
    };
}
