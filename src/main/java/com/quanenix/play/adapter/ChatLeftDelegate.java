/*
 * Shows another user's chat message on the left. With ChatMiddleDelegate and ChatRightDelegate it
 * splits ChatInfo items: the current user's go right, others' "talk_out" and "talk_join" go to the
 * middle, and all other messages from others land here. The row shows avatar, nickname, an
 * optional position badge and the message with emoticon or GIF spans.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatLeftDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<ChatInfo> {
    private Context context;
    public ChatLeftDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_left;
    }

    @Override
    public boolean isForViewType(ChatInfo item, int position) {
        if (!LoginManager.isCurrentUser(item.uid) && (!TextUtils.equals(item.type, "talk_out") && !TextUtils.equals(item.type, "talk_join"))) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ChatInfo chatInfo, int position) {
        CircleImageView iv = (CircleImageView) holder.getView(R.id.iv_chat_head);
        Glide.with(context).load(chatInfo.head).into(iv);
        holder.setText(R.id.tv_nickname, chatInfo.nickname);
        TextView tv = (TextView) holder.getView(R.id.tv_chat_txt);
        // Lets clickable spans in the message respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // A pos of 0 hides the badge and picks the talk_faguan bubble; any other pos shows the
        // number on a talk_other bubble.
        holder.setVisible(R.id.ww_user_num, chatInfo.pos != 0);
        holder.setText(R.id.ww_user_num, String.valueOf(chatInfo.pos));
        // Setting the background on every bind undoes the transparent colour a recycled GIF row
        // may have left.
        holder.setBackgroundRes(R.id.tv_chat_txt, chatInfo.pos == 0 ? R.drawable.talk_faguan : R.drawable.talk_other);

        if (chatInfo.msg instanceof SpannableStringBuilder) {
            // A ready-made span builder is shown as is and skips emoticon parsing.
            tv.setText((SpannableStringBuilder) chatInfo.msg);
        } else {
            CharSequence charSequence = (String) chatInfo.msg;
            if (EmoticonSpans.containsGif(charSequence.toString())) {
                com.sunhapper.spedittool.util.GifTextUtil.setText(tv,EmoticonSpans.parseEmoticons(tv.getContext(), charSequence.toString(), 150));
                // GIF messages are parsed with the extra argument 150 and drawn without a bubble,
                // since colour 0 is transparent.
                holder.setBackgroundColor(R.id.tv_chat_txt, 0);
            } else {
                com.sunhapper.spedittool.util.GifTextUtil.setText(tv, EmoticonSpans.parseEmoticons(tv.getContext(), charSequence.toString()));
            }
        }
    }
}
