package com.quanenix.play.adapter;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.quanenix.play.R;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.utils.ValueFormatUtils;
import com.zhy.a.a.a.c;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankAdapter3 extends CommonListAdapter<RankDetail> {

    private Context context;

    @Override
    protected void convert(c holder, RankDetail aRankDetail, int position) {
        bindRank(holder, aRankDetail, position);
    }

    public RankAdapter3(Context context) {
        super(context, R.layout.item_aq_rank);
        this.context = context;
    }

    protected void bindRank(c holder, final RankDetail rankDetail, int position) {
        CircleImageView imgv_rank_head = (CircleImageView) holder.a(R.id.iv_rank_head);
        g_2.b(context)
                .a(rankDetail.getHead())
                .a(imgv_rank_head);

        holder.a(R.id.tv_rank_nick, rankDetail.getNickname());
        holder.a(R.id.tv_rank_money, ValueFormatUtils.formatMoney(rankDetail.getVal()));
        holder.a(R.id.tv_rank_num, String.valueOf(rankDetail.getIdx()));
    }
}
