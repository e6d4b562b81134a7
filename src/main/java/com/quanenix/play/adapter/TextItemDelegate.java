/*
 * Binds received plain-text messages. The text, with emoticons turned into spans, goes into the
 * bubble, and an optional icon from the JSON "icon" appears beside it. The timestamp appears only
 * when the log flags it. When the text contains a GIF, the bubble background is removed and
 * emoticons are parsed through the three-argument overload with 150. Tapping the avatar passes the
 * other participant's id to onSendText.
 */
package com.quanenix.play.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.interfs.ChatActionListener;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.LoginManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The avatar, background and listener are fixed at construction and shared by every text row.
 */
public class TextItemDelegate implements ItemViewDelegate<ChatRoomItem> {
    private String avatarUrl;
    private int backgroundRes;
    private ChatActionListener listener;

    public TextItemDelegate(String avatarUrl, int backgroundRes, ChatActionListener listener) {
        this.avatarUrl = avatarUrl;
        this.backgroundRes = backgroundRes;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rec_text;
    }

    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return ChatRoomItem.ChatItemType.REC_TEXT_TYPE == item.type;
    }

    @Override
    public void convert(ViewHolder holder, ChatRoomItem s, int position) {
        // The cast relies on items of this type carrying a ChatLog.
        final ChatLog dbChat = (ChatLog) s.data;
        String text = JsonUtils.getStringOrDefault(dbChat.getData(), "text", "");
        String iconUrl = JsonUtils.getStringOrDefault(dbChat.getData(), "icon", "");
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.civ_rec_head);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_root);
        ImageView iconImv = (ImageView) holder.getView(R.id.iv_icon_text);
        // The background is applied inside setBubbleText rather than here, because whether it is
        // used depends on the text content.
        setBubbleText(relativeLayout, (TextView) holder.getView(R.id.tv_rec_text), text, backgroundRes);
        Glide.with(circleImageView.getContext()).load(avatarUrl).placeholder(R.drawable.morenhead)
                .dontAnimate().into(circleImageView);

        // With no icon the view is GONE, so it takes no space. Both branches set visibility, so a
        // recycled row does not keep a stale icon state.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconImv.setVisibility(View.VISIBLE);
            Glide.with(iconImv.getContext()).load(iconUrl).into(iconImv);
        } else {
            iconImv.setVisibility(View.GONE);
        }
        // Both branches set the timestamp visibility, so a recycled row shows the state of the
        // message it now holds.
        if (dbChat.isShowTime()) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(dbChat.getTime()));
        } else {
            holder.setVisible(R.id.tv_time, false);
        }
        // 头像点击事件
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets whoever is not the logged-in user: toId if the current user sent the
                // message, else fromId. getFromId must hold an integer string.
                String toUserId = LoginManager.isCurrentUser(Integer.parseInt(dbChat.getFromId())) ?
                        dbChat.getToId() : dbChat.getFromId();
                if (listener != null) {
                    listener.onSendText(toUserId);
                }
            }
        });
    }

    /**
     * 设置接收者消息
     */
    public void setBubbleText(RelativeLayout relativeLayout, TextView recText, String text, int backgroundRes) {
        // Both branches set the background, null for GIF text and backgroundRes otherwise, so a
        // recycled row cannot keep the other case's background. The GIF branch parses through the
        // three-argument overload with 150.
        if (EmoticonSpans.containsGif(text)) {
            com.sunhapper.spedittool.util.GifTextUtil.setText(recText, EmoticonSpans.parseEmoticons(recText.getContext(), text, 150));
            relativeLayout.setBackground(null);
        } else {
            SpannableStringBuilder sb = EmoticonSpans.parseEmoticons(recText.getContext(), text);
            com.sunhapper.spedittool.util.GifTextUtil.setText(recText, sb);
            relativeLayout.setBackgroundResource(backgroundRes);
        }
    }

}
