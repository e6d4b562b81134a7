/*
 * Draws a "more" row for every null entry in a follower list and opens FollowerBookMoreActivity
 * when it is tapped. A multi-type adapter picks this delegate through isForViewType.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.ui.activity.FollowerBookMoreActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FollowerMoreDelegate implements ItemViewDelegate<FollowListInfo.Follower> {
    private Context context;

    public FollowerMoreDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, FollowListInfo.Follower follower, int position) {
        holder.setOnClickListener(R.id.follow_more_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the stored context with no NEW_TASK flag, so that context should be
                // an Activity.
                context.startActivity(new Intent(context, FollowerBookMoreActivity.class));
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_follower_more;
    }

    @Override
    public boolean isForViewType(FollowListInfo.Follower Follower, int position) {
        // Null entries act as placeholders, so a list shows this row only where a null is put into
        // it.
        return Follower == null;
    }
}
