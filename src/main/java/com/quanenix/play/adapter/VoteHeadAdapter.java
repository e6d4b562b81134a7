/*
 * Binds one small avatar per WKGameUser for a vote list: the image loaded from the user's head
 * URL, plus a seat number on a badge that differs for the logged-in user.
 */
package com.quanenix.play.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.utils.LoginManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoteHeadAdapter extends CommonListAdapter {
    private Context context;

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        bindVoteHead(holder, (WKGameUser) o, position);
    }

    public VoteHeadAdapter(Context ctx) {
        super(ctx, R.layout.layout_vote_head);
        context = ctx;
    }

    protected void bindVoteHead(ViewHolder holder, WKGameUser wkGameUser, int position) {
        CircleImageView headView = holder.getView(R.id.civ_head);
        headView.setDrawingCacheEnabled(true);
        Glide.with(context).load(wkGameUser.head).into(headView);
        // LoginManager.isCurrentUser picks the badge, ico_seat_mer for the current user's uid and
        // ico_seat_other for anyone else; the text is the seat pos.
        holder.setBackgroundRes(R.id.tv_number, LoginManager.isCurrentUser(wkGameUser.uid) ? R.drawable.ico_seat_mer : R.drawable.ico_seat_other);
        holder.setText(R.id.tv_number, String.valueOf(wkGameUser.pos));
    }
}
