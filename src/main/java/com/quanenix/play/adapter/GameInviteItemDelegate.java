/*
 * Binds received game-invite messages. It shows the invite text, a grey room-number line, and a
 * game icon looked up by the JSON "game_type" in CreateRoomGameAdapter.iconMap. Tapping the row
 * passes the room to onClickTag. Tapping the avatar passes the other participant's id to
 * onSendText. The avatar, background and listener come from the constructor and are the same for
 * every row.
 */
package com.quanenix.play.adapter;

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
import com.quanenix.play.utils.LoginManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameInviteItemDelegate implements ItemViewDelegate<ChatRoomItem> {
    private String avatarUrl;
    private int bgResId;
    private ChatActionListener listener;

    public GameInviteItemDelegate(String avatarUrl, int bgResId, ChatActionListener listener) {
        this.avatarUrl = avatarUrl;
        this.bgResId = bgResId;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rec_game_invite;
    }

    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return ChatRoomItem.ChatItemType.REC_GAME_INVITE_TYPE == item.type;
    }

    @Override
    public void convert(ViewHolder holder, ChatRoomItem s, int position) {
        // The cast relies on items of this type carrying a ChatLog.
        final ChatLog dbChat = (ChatLog) s.data;
        TextView gameTextView = (TextView) holder.getView(R.id.tv_game_room);
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.civ_rec_head);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_root);
        relativeLayout.setBackgroundResource(bgResId);
        Glide.with(circleImageView.getContext()).load(avatarUrl).placeholder(R.drawable.morenhead)
                .dontAnimate().into(circleImageView);
        // All fields come from the ChatLog's JSON payload, with "" as the stated default for each.
        String text = JsonUtils.getStringOrDefault(dbChat.getData(), "text", "");
        String gameType = JsonUtils.getStringOrDefault(dbChat.getData(), "game_type", "");
        final String gameRoom = JsonUtils.getStringOrDefault(dbChat.getData(), "game_room", "");
        // Builds a single grey span with a fixed prefix. For example, room "1024" gives "房间号：1024"
        // in #666666.
        SpannableStringBuilder ssb = SpanTextBuilder.create().appendColorHex("房间号：" + gameRoom, "#666666").getBuilder();
        holder.setText(R.id.tv_game, text);
        gameTextView.setText(ssb);
        // 设置对战游戏图标
        holder.setImageResource(R.id.iv_game, CreateRoomGameAdapter.iconMap.get(gameType).intValue());

        // Both branches set visibility, so a recycled row never keeps the previous item's
        // timestamp state.
        if (dbChat.isShowTime()) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(dbChat.getTime()));
        } else {
            holder.setVisible(R.id.tv_time, false);
        }

        // 点击事件
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onClickTag(gameRoom);
                }
            }
        });
        // 头像点击事件
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets the participant who is not the logged-in user: toId when the current
                // user sent the message, otherwise fromId. getFromId must parse as an int.
                String toUserId = LoginManager.isCurrentUser(Integer.parseInt(dbChat.getFromId())) ?
                        dbChat.getToId() : dbChat.getFromId();
                if (listener != null) {
                    listener.onSendText(toUserId);
                }
            }
        });
    }

}
