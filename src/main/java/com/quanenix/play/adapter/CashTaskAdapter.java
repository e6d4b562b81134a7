/*
 * Binds each CashTaskInfo to one row of item_apply_money, loading the icon with Glide and filling
 * in the game name and condition text. The is_finish flag picks the button style: 0 shows "去完成"
 * with a background and dark text, and any other value shows "已完成" with no background and grey
 * text. In both states a button click posts event 7000 with the task's game code through
 * EventBusHelper.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.CashTaskInfo;
import com.quanenix.play.utils.EventBusHelper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 可提现多任务
 */

public class CashTaskAdapter extends SingleDelegateAdapter<CashTaskInfo> {


    /**
     * mContext, used in convertItem, is not declared here, so it is inherited from
     * SingleDelegateAdapter along with getContext.
     */
    public CashTaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_apply_money;
    }

    @Override
    protected void convertItem(ViewHolder holder, final CashTaskInfo task, int position) {
        ImageView gameIcon = holder.getView(R.id.iv_game_icon);
        // 设置游戏图标
        Glide.with(getContext())
                .load(task.getImg())
                .into(gameIcon);

        // 游戏名称
        holder.setText(R.id.tv_game, task.getGame_name());

        // 游戏任务描述
        holder.setText(R.id.tv_desc, task.getGame_condition());

        // 设置完成按钮状态
        Button btnMission = holder.getView(R.id.btn_complete);
        // Only exactly 0 counts as unfinished; any other value, such as 1 or -1, takes the
        // finished branch.
        if (task.getIs_finish() == 0) { // 未完成
            btnMission.setBackgroundResource(R.drawable.btn_send_normal);
            btnMission.setText("去完成");
            holder.setTextColorRes(R.id.tv_game, R.color.color_333333); // 游戏名称黑色
            holder.setTextColorRes(R.id.tv_desc, R.color.color_666666); // 描述 深灰色

            // 未完成 字体颜色为古铜色
            btnMission.setTextColor(ActivityCompat.getColor(mContext, R.color.color_71480e));
        } else {
            // Both branches set background, text and every color because RecyclerView reuses
            // holders, and a row last showing a finished task must get its background back.
            btnMission.setBackground(null);
            btnMission.setText("已完成");

            holder.setTextColorRes(R.id.tv_game, R.color.color_999999); // 颜色为灰色
            holder.setTextColorRes(R.id.tv_desc, R.color.color_999999); // 颜色为灰色

            // 已完成 字体颜色为 灰色
            btnMission.setTextColor(ActivityCompat.getColor(mContext, R.color.color_999999));
        }

        // The listener is replaced on each bind, so it always carries the task currently shown,
        // finished or not.
        holder.setOnClickListener(R.id.btn_complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.post(7000, task.getGame_code());
            }
        });
    }
}
