/*
 * Binds received chess-invite messages. It reads a game status and an absolute countdown deadline
 * from the ChatLog's JSON and hands both to ChessChatView, which draws the invite state. For
 * status 2 or 5 the view also gets the remaining time and starts a countdown. Status 5
 * additionally shows the game room number. Tapping the avatar finds the other party of the
 * conversation and passes that id to onSendText.
 */
package com.quanenix.play.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.interfs.ChatActionListener;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.ui.view.ChessChatView;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.LoginManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class DspInviteItemDelegate implements ItemViewDelegate<ChatRoomItem> {
    private String avatarUrl;
    private ChatActionListener listener;


    public DspInviteItemDelegate(String avatarUrl, ChatActionListener listener) {
        this.avatarUrl = avatarUrl;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rec_dsp_invite;
    }

    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return ChatRoomItem.ChatItemType.REC_DSQ_INVITE_TYPE == item.type;
    }

    @Override
    public void convert(ViewHolder holder, ChatRoomItem s, int position) {
        final ChatLog dbChat = (ChatLog) s.data;
        final ChessChatView chessChatView = (ChessChatView) holder.getView(R.id.dsq_view);
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.civ_rec_head);
        Glide.with(circleImageView.getContext()).load(avatarUrl).placeholder(R.drawable.morenhead)
                .dontAnimate().into(circleImageView);
        // A missing status defaults to 0, which skips both the countdown and room-number branches.
        int status = JsonUtils.getIntegerOrDefault(dbChat.getData(), "game_rec_status", 0);
        // The value is a deadline in milliseconds, not a duration. For example, a deadline of
        // 1,000,060,000 with a current time of 1,000,000,000 gives 60,000 ms remaining on the line
        // below. A past deadline yields a negative remainder.
        Long downTime = JsonUtils.getLongOrDefault(dbChat.getData(), "game_countdown_time", 0L);
        chessChatView.updateRecUI(status, dbChat);
        if (status == 2 || status == 5) {
            chessChatView.refreshTime(downTime - System.currentTimeMillis(), 1);
            chessChatView.setCoutdownListener(downTime, 1);
        }

        // 对局状态为5时设置房间号
        if (status == 5) {
            chessChatView.setGameRoom(JsonUtils.getStringOrDefault(dbChat.getData(), "game_rec_room", ""));
        }

        if (dbChat.isShowTime()) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(dbChat.getTime()));
        } else {
            holder.setVisible(R.id.tv_time, false);
        }
        // The view's own controls report to the same listener the delegate uses.
        chessChatView.setOnChatClickListener(listener);
        // 头像点击事件
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the participant who is not the logged-in user. If the current user sent
                // the message, the target is toId; otherwise it is fromId. getFromId must hold a
                // decimal integer, because it is parsed before the comparison.
                String toUserId = LoginManager.isCurrentUser(Integer.parseInt(dbChat.getFromId())) ?
                        dbChat.getToId() : dbChat.getFromId();
                if (listener != null) {
                    listener.onSendText(toUserId);
                }
            }
        });
    }

}
