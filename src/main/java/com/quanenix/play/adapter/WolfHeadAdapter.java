/*
 * Binds end-of-game player tiles for WKGameUser, each showing an avatar, a seat badge for the
 * current user or others, a role icon, a dead or offline state icon and a nickname. For dead
 * players the avatar and role icon share a zero-saturation filter that draws them in grey.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.ui.view.werewolf.WWUserLayout;
import com.quanenix.play.utils.LoginManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class WolfHeadAdapter extends CommonListAdapter {
    private Context context;

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        bindWolfHead(holder, (WKGameUser) o, position);
    }

    public WolfHeadAdapter(Context ctx) {
        super(ctx, R.layout.layout_wolf_head);
        context = ctx;
    }

    protected void bindWolfHead(ViewHolder holder, WKGameUser wkGameUser, int position) {
        CircleImageView headView = holder.getView(R.id.civ_head);
        headView.setDrawingCacheEnabled(true);
        Glide.with(context).load(wkGameUser.head).into(headView);
        holder.setBackgroundRes(R.id.tv_number, LoginManager.isCurrentUser(wkGameUser.uid) ? R.drawable.ico_seat_mer : R.drawable.ico_seat_other);
        holder.setText(R.id.tv_number, String.valueOf(wkGameUser.pos));
        ImageView roleView = holder.getView(R.id.iv_role_end);
        if (wkGameUser.is_dead == 1) {
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 turns the images grey; the else branch clears the filter so a recycled
            // tile for a living player is not left grey.
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            headView.setColorFilter(filter);
            roleView.setColorFilter(filter);
        } else {
            headView.clearColorFilter();
            roleView.clearColorFilter();
        }
        // role is 1-based into mRoleDrawables; role 0 leaves the current image of the view
        // untouched.
        if (wkGameUser.role != 0) {
            holder.setImageResource(R.id.iv_role_end, WWUserLayout.mRoleDrawables[wkGameUser.role - 1]);
        }
        ImageView state = holder.getView(R.id.iv_state);
        // Dead takes priority over offline, so a player who is both shows only the dead icon.
        if (wkGameUser.is_dead == 1) {
            state.setVisibility(View.VISIBLE);
            state.setImageResource(R.drawable.ico_dead);
        } else if (wkGameUser.offline == 1) {
            state.setVisibility(View.VISIBLE);
            state.setImageResource(R.drawable.ico_offline);
        } else {
            state.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_nickname, wkGameUser.nickname);
    }
}
