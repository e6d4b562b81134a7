/*
 * Feeds a horizontal banner of anchors that appears to loop without end. getItemCount reports
 * Integer.MAX_VALUE, and each bound position is folded onto the anchor list by modulo. Every
 * created view and every bind is also passed to the shared LoopHelper, with the bind call given
 * the position and that large count. Binding loads the room image with Glide, shows the viewer
 * count or an offline state, and makes the whole item open LiveRoomActivity for its anchor.
 * setAnchors only swaps the list, so the caller has to call notifyDataSetChanged afterwards.
 */
package com.sylera.ishow.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.view.wheels.LoopHelper;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    /**
     * One helper per adapter, shared by every view this adapter creates and binds.
     */
    private LoopHelper loopHelper = new LoopHelper();
    private List<HomeAnchor> anchors;
    private Context context;

    public BannerAdapter(Context context, List<HomeAnchor> data) {
        this.context = context;
        anchors = data;
    }

    public void setAnchors(List<HomeAnchor> anchors) {
        this.anchors = anchors;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_recommand_banner, parent, false);
        loopHelper.onCreateView(parent, convertView);
        return new BannerViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {

        // Runs before the empty check, so LoopHelper still sees each position when there is no
        // data to show.
        loopHelper.onBindView(holder.itemView, position, getItemCount());

        if (anchors.size() == 0) {
            return;
        }

        // Wraps the virtual position onto the real list: with 5 anchors, position 12 shows anchor
        // 12 % 5 = 2.
        final HomeAnchor anchor = anchors.get(position % anchors.size());
        Glide.with(context).load(anchor.room_img)
                .centerCrop().error(R.drawable.anchor_default).into(holder.avatarView);

        holder.recommendIcon.setVisibility(View.VISIBLE);
        holder.userNumView.setText(anchor.count + "人观看");
        // An online value of "0" overrides the count text set above with an empty string and shows
        // the offline icon instead of the live or phone mark.
        if (anchor.online.equals("0")) {
            holder.stateIcon.setImageResource(R.drawable.home_offline_icon);
            holder.userNumView.setText("");
        } else {
            holder.stateIcon.setImageResource(anchor.is_phone.equals("0") ?
                    R.drawable.home_online_icon : R.drawable.phone_mark);
        }
        holder.nameView.setText(anchor.nickname);
        // Replaced on every bind so a recycled view launches the anchor it currently shows.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomActivity.start(context, anchor, "view");
            }
        });
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


    /**
     * Looks up the item's child views once per holder, so later binds only set their content.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView recommendIcon;
        public TextView userNumView;
        public TextView nameView;
        public View rootView;
        public ImageView stateIcon;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            avatarView = (ImageView) rootView.findViewById(R.id.iv_home_avator);
            recommendIcon = (ImageView) rootView.findViewById(R.id.iv_recommand_icon);
            userNumView = (TextView) rootView.findViewById(R.id.tv_user_num);
            nameView = (TextView) rootView.findViewById(R.id.tv_avator_name);
            stateIcon = (ImageView) rootView.findViewById(R.id.icon_state_anchor);
            this.rootView = rootView;
        }

        public View getRootView() {
            return rootView;
        }
    }
}
