/*
 * Daily login reward strip. setLoginAward loads one gold amount per day and the current day, and
 * each row marks its day as past, today or upcoming. Rows are zero-based, so index i stands for
 * day i + 1.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.HDConfigBean;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public class LoginAwardAdapter extends CommonListAdapter {

    private Context context;
    /**
     * Current reward day, counted from one; with the default of 1, row 0 is today and no row is
     * greyed.
     */
    private int awardDay = 1;
    public LoginAwardAdapter(Context context) {
        super(context, R.layout.item_award_login);
        this.context  = context;
    }

    public void setLoginAward(HDConfigBean.LoginAward loginAward) {
        awardDay = loginAward.day;
        // Amounts are appended to the existing list rather than replacing it.
        for (int gold : loginAward.gold_arr) {
            getDatas().add(gold);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object o, int i) {
        Integer gold = (Integer) o;
        bindItem(holder, gold, i);

    }

    protected void bindItem(com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer gold, int i) {
        TextView tvDay = (TextView) holder.getView(R.id.tv_day);
        TextView tvGold = (TextView) holder.getView(R.id.tv_gold);
        ImageView ivStep = (ImageView) holder.getView(R.id.iv_step_node);
        CircleImageView ivhead = (CircleImageView) holder.getView(R.id.iv_head);
        // Days already passed are greyed out
        if (i < awardDay - 1) {
            int grey = context.getResources().getColor(R.color.color_999999);
            tvDay.setTextColor(grey);
            tvGold.setTextColor(grey);
            ivStep.setImageResource(R.drawable.round_dark);
        } else {
            tvDay.setTextColor(Color.WHITE);
            tvGold.setTextColor(Color.WHITE);
            ivStep.setImageResource(R.drawable.round_white);
        }
        // Only today's row shows the head image: with awardDay 3 that is index 2, after greyed
        // rows 0 and 1.
        if (i == awardDay - 1) {
            ivhead.setVisibility(View.VISIBLE);
        } else {
            ivhead.setVisibility(View.INVISIBLE);
        }
        // The last row's label adds 及以上 ("and above"): with 7 amounts, index 6 reads 第7天及以上.
        if (i < getItemCount() - 1) {
            tvDay.setText(String.format("第%d天", i + 1));
        } else {
            tvDay.setText(String.format("第%d天及以上", i + 1));
        }
        tvGold.setText(String.format("+%d丸子", gold));
    }
}
