/*
 * Row delegate for followers with status 3, showing avatar, nickname, task content and a live
 * countdown until the follower's gold is paid. Each bind starts a new one-second BoxCountDownTimer
 * and stores it both on the follower and as a tag on the row view. It first cancels whatever
 * timers those two held, so a recycled row never keeps ticking text for a follower it no longer
 * shows. When a countdown ends it posts event 6004.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.utils.BoxCountDownTimer;
import com.quanenix.play.utils.EventBusHelper;
import com.sylera.ishow.uitls.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowerWorkingAdapter implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<FollowListInfo.Follower> {
    private Context context;

    public FollowerWorkingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_follower_working;
    }

    @Override
    public boolean isForViewType(FollowListInfo.Follower follower, int i) {
        return follower != null && follower.status == 3;
    }

    @Override
    public void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final FollowListInfo.Follower follower, int i) {
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.iv_head);
        Glide.with(context).load(follower.head).into(imageView);
        holder.setText(R.id.tv_nick, follower.nickname);
        // The unlock button is always hidden in this layout.
        holder.setVisible(R.id.btn_unlock, false);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (follower.is_system != 1)
                    UserInfoActivity.startUserInfo(context, String.valueOf(follower.uid));
            }
        });
        // Cancels the timer from this follower's previous bind, and then the one left on the view
        // by whichever follower it showed before.
        if (follower.countTimer != null) {
            ((BoxCountDownTimer) follower.countTimer).cancel();
            follower.countTimer = null;
        }
        Object previousTimer = holder.itemView.getTag(R.id.tv_content);
        if (previousTimer instanceof BoxCountDownTimer) {
            ((BoxCountDownTimer) previousTimer).cancel();
        }

        // timestamp is in seconds: 90 gives 90000 ms, ticking every 1000 ms, with the remaining
        // time formatted before the gold amount.
        follower.countTimer = new BoxCountDownTimer(1000L * follower.timestamp, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.setText(R.id.tv_content, TimeFormatUtils.formatDuration(millisUntilFinished)
                        .concat(" 后获取 ")
                        .concat(String.valueOf(follower.gold))
                        .concat("丸子"));
            }

            @Override
            public void onFinish() {
                EventBusHelper.post(6004);
            }
        };
        ((BoxCountDownTimer)follower.countTimer).start();
        holder.itemView.setTag(R.id.tv_content, follower.countTimer);

        holder.setText(R.id.tv_task, follower.content);
    }
}
