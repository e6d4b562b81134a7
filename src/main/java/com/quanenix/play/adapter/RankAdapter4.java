/*
 * Binds leaderboard rows: the rank number from position + 1, the avatar head, the nickname, a
 * label and a value worded by rank type. The top three rows get their own colour and, if
 * setHeadBackgrounds was given a list, its frame by position. Lower rows use the fourth colour and
 * the row's own head background. setRankType must be called before binding, or the label and unit
 * stay null.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.DialogUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class RankAdapter4 extends CommonAdapter {

    private Context context;
    private String rankType;
    private String valueLabel;
    private String valueUnit;
    private List<String> headBackgrounds;
    /**
     * Colours for ranks 1, 2 and 3, then one shared colour for every lower rank.
     */
    private int[] rankColors = new int[]{R.color.color_ffb400, R.color.color_3acbff, R.color.color_ff796f, R.color.color_a0a0a0};

    @Override
    protected void convert(ViewHolder holder, Object rank, int position) {
        bindRank(holder, (RankDetail) rank, position);
    }

    public RankAdapter4(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    public void setHeadBackgrounds(List<String> headBackgrounds) {
        this.headBackgrounds = headBackgrounds;
    }

    /**
     * Sets the label shown beside the value and the unit appended to it; an unlisted rank type
     * leaves both at their previous values.
     */
    public void setRankType(String rankType) {
        this.rankType = rankType;
        switch (rankType) {
            case "goldrank":
                valueLabel = "本周收入";
                valueUnit = "";
                break;
            case "tuhaorank":
                valueLabel = "消费丸子";
                valueUnit = "";
                break;
            case "nhwcrank":
            case "cyjlrank":
            case "sswdrank":
            case "lrsrank":
                valueLabel = "胜利";
                valueUnit = "局";
                break;
            case "wawajicatchinrank":
                valueLabel = "抓中次数";
                valueUnit = "次";
                break;
            case "missionrank":
                valueLabel = "到达层数";
                valueUnit = "层";
                break;
        }
    }

    protected void bindRank(ViewHolder holder, final RankDetail rank, int position) {
        holder.setText(R.id.tv_rank_num, String.valueOf(position + 1));

        WidgetHeadView headView = (WidgetHeadView) holder.getView(R.id.whv_head);
        // Positions 0 to 2 index both rankColors and headBackgrounds, so a supplied list needs at
        // least three entries.
        if (position < 3) {
            holder.setTextColor(R.id.tv_rank_num, context.getResources().getColor(rankColors[position]));
            if (headBackgrounds != null) {
                headView.setNormalData(rank.getHead(), headBackgrounds.get(position), null, rank.getSex());
            }
        } else {
            holder.setTextColor(R.id.tv_rank_num, context.getResources().getColor(rankColors[3]));
            headView.setNormalData(rank.getHead(), rank.getHead_bg(), null, rank.getSex());
        }
        holder.setText(R.id.tv_nickname, rank.getNickname());
        holder.setText(R.id.tv_desc, valueLabel);

        final TextView tvValue = (TextView) holder.getView(R.id.tv_value);
        int value = rank.getVal();
        // Values above 10000 are shown in ten-thousands with two decimals: 123456 becomes 12.35,
        // then the 万 suffix and the unit. Exactly 10000 still prints in full.
        if (value > 10000) {
            double d = value;
            DecimalFormat df = new DecimalFormat("0.00");
            holder.setText(R.id.tv_value, df.format(d / 10000) + "万" + valueUnit);
        } else {
            holder.setText(R.id.tv_value, String.valueOf(value) + valueUnit);
        }

        // 只有丸子才显示图标
        if (!TextUtils.isEmpty(valueUnit)) {
            // Clearing is needed because a recycled row may still carry the icon from an earlier
            // binding.
            tvValue.setCompoundDrawables(null, null, null, null);
        } else {
            DialogUtils.setRightDrawable(tvValue, R.drawable.num_wanzi);
        }

        holder.setOnClickListener(R.id.whv_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.startUserInfo(context, String.valueOf(rank.getUid()));
            }
        });
    }
}
