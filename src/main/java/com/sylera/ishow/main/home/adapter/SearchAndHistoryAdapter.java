/*
 * Shows anchors found by search or history: avatar photo, nickname, room number, and a live or
 * not-live status line. setAnchors replaces the list and addAnchors extends it, each sending the
 * matching change notice. Each bind stores the row's position as a tag on its root layout. The
 * holder's single click listener reads that tag and passes the position and anchor to the callback
 * inherited from CallbackAdapter.
 */
package com.sylera.ishow.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.base.CallbackAdapter;
import com.sylera.ishow.main.home.bean.HomeAnchor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAndHistoryAdapter extends CallbackAdapter {
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Null until setAnchors is called; until then getItemCount reports 0.
     */
    private List<HomeAnchor> anchors;

    public SearchAndHistoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setAnchors(List<HomeAnchor> anchors) {
        this.anchors = anchors;
        notifyDataSetChanged();
    }

    public void addAnchors(List<HomeAnchor> anchors) {
        // Appends only once a list has been set and the argument is non-null; otherwise nothing
        // changes. The list given to setAnchors is itself extended.
        if (anchors != null && this.anchors != null) {
            this.anchors.addAll(anchors);
            // The start index is the old size: with 10 rows and 5 added, rows 10 to 14 are
            // reported as inserted.
            notifyItemRangeInserted(this.anchors.size() - anchors.size(), anchors.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public Holder inflateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_history_solnotor, null, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public void bindHolder(Holder holder, int position) {
        HomeAnchor anchor = anchors.get(position);
        Glide.with(context).load(anchor.photo).into(holder.civHead);
        holder.tvName.setText(anchor.nickname);
        holder.tvRoomNum.setText("房间号:" + anchor.room_id);
        // Integer.parseInt throws NumberFormatException on a non-numeric online value. Only 1
        // counts as live, and any other number shows not live.
        if(1 == Integer.parseInt(anchor.online)){
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.c_333333));
            holder.tvStatus.setText("正在直播>");
        }else{
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvStatus.setText("暂无直播>");
        }

        // Updated on each bind so the listener, set only once in the holder, follows the row's
        // current position.
        holder.rlRoot.setTag(position);
    }

    @Override
    public int getItemCount() {
        return anchors == null ? 0 : anchors.size();
    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_room_num)
        TextView tvRoomNum;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag comes from bindHolder, and the anchor is looked up in the list as it
                    // stands at click time.
                    int position = (int) rlRoot.getTag();
                    HomeAnchor anchor = anchors.get(position);
                    // Clicks are ignored when no callback has been set.
                    if (callback != null) {
                        callback.onAction(position, anchor);
                    }

                }
            });
        }
    }


}
