/*
 * Binds group-chat messages drawn on the left side, meaning items whose type is the string
 * "left_msg", from a CRTalk packet. It sets the sender's head and frame, the nickname, the message
 * text with emoticon and GIF spans, and a bubble chosen by the sender's talk style. A tap on the
 * name or head calls onUserClick with the sender. A long press on the head calls onUserLongClick.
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

public class LeftMsgItemDelegate implements ItemViewDelegate<ChatGroupItem> {
    private ChatUserListener listener;


    public LeftMsgItemDelegate(ChatUserListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_type_leftmsg;
    }

    @Override
    public boolean isForViewType(ChatGroupItem item, int position) {
        // Putting the constant first makes a null type return false instead of throwing.
        return "left_msg".equals(item.type);
    }


    @Override
    public void convert(final ViewHolder holder, ChatGroupItem s, int position) {
        CRTalk msgItem = (CRTalk) s.data;
        final ChatUser chatFromUser = msgItem.from;
        ChatUser chatToUser = msgItem.to;
        WidgetHeadView roundedImageView = (WidgetHeadView) holder.getView(R.id.widget_head);
        roundedImageView.setHeadAndWidget(chatFromUser.getHead(), chatFromUser.getHead_bg());
        holder.setText(R.id.tv_name, chatFromUser.getNickname());
        setMessageText((TextView) holder.getView(R.id.tv_msg), msgItem.msg);
        // The talk style indexes bubbleResIds; for example, style 2 picks bubble_cat_left. A style
        // of 5 or more sets nothing, so the bubble keeps whatever background the view already had.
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

        // The head and the name both open the same sender.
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
                // Returning true consumes the long press, so the click listener on the same head
                // is not also fired.
                return true;
            }
        });

    }

    /**
     * Runs in two passes: emoticon codes become spans first, then replaceGifs reworks that result
     * with the arguments 50 and true. GifTextUtil then puts the final text on the view.
     */
    private void setMessageText(TextView textView, String data) {
        SpannableStringBuilder sb = EmoticonSpans.parseEmoticons(textView.getContext(), data);
        SpannableStringBuilder gifsb = EmoticonSpans.replaceGifs(textView.getContext(), sb, 50, true);
        com.sunhapper.spedittool.util.GifTextUtil.setText(textView, gifsb);
    }

    /**
     * Indexed by the sender's talk style, from 0 to 4, so the order of entries must follow the
     * style numbering.
     */
    private int[] bubbleResIds = {
            R.drawable.bubble_left,
            R.drawable.bubble_space_left,
            R.drawable.bubble_cat_left,
            R.drawable.bubble_heart_left,
            R.drawable.bubble_wanzi_left
    };

}
