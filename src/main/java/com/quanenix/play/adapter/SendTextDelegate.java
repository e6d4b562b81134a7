/*
 * Renders the user's own text messages in the chat list. It matches items of type SEND_TEXT_TYPE,
 * reads the "text" field from the ChatLog's JSON data, and lets bindText turn emoticon codes into
 * spans through EmoticonSpans and display them with GifTextUtil. The caller chooses the bubble
 * drawable at construction. The avatar is the logged-in user's head URL, read once at
 * construction, and tapping it reports the current user id through onSendText.
 */
package com.quanenix.play.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.interfs.ChatActionListener;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 发送文本气泡
 */
public class SendTextDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<ChatRoomItem> {


    /**
     * Applied only to messages without GIF emoticons; GIF messages show without a bubble.
     */
    private int backgroundRes;
    private String avatarUrl;
    private ChatActionListener listener;

    public SendTextDelegate(int backgroundRes, ChatActionListener listener) {
        this.listener = listener;
        this.backgroundRes = backgroundRes;
        avatarUrl = LoginManager.getHeadUrl();
    }

    /**
     * 是否展示该类型的数据
     */
    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return item.type == ChatRoomItem.ChatItemType.SEND_TEXT_TYPE;
    }

    /**
     * 绑定数据
     */
    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ChatRoomItem item, int position) {

        ChatLog log = (ChatLog) item.data;
        // A missing "text" key yields an empty string, so bindText never receives null from this
        // path.
        String receivedText = JsonUtils.getStringOrDefault(log.getData(), "text", "");
        CircleImageView civRecHead = (CircleImageView) holder.getView(R.id.civ_rec_head);
        // bindText is public and takes the background as a parameter, so a caller outside convert
        // can supply another drawable.
        bindText((TextView) holder.getView(R.id.tv_rec_text), receivedText, backgroundRes);


        Glide.with(civRecHead.getContext())
                .load(avatarUrl)
                .placeholder(R.drawable.morenhead)
                .dontAnimate().into(civRecHead);


        // Visibility is set in both branches because reused holders may have shown the time
        // before.
        if (log.isShowTime()) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(log.getTime()));

        } else {
            holder.setVisible(R.id.tv_time, false);
        }

        civRecHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, since the constructor accepts null.
                if (listener != null) {
                    listener.onSendText(String.valueOf(LoginManager.getUserId()));
                }
            }
        });
    }


    /**
     * tvReceiveText's own context is used for span parsing, so the method needs no stored Context.
     */
    public void bindText(TextView tvReceiveText, String receivedText, int backgroundRes) {
        // 绑定文本
        if (EmoticonSpans.containsGif(receivedText)) {
            // The GIF branch passes an extra argument of 150 to parseEmoticons and removes the
            // bubble background.
            com.sunhapper.spedittool.util.GifTextUtil.setText(tvReceiveText, EmoticonSpans.parseEmoticons(tvReceiveText.getContext(), receivedText, 150));
            tvReceiveText.setBackground(null);

        } else {
            com.sunhapper.spedittool.util.GifTextUtil.setText(tvReceiveText, EmoticonSpans.parseEmoticons(tvReceiveText.getContext(), receivedText));
            // The background is set again here because a reused view may have had it cleared by
            // the GIF branch.
            tvReceiveText.setBackgroundResource(backgroundRes);
        }

    }

    /**
     * item 布局文件
     */
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_send_text;
    }
}
