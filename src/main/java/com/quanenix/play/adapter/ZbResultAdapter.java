package com.quanenix.play.adapter;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBEnd;
import com.quanenix.play.utils.ValueFormatUtils;
import com.zhy.a.a.a.c;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Result list of ZBEnd.ZbUser entries, showing head image, nickname and reward.
 */
public class ZbResultAdapter extends CommonListAdapter {
    private Context context;

    @Override
    protected void convert(c holder, Object o, int position) {
        bindUser(holder, (ZBEnd.ZbUser) o, position);
    }

    public ZbResultAdapter(Context ctx) {
        super(ctx, R.layout.item_aq_result);
        context = ctx;
    }

    protected void bindUser(c holder, ZBEnd.ZbUser u, int position) {
        CircleImageView headView = holder.a(R.id.iv_result_head);
        g_2.b(context).a(u.head).a(headView);
        holder.a(R.id.tv_result_nick, u.nickname);
        // Every bind sets all three views, and money goes through ValueFormatUtils.formatMoney for
        // display.
        holder.a(R.id.tv_result_reward, ValueFormatUtils.formatMoney(u.money));
    }
}
