/*
 * Binds one row per WKVoteUsers, with the voted-for player on the left and a nested four-column
 * grid of voters, drawn by VoteHeadAdapter, on the right. A target uid of 0 is drawn as an
 * abstention with fixed images and no seat or role. Otherwise the row shows the target's avatar
 * and seat number, plus the role icon when the player is dead and the role is known.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKVoteUsers;
import com.quanenix.play.ui.view.werewolf.WWUserLayout;
import com.quanenix.play.utils.LoginManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 狼人杀游戏投票结果adapter
 */
public class VoteResultAdapter extends CommonListAdapter {
    private Context context;

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        bindVoteUsers(holder, (WKVoteUsers) o, position);
    }

    public VoteResultAdapter(Context ctx) {
        super(ctx, R.layout.item_vote_result);
        context = ctx;
    }

    protected void bindVoteUsers(ViewHolder holder, WKVoteUsers wkVoteUsers, int position) {
        // uid 0 marks a vote for no one, so both player-detail views are hidden.
        if (wkVoteUsers.to.uid == 0) {
            CircleImageView headView = holder.getView(R.id.civ_head);
            Glide.with(context).load(R.drawable.ico_votepanel_qipiao).into(headView);
            holder.setImageResource(R.id.iv_tou, R.drawable.ico_votepanel_qi);
            holder.setVisible(R.id.iv_role_icon, false);
            holder.setVisible(R.id.tv_number, false);
        } else {
            CircleImageView headView = holder.getView(R.id.civ_head);
            headView.setDrawingCacheEnabled(true);
            Glide.with(context).load(wkVoteUsers.to.head).into(headView);
            holder.setImageResource(R.id.iv_tou, R.drawable.ico_votepanel_tou);
            // role is 1-based, so role 1 maps to mRoleDrawables[0]; role 0 means unknown and keeps
            // the icon hidden.
            if (wkVoteUsers.to.role != 0) {
                // The role icon is visible only when is_dead is 1.
                holder.setVisible(R.id.iv_role_icon, wkVoteUsers.to.is_dead == 1);
                holder.setImageResource(R.id.iv_role_icon, WWUserLayout.mRoleDrawables[wkVoteUsers.to.role - 1]);
            } else {
                holder.setVisible(R.id.iv_role_icon, false);
            }
            // Set back to visible because a recycled row may come from an abstention row that hid
            // it.
            holder.setVisible(R.id.tv_number, true);
            holder.setBackgroundRes(R.id.tv_number, LoginManager.isCurrentUser(wkVoteUsers.to.uid) ? R.drawable.ico_seat_mer : R.drawable.ico_seat_other);
            holder.setText(R.id.tv_number, String.valueOf(wkVoteUsers.to.pos));
        }

        RecyclerView list = holder.getView(R.id.rlv_right);
        // A new layout manager and VoteHeadAdapter are made on every bind, replacing the recycled
        // row's adapter instead of reusing it, and then filled with this row's voters.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        final VoteHeadAdapter headAdapter = new VoteHeadAdapter(context);
        list.setAdapter(headAdapter);
        headAdapter.getDatas().addAll(wkVoteUsers.from);
        headAdapter.notifyDataSetChanged();
    }
}
