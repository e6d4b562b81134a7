/*
 * Renders received ad messages in the one-to-one chat list. The delegate claims items of the ad
 * type and casts their data to a ChatLog. It fills the ad layout from the log's JSON fields
 * "title", "text" and "icon", and adds the avatar and background given at construction. A tap
 * anywhere on the row sends the JSON "webview" value to the listener's onClickUser. The timestamp
 * row appears only when the log asks for it.
 */
package com.quanenix.play.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.interfs.ChatActionListener;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.TimeFormatUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdsItemDelegate implements ItemViewDelegate<ChatRoomItem> {
    /**
     * Set once at construction, so every ad row shows the same avatar; it is not read per message.
     */
    private String avatarUrl;
    private int bgResId;
    private ChatActionListener listener;


    public AdsItemDelegate(String avatarUrl, int bgResId, ChatActionListener listener) {
        this.avatarUrl = avatarUrl;
        this.bgResId = bgResId;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_ads;
    }

    @Override
    public boolean isForViewType(ChatRoomItem item, int position) {
        return ChatRoomItem.ChatItemType.REC_ADS_TYPE == item.type;
    }

    @Override
    public void convert(ViewHolder holder, ChatRoomItem s, int position) {
        // The cast relies on every item of this type carrying a ChatLog; isForViewType checks only
        // the type.
        final ChatLog dbChat = (ChatLog) s.data;
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.civ_rec_head);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_root);
        // Applied on every bind, so a recycled row always ends up with this delegate's background.
        relativeLayout.setBackgroundResource(bgResId);
        Glide.with(circleImageView.getContext()).load(avatarUrl).placeholder(R.drawable.morenhead)
                .dontAnimate().into(circleImageView);

        String text = JsonUtils.getStringOrDefault(dbChat.getData(), "text", "");
        String title = JsonUtils.getStringOrDefault(dbChat.getData(), "title", "");
        String iconUrl = JsonUtils.getStringOrDefault(dbChat.getData(), "icon", "");
        holder.setText(R.id.tv_ads_title, title);
        holder.setText(R.id.tv_ads_desc, text);
        ImageView iconImv = (ImageView) holder.getView(R.id.iv_ads_pic);
        Glide.with(iconImv.getContext()).load(iconUrl).into(iconImv);

        // Whatever is stored under "webview" is what onClickUser receives on a tap, even though
        // the local is named uid.
        final String uid = JsonUtils.getStringOrDefault(dbChat.getData(), "webview", "");
        // 点击事件
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener, taps are silently ignored.
                if (listener != null) {
                    listener.onClickUser(uid);
                }
            }
        });

        // Both branches set visibility, because a recycled row could otherwise keep the previous
        // item's timestamp state.
        if (dbChat.isShowTime()) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(dbChat.getTime()));
        } else {
            holder.setVisible(R.id.tv_time, false);
        }
    }
}
