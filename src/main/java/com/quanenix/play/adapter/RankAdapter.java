/*
 * Binds ranking rows: nickname, "Lv" followed by val, head image and rank number. Rank 1 shows a
 * champion icon and no text; every other rank shows its number. Tapping the head opens that user's
 * profile by uid.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankAdapter extends CommonListAdapter<RankDetail> {

    public RankAdapter(Context context) {
        super(context, R.layout.item_dsq_rank);

    }

    @Override
    protected void convert(ViewHolder helper, final RankDetail rankDetail, int position) {
        helper.setText(R.id.tv_nickname,rankDetail.getNickname());
        final CircleImageView headView = (CircleImageView) helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_lv, "Lv"+rankDetail.getVal());

        // Glide and the click both take the context from the head view, so the adapter keeps no
        // Context field.
        Glide.with(headView.getContext()).load(rankDetail.getHead()).into(headView);
        TextView tvRankNum = (TextView) helper.getView(R.id.tv_rank_num);
        // Draws the rank digits in fake bold through the text paint.
        tvRankNum.getPaint().setFakeBoldText(true);
        if (rankDetail.getIdx()==1){
            // The text is emptied so the champion icon shows alone.
            tvRankNum.setText("");
            tvRankNum.setBackgroundResource(R.drawable.icon_champion);
        }else {
            tvRankNum.setText(String.valueOf(rankDetail.getIdx()));
            // The background is cleared because a recycled row may still show the champion icon.
            tvRankNum.setBackground(null);
        }

        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startUserInfo(headView.getContext(), String.valueOf(rankDetail.getUid()));
            }
        });
    }
}
