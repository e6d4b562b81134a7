/*
 * Binds one result row per ZBEnd.ZbUser, showing the avatar loaded by Glide from head, the
 * nickname and the money amount formatted by ValueFormatUtils.
 */
package com.quanenix.play.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBEnd;
import com.quanenix.play.utils.ValueFormatUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZbResultAdapter extends CommonListAdapter {
    private Context context;

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // Each item is cast to ZBEnd.ZbUser, so any other type in the data list throws
        // ClassCastException.
        bindUser(holder, (ZBEnd.ZbUser) o, position);
    }

    public ZbResultAdapter(Context ctx) {
        super(ctx, R.layout.item_aq_result);
        context = ctx;
    }

    protected void bindUser(ViewHolder holder, ZBEnd.ZbUser u, int position) {
        CircleImageView headView = holder.getView(R.id.iv_result_head);
        Glide.with(context).load(u.head).into(headView);
        holder.setText(R.id.tv_result_nick, u.nickname);
        holder.setText(R.id.tv_result_reward, ValueFormatUtils.formatMoney(u.money));
    }
}
