/*
 * Header delegate that takes every item that is not a RankDetail and treats it as a
 * List<RankDetail> of top entries, drawing up to three avatars with their values. Each avatar gets
 * a background URL from headUrls at the same index and opens the ranked user's profile when
 * tapped. headUrls and rankType are set from outside and shared by every bind.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.WidgetHeadView;

import java.util.List;

public class RankHeadAdapter implements com.zhy.adapter.recyclerview.base.ItemViewDelegate {
    private Context context;

    public RankHeadAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be set before the first bind and must hold at least as many URLs as the top list has
     * entries; index i pairs with entry i.
     */
    private List<String> headUrls;

    public void setHeadUrls(List<String> headUrls) {
        this.headUrls = headUrls;
    }

    private int rankType;

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_follower_rank_head;
    }

    @Override
    public boolean isForViewType(Object o, int i) {
        return !(o instanceof RankDetail);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object o, int i) {
        // Unchecked: any non-RankDetail item must be a List of RankDetail, or reading it throws
        // ClassCastException.
        List<RankDetail> followRanks = (List<RankDetail>) o;

        WidgetHeadView head1 = (WidgetHeadView) holder.getView(R.id.whv_head1);
        WidgetHeadView head2 = (WidgetHeadView) holder.getView(R.id.whv_head2);
        WidgetHeadView head3 = (WidgetHeadView) holder.getView(R.id.whv_head3);


        // The first entry is read unconditionally, so the list must not be empty.
        final RankDetail first = followRanks.get(0);
        head1.setNormalData(first.getHead(), headUrls.get(0), first.getNickname(), first.getSex());
        holder.setText(R.id.tv_value1, (rankType == 1 ? "增幅" : "跟班") + first.getVal());
        head1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startUserInfo(context, String.valueOf(first.getUid()));
            }
        });

        if (followRanks.size() >= 2) {
            head2.setVisibility(View.VISIBLE);
            final RankDetail second = followRanks.get(1);
            head2.setNormalData(second.getHead(), headUrls.get(1), second.getNickname(), second.getSex());
            holder.setText(R.id.tv_value2, (rankType == 1 ? "增幅" : "跟班") + second.getVal());
            head2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.startUserInfo(context, String.valueOf(second.getUid()));

                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the missing slot's space, so the other heads stay
            // in place.
            head2.setVisibility(View.INVISIBLE);
        }


        // The third head needs exactly three entries; a list of two hides it, and so would a list
        // of four.
        if (followRanks.size() == 3) {
            head3.setVisibility(View.VISIBLE);
            final RankDetail third = followRanks.get(2);
            head3.setNormalData(third.getHead(), headUrls.get(2), third.getNickname(), third.getSex());
            holder.setText(R.id.tv_value3, (rankType == 1 ? "增幅" : "跟班") + third.getVal());
            head3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.startUserInfo(context, String.valueOf(third.getUid()));
                }
            });
        } else {
            head3.setVisibility(View.INVISIBLE);
        }
    }
}
