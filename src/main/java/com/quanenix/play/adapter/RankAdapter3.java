/*
 * Binds one ranking row per RankDetail: the avatar loaded with Glide into a circular image, the
 * nickname, the value formatted as money and the rank index as text. convert only forwards to
 * bindRank, which is protected so a subclass can change the binding.
 */
package com.quanenix.play.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.utils.ValueFormatUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankAdapter3 extends CommonListAdapter<RankDetail> {

    /**
     * Kept for Glide.with; the constructor also passes the same context to the base class.
     */
    private Context context;

    @Override
    protected void convert(ViewHolder holder, RankDetail aRankDetail, int position) {
        bindRank(holder, aRankDetail, position);
    }

    public RankAdapter3(Context context) {
        super(context, R.layout.item_aq_rank);
        this.context = context;
    }

    protected void bindRank(ViewHolder holder, final RankDetail rankDetail, int position) {
        CircleImageView imgv_rank_head = (CircleImageView) holder.getView(R.id.iv_rank_head);
        Glide.with(context)
                .load(rankDetail.getHead())
                .into(imgv_rank_head);

        holder.setText(R.id.tv_rank_nick, rankDetail.getNickname());
        holder.setText(R.id.tv_rank_money, ValueFormatUtils.formatMoney(rankDetail.getVal()));
        holder.setText(R.id.tv_rank_num, String.valueOf(rankDetail.getIdx()));
    }
}
