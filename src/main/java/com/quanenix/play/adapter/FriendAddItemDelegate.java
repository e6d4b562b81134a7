/*
 * Binds received friend-request messages. The requester's nickname and note are shown as coloured
 * text, with agree and ignore buttons whose look follows the JSON "status" (0 pending, 1 agreed, 2
 * ignored). Tapping a pending button calls onSendEmoji with action 1 or 2 and the ChatLog, then
 * switches both buttons to a final state locally through updateButtonState. The agree button's
 * original text and colours are cached in fields on the first bind, so recycled rows can be put
 * back into the pending look.
 */
package com.quanenix.play.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.interfs.ChatActionListener;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.TimeFormatUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendAddItemDelegate implements ItemViewDelegate<ChatRoomItem> {
    private String avatarUrl;
    private int bgResId;
    private ChatActionListener listener;
    /**
     * Captured from the layout on the first bind, before updateButtonState has changed that view;
     * restoring these values is what lets a recycled row look pending again. Shared by every row
     * this delegate binds.
     */
    private CharSequence pendingAgreeText;
    private ColorStateList pendingAgreeColors;

    public FriendAddItemDelegate(String avatarUrl, int bgResId, ChatActionListener listener) {
        this.avatarUrl = avatarUrl;
        this.bgResId = bgResId;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rec_friend_add;
    }

    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return ChatRoomItem.ChatItemType.REC_FRIEND_ADD_TYPE == item.type;
    }

    @Override
    public void convert(final ViewHolder holder, ChatRoomItem s, int position) {
        final ChatLog dbChat = (ChatLog) s.data;
        TextView friendAddTxtView = (TextView) holder.getView(R.id.tv_friend_add);
        final TextView agreeTxtView = (TextView) holder.getView(R.id.tv_agree);
        final TextView ignoreTxtView = (TextView) holder.getView(R.id.tv_ignore);
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.civ_rec_head);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_root);
        relativeLayout.setBackgroundResource(bgResId);
        Glide.with(circleImageView.getContext()).load(avatarUrl).placeholder(R.drawable.morenhead)
                .dontAnimate().into(circleImageView);

        String text = JsonUtils.getStringOrDefault(dbChat.getData(), "text", "");
        // Only 0, 1 and 2 are handled below; any other value leaves the buttons exactly as the
        // recycled view had them.
        int state = JsonUtils.getIntegerOrDefault(dbChat.getData(), "status", 0);
        String nickName = JsonUtils.getStringOrDefault(dbChat.getData(), "friend_nickname", "");
        // Puts the nickname in #71480e, then the fixed request text with the note in #333333. For
        // example, nickname "A" and text "hi" produce "A 申请添加您为好友\n附言 : hi".
        SpannableStringBuilder ssb = SpanTextBuilder.create().appendColorHex(nickName, "#71480e")
                .appendColorHex(" 申请添加您为好友\n" + "附言 : " + text, "#333333").getBuilder();
        friendAddTxtView.setText(ssb);
        final String uid = JsonUtils.getStringOrDefault(dbChat.getData(), "friend_uid", "");
        if (pendingAgreeText == null) {
            pendingAgreeText = agreeTxtView.getText();
            pendingAgreeColors = agreeTxtView.getTextColors();
        }
        // Pending requests restore the cached look and re-attach both listeners.
        // setOnClickListener makes a view clickable again, which undoes a setClickable(false) left
        // behind by updateButtonState on a recycled view.
        if (state == 0) {
            agreeTxtView.setText(pendingAgreeText);
            agreeTxtView.setTextColor(pendingAgreeColors);
            ignoreTxtView.setVisibility(View.VISIBLE);
            agreeTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Action 1 is passed from the agree button and 2 from the ignore button,
                        // together with the uid and the ChatLog.
                        listener.onSendEmoji(uid, 1, dbChat);
                    }
                    // The buttons change at once, without waiting on the listener. Nothing in this
                    // method writes the new status back into the ChatLog's data.
                    updateButtonState(agreeTxtView, ignoreTxtView, "已同意");
                }
            });
            ignoreTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSendEmoji(uid, 2, dbChat);
                    }
                    updateButtonState(agreeTxtView, ignoreTxtView, "已忽略");
                }
            });
        } else if (state == 1) {
            updateButtonState(agreeTxtView, ignoreTxtView, "已同意");
        } else if (state == 2) {
            updateButtonState(agreeTxtView, ignoreTxtView, "已忽略");
        }
        if (dbChat.isShowTime()) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(dbChat.getTime()));
        } else {
            holder.setVisible(R.id.tv_time, false);
        }

        // Read from the same "friend_uid" key as uid above. Tapping the request text passes the
        // requester's id to onSendText.
        final String friendUid = JsonUtils.getStringOrDefault(dbChat.getData(), "friend_uid", "");
        // 好友申请
        friendAddTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendText(friendUid);
                }
            }
        });
    }

    /**
     * Turns the buttons into a final-state label. The agree view shows content and stops taking
     * clicks, coloured #71480e for "已同意" and #666666 for anything else. The ignore view becomes
     * INVISIBLE, so it still keeps its layout space, and unclickable.
     */
    public void updateButtonState(TextView agreeTxtView, TextView ignoreTxtView, String content) {
        agreeTxtView.setText(content);
        agreeTxtView.setClickable(false);
        if ("已同意".equals(content)) {
            agreeTxtView.setTextColor(Color.parseColor("#71480e"));
        } else {
            agreeTxtView.setTextColor(Color.parseColor("#666666"));
        }
        ignoreTxtView.setVisibility(View.INVISIBLE);
        ignoreTxtView.setClickable(false);
    }
}
