/*
 * Row delegate for one ranked user; it takes every item that is a RankDetail and leaves other
 * items to RankHeadAdapter. It shows the rank number, nickname and value, and the avatar opens
 * that user's profile.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.WidgetHeadView;

public class RankAdapter2 implements com.zhy.adapter.recyclerview.base.ItemViewDelegate {

    private int rankType;
    private Context context;

    public RankAdapter2(Context context) {
        this.context = context;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rank;
    }

    @Override
    public boolean isForViewType(Object o, int i) {
        return o instanceof RankDetail;
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object o, int i) {
        final RankDetail detail = (RankDetail) o;
        WidgetHeadView headView = (WidgetHeadView) holder.getView(R.id.whv_head);
        headView.setNormalData(detail.getHead(), detail.getHead_bg(), null, detail.getSex());
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startUserInfo(context, String.valueOf(detail.getUid()));
            }
        });
        holder.setText(R.id.tv_rank_num, String.valueOf(detail.getIdx()));
        holder.setText(R.id.tv_nickname, detail.getNickname());
        // rankType 1 selects the first label and any other value the second; an unset rankType is
        // 0 and so gets the second label.
        holder.setText(R.id.tv_desc, (rankType == 1 ? "增幅" : "跟班") + detail.getVal());
        // The value is already shown in tv_desc, so tv_value stays hidden.
        holder.setVisible(R.id.tv_value, false );
    }
}
