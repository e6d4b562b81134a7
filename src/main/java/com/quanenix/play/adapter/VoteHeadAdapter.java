package com.quanenix.play.adapter;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.utils.LoginManager;
import com.zhy.a.a.a.c;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Head cell for the nested grid in VoteResultAdapter rows, showing an avatar and seat number.
 */
public class VoteHeadAdapter extends CommonListAdapter {
    private Context context;

    @Override
    protected void convert(c holder, Object o, int position) {
        bindVoteHead(holder, (WKGameUser) o, position);
    }

    public VoteHeadAdapter(Context ctx) {
        super(ctx, R.layout.layout_vote_head);
        context = ctx;
    }

    protected void bindVoteHead(c holder, WKGameUser wkGameUser, int position) {
        CircleImageView headView = holder.a(R.id.civ_head);
        headView.setDrawingCacheEnabled(true);
        g_2.b(context).a(wkGameUser.head).a(headView);
        // The seat badge uses a different drawable for the logged-in user. pos is shown as given.
        holder.c(R.id.tv_number, LoginManager.isCurrentUser(wkGameUser.uid) ? R.drawable.ico_seat_mer : R.drawable.ico_seat_other);
        holder.a(R.id.tv_number, String.valueOf(wkGameUser.pos));
    }
}
