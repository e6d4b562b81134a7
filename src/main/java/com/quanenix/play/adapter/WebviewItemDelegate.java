/*
 * Binds received link messages. The text is shown in #333333 followed by a yellow " 查看详情>>"
 * suffix, with an optional icon and the timestamp when flagged. A tap on the row dispatches on the
 * JSON "type". For "webview" it passes the "webview" value to onClickUser, for "app_redirect" it
 * passes "goto" to onClickLink, and for any other type it does nothing.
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
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.TimeFormatUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class WebviewItemDelegate implements ItemViewDelegate<ChatRoomItem> {
    private String avatarUrl;
    private int bgResId;
    private ChatActionListener listener;


    public WebviewItemDelegate(String avatarUrl, int bgResId, ChatActionListener listener) {
        this.avatarUrl = avatarUrl;
        this.bgResId = bgResId;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rec_webview;
    }

    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return ChatRoomItem.ChatItemType.REC_WEBVIEW_TYPE == item.type;
    }

    @Override
    public void convert(ViewHolder holder, ChatRoomItem s, int position) {
        final ChatLog dbChat = (ChatLog) s.data;
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.civ_rec_head);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_root);
        // The background is fixed at construction and reapplied on every bind.
        relativeLayout.setBackgroundResource(bgResId);
        Glide.with(circleImageView.getContext()).load(avatarUrl).placeholder(R.drawable.morenhead)
                .dontAnimate().into(circleImageView);

        String text = JsonUtils.getStringOrDefault(dbChat.getData(), "text", "");
        String iconUrl = JsonUtils.getStringOrDefault(dbChat.getData(), "icon", "");
        // Joins two coloured spans. For example, text "New event" gives "New event 查看详情>>", with
        // the first part in #333333 and the suffix in #ffd200.
        SpannableStringBuilder ssb = SpanTextBuilder.create().appendColorHex(text, "#333333")
                .appendColorHex(" 查看详情>>", "#ffd200").getBuilder();
        TextView textView = (TextView) holder.getView(R.id.tv_webview);
        ImageView iconImv = (ImageView) holder.getView(R.id.iv_icon_webview);
        textView.setText(ssb);

        // GONE frees the icon's space when there is no URL, and Glide is skipped entirely in that
        // case.
        if (TextUtils.isEmpty(iconUrl)) {
            iconImv.setVisibility(View.GONE);
        } else {
            iconImv.setVisibility(View.VISIBLE);
            Glide.with(iconImv.getContext()).load(iconUrl).into(iconImv);
        }
        if (dbChat.isShowTime()) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(dbChat.getTime()));
        } else {
            holder.setVisible(R.id.tv_time, false);
        }

        // The type is captured at bind time, while the "webview" and "goto" values are read only
        // when a tap happens.
        final String type = JsonUtils.getStringOrDefault(dbChat.getData(), "type", "");
        // 点击事件
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener's null check sits in each branch, so with no listener neither
                // branch runs.
                if (type.equals("webview") && listener != null) {
                    String uid = JsonUtils.getStringOrDefault(dbChat.getData(), "webview", "");
                    listener.onClickUser(uid);
                } else if (type.equals("app_redirect") && listener != null) {
                    String gotoUrl = JsonUtils.getStringOrDefault(dbChat.getData(), "goto", "");
                    listener.onClickLink(gotoUrl);
                }
            }
        });
    }

}
