/*
 * Binds chat messages to rows of a RecyclerView list and appends new ones as they arrive. Each row
 * shows the sender's avatar, which opens that user's profile, then "nickname:" and the message.
 * Messages that already carry spans keep them. Plain messages are colored by room type and message
 * type, and then get emoticons or GIFs swapped in. addMessage keeps the last appended message in
 * lastMessage, so an admin notice is greyed out once the next message follows it.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.ChatPanel;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatListAdapter extends CommonListAdapter {



    /**
     * roomType is compared against "mission", "mission_random" and "guess" when plain messages are
     * colored; any other value, including null, gets the default dark colors.
     */
    public ChatListAdapter(Context context, String roomType) {
        super(context, R.layout.item_chat_list);
        this.roomType = roomType;
    }

    /**
     * The message most recently passed to addMessage; it is read only to fade it if it was an
     * admin notice.
     */
    private ChatInfo lastMessage;

    private String roomType;

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object o, int i) {
        renderMessage(holder, (ChatInfo) o, i);
    }

    protected void renderMessage(com.zhy.adapter.recyclerview.base.ViewHolder holder, final ChatInfo chat, int position) {
        CircleImageView headView = (CircleImageView) holder.getView(R.id.iv_head);

        Glide.with(mContext).load(chat.head)
                .placeholder(R.drawable.loginmark)
                .into(headView);


        TextView chatView = (TextView) holder.getView(R.id.tv_chat_list);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A uid of 0 opens no profile, so rows without a real sender stay inert.
                if(chat.uid != 0)
                    UserInfoActivity.startUserInfo(mContext, String.valueOf(chat.uid));
            }
        });

        // 已是富文本的消息直接在前面加上昵称
        SpannableStringBuilder stringBuilder ;
        // The nickname goes in front of a copy, so the stored message stays as it came.
        if(chat.msg instanceof SpannableStringBuilder){
            stringBuilder = new SpannableStringBuilder((SpannableStringBuilder) chat.msg);
            stringBuilder.insert(0,chat.nickname+":");
            // LinkMovementMethod makes clickable spans inside the rich text respond to taps.
            chatView.setMovementMethod(LinkMovementMethod.getInstance());

        }else {
            int color;
            color = mContext.getResources().getColor(R.color.color_333333);
            // In these rooms the nickname is white for uid 1 or 0 and yellow for everyone else; in
            // any other room it stays 333333.
            if(StringUtils.equalsAny(roomType,"mission","mission_random","guess")){
                if(chat.uid == 1 || chat.uid == 0){
                    color = Color.WHITE;
                }else {
                    color = mContext.getResources().getColor(R.color.color_e9c300);
                }
            }

            // chat.num must be from 1 up to the length of DICE_IMAGES, since it is used minus
            // one as the index.
            if (TextUtils.equals(chat.type, "talk_roll")) {
                //骰子消息
                stringBuilder = SpanTextBuilder.create()
                        .appendColor(chat.nickname.concat(": "), color)
                        .appendImageScaled(mContext.getResources().getDrawable(ChatAdapter.DICE_IMAGES[chat.num - 1]), 0.6f)
                        .getBuilder();
            } else if (TextUtils.equals(chat.type, "red")) {
                // Red and yellow messages paint both nickname and text in one color, replacing the
                // room-based nickname color chosen above.
                color = mContext.getResources().getColor(R.color.color_ff0000);

                stringBuilder = SpanTextBuilder.create()
                        .appendColor(chat.nickname.concat(": "), color)
                        .appendColor((String) chat.msg, color)
                        .getBuilder();
            } else if (TextUtils.equals(chat.type, "yellow")) {
                color = mContext.getResources().getColor(R.color.color_e9c300);
                stringBuilder = SpanTextBuilder.create()
                        .appendColor(chat.nickname.concat(": "), color)
                        .appendColor((String) chat.msg, color)
                        .getBuilder();
            } else {
                //正常消息
                int msgColor;
                // The message body is white in the special rooms; elsewhere it turns 999999 once
                // addMessage has faded it, and is otherwise 333333.
                if(StringUtils.equalsAny(roomType,"mission","mission_random","guess")){
                    msgColor = R.color.color_white;
                }else {
                    msgColor = chat.isFade ? R.color.color_999999 : R.color.color_333333;
                }
                stringBuilder = SpanTextBuilder
                        .create()
                        .appendColor(chat.nickname.concat(": "), color)
                        .appendColor((String) chat.msg, mContext.getResources().getColor(msgColor))
                        .getBuilder();
                // Both emoticon paths set the text themselves and return, so the setText at the
                // end runs only for rich, dice, red and yellow messages. A message containing a
                // GIF goes through replaceGifs, any other through replaceEmoticons.
                if(EmoticonSpans.containsGif(stringBuilder)){
                    com.sunhapper.spedittool.util.GifTextUtil.setText(chatView,EmoticonSpans.replaceGifs(mContext,stringBuilder));
                    return;
                }else {
                    com.sunhapper.spedittool.util.GifTextUtil.setText(chatView,EmoticonSpans.replaceEmoticons(mContext,stringBuilder));
                    return;
                }
            }
        }
        chatView.setText(stringBuilder);
    }

    /**
     * Synchronized, so calls to addMessage are serialized. The fade notification comes before the
     * append, while getItemCount() - 1 still points at the old last row. For example, with 5 rows
     * and an admin notice at index 4, row 4 is refreshed, the new message lands at index 5, and
     * the panel scrolls to 5.
     */
    public synchronized void addMessage(ChatPanel chatPanel, ChatInfo chat) {
        if (lastMessage != null && lastMessage.isAdmin())
        {   //如果上一条管理员公告则灰度
            lastMessage.isFade = true;
            notifyItemChanged(getItemCount() -1);
        }
        getDatas().add(chat);
        notifyItemInserted(getItemCount() - 1);

        // Recorded after insertion so that the next call can check whether this message was an
        // admin notice.
        lastMessage = chat;
        chatPanel.smoothScrollToPosition(getItemCount() -1);
    }

}
