/*
 * Lists a room's viewers, each row with an avatar, a nickname, a grade icon and a manager badge.
 * Viewers arrive through setViewers, or in batches through addViewers. A tap turns the tapped
 * ViewerBean into a new UserOptInfo carrying its nickname and user id, and passes that to the
 * OnWatcherClickListener from the constructor.
 */
package com.sylera.ishow.main.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.live.bean.ViewerBean;
import com.sylera.ishow.uitls.LevelResources;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WatcherAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ViewerBean> viewers;
    private OnWatcherClickListener listener;

    public WatcherAdapter(Context context, OnWatcherClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null batch is ignored. The first batch becomes the stored list by reference and later
     * batches are appended into it, so the first caller's list grows too; notify afterwards.
     */
    public void addViewers(List<ViewerBean> list) {
        if (list != null) {
            if (viewers == null) {
                viewers = list;
            } else {
                viewers.addAll(list);
            }
        }
    }

    /**
     * Replaces the list outright, discarding appended batches; null gives zero rows.
     */
    public void setViewers(List<ViewerBean> list) {
        this.viewers = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((WatcherHolder) holder, position);
    }

    public WatcherHolder createHolder(ViewGroup parent, int viewType) {
        return new WatcherHolder(LayoutInflater.from(context).inflate(R.layout.item_watcher_solnotor, null, false));
    }

    public void bindHolder(WatcherHolder holder, int position) {
        ViewerBean bean = viewers.get(position);
        Glide.with(context).load(bean.getPhoto()).into(holder.icon);
        if (TextUtils.isEmpty(bean.getNickname())) {
            holder.nameText.setText("");
        } else {
            holder.nameText.setText(bean.getNickname());
        }
        // grade_out must be a decimal integer string, since Integer.valueOf throws on anything
        // else; the parsed number picks the icon through LevelResources.
        holder.gradeIcon.setImageResource(LevelResources.getGradeIcon(Integer.valueOf(bean.getGrade_out())));

        // Only "1" shows the badge; other values use INVISIBLE, which unlike GONE keeps the
        // badge's space.
        if (bean.getManager().equals("1")) {
            holder.managerIcon.setVisibility(View.VISIBLE);
        } else {
            holder.managerIcon.setVisibility(View.INVISIBLE);

        }
        // The tag stores the position at bind time, and on a tap the click code looks up the bean
        // in viewers at that index.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                ViewerBean bean = viewers.get(position);
                // Only nickname and id are set on the new UserOptInfo.
                UserOptInfo info = new UserOptInfo();
                info.setNickname(bean.getNickname());
                info.setId(bean.getUser_id());

                if (listener != null) {
                    listener.onViewerClick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (viewers != null && viewers.size() > 0) {
            return viewers.size();
        } else {
            return 0;
        }
    }


    public class WatcherHolder extends RecyclerView.ViewHolder {
        CircleImageView icon;
        ImageView gradeIcon;
        ImageView managerIcon;
        TextView nameText;

        public WatcherHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.watcher_icon);
            gradeIcon = (ImageView) itemView.findViewById(R.id.watcher_grade);
            managerIcon = (ImageView) itemView.findViewById(R.id.watcher_manager);
            nameText = (TextView) itemView.findViewById(R.id.watcher_name);
        }

    }

    public interface OnWatcherClickListener {
        void onViewerClick(UserOptInfo info);
    }

}
