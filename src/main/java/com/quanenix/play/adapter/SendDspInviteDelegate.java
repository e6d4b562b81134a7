/*
 * Renders the user's own outgoing invite messages in the chat list. It matches items of type
 * SEND_DSQ_INVITE_TYPE and reads status, result and countdown deadline from the ChatLog's JSON
 * data, then passes them to ChessChatView. The avatar is the logged-in user's head URL, read once
 * at construction. Clicks inside the chess view go to the ChatActionListener, and a tap on the
 * avatar reports the current user id through onSendText.
 */
package com.quanenix.play.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.interfs.ChatActionListener;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.ui.view.ChessChatView;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.db.entity.ChatLog;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 发送对战邀请
 */
public class SendDspInviteDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<ChatRoomItem> {


    private String avatarUrl;
    private ChatActionListener listener;

    public SendDspInviteDelegate(ChatActionListener listener) {
        this.listener = listener;
        // Read only here, so a later head URL change is not seen until a new delegate is built.
        avatarUrl = LoginManager.getHeadUrl();
    }


    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return ChatRoomItem.ChatItemType.SEND_DSQ_INVITE_TYPE == item.type;
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ChatRoomItem item, int position) {
        // For this item type, item.data must be a ChatLog; anything else throws
        // ClassCastException.
        final ChatLog log = (ChatLog) item.data;
        ChessChatView chessChatView = (ChessChatView) holder.getView(R.id.dsq_view);
        CircleImageView civHead = (CircleImageView) holder.getView(R.id.civ_rec_head);

        Glide.with(civHead.getContext())
                .load(avatarUrl)
                .placeholder(R.drawable.morenhead)
                .dontAnimate().into(civHead);

        // Missing keys fall back to 0 or 0L; status 0 skips the countdown below.
        int status = JsonUtils.getIntegerOrDefault(log.getData(), "game_send_status", 0);
        int type = JsonUtils.getIntegerOrDefault(log.getData(), "game_send_result", 0);
        long countdown_time = JsonUtils.getLongOrDefault(log.getData(), "game_countdown_time", 0L);
        // getToId must hold decimal integer text, or parseInt throws NumberFormatException.
        chessChatView.updateSendUI(status, type, Integer.parseInt(log.getToId()), log);

        if (status == 2) {
            // The deadline is absolute milliseconds: a deadline of 1,000,000 with a current time
            // of 990,000 gives 10,000 ms left, and the difference turns negative once the deadline
            // has passed.
            chessChatView.refreshTime(countdown_time - System.currentTimeMillis(), 0);
            chessChatView.setCoutdownListener(countdown_time, 0);
        }


        // Both branches set visibility because a reused holder may have shown the time before.
        if (log.isShowTime()) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(log.getTime()));

        } else {
            holder.setVisible(R.id.tv_time, false);
        }


        chessChatView.setOnChatClickListener(listener);

        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, since the constructor accepts null.
                if (listener != null) {
                    listener.onSendText(String.valueOf(LoginManager.getUserId()));
                }
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_send_dsp_invite;
    }
}
