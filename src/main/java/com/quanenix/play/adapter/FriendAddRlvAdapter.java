/*
 * RecyclerView adapter that lists UserModel entries as item_msg_tab rows. Each row shows nickname
 * and avatar, with the time, description and red-dot views hidden. onCreateViewHolder and
 * onBindViewHolder delegate to the public inflateViewHolder and bindViewHolder. setUsers only
 * stores the list reference and does not notify the adapter, so callers must trigger a refresh
 * themselves.
 */
package com.quanenix.play.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendAddRlvAdapter extends RecyclerView.Adapter {

    private List<UserModel> users;

    /**
     * Captured from the parent on every inflate and used by Glide in bindViewHolder, so binding
     * relies on at least one inflate having run first.
     */
    private Context context;
    private Activity activity;


    public FriendAddRlvAdapter(Activity activity) {
        this.activity = activity;
    }

    private RecyclerView.ViewHolder lastBoundHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_msg_tab, parent, false);
        return new ViewHolder(view);
    }

    public void setUsers(List<UserModel> users) {
        this.users = users;
    }

    /**
     * Rows alternate background by position: even positions get color_white and odd ones
     * color_edf0f2. For example, position 3 gets color_edf0f2.
     */
    public void bindViewHolder(ViewHolder holder, final int position) {
        lastBoundHolder = holder;
        // These three views are hidden on every bind, so a recycled row never shows them.
        holder.tvTime.setVisibility(View.GONE);
        holder.tvDesc.setVisibility(View.GONE);
        holder.ivRedPoint.setVisibility(View.GONE);
        holder.tvNickname.setText(users.get(position).getNickname());
        Glide.with(context).load(users.get(position).getHead()).dontAnimate().into(holder.civHeader);
        users.get(position).getIs_friend();
        if (position % 2 == 0) {
            holder.rlItem.setBackgroundResource(R.color.color_white);
        } else {
            holder.rlItem.setBackgroundResource(R.color.color_edf0f2);
        }
        // A click listener is attached only if one is set at bind time. A listener set later
        // reaches a row only after it is bound again. The reported position is the one captured at
        // bind.
        if (onItemClickListener != null) {
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setUsers.
        return users == null ? 0 : users.size();
    }

    public OnFriendItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnFriendItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnFriendItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_item)
        public TextView tvNickname;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.iv_red_point)
        public ImageView ivRedPoint;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.iv_entery)
        public ImageView ivFriendStatus;
        @BindView(R.id.civ_header)
        public CircleImageView civHeader;
        @BindView(R.id.fl_entry)
        public FrameLayout flAddFriend;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * ButterKnife fills all eight fields here, so they are usable as soon as the holder
         * exists.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
