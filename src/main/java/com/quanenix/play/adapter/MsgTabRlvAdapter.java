package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.ui.activity.FollowerListActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.HtmlTextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for the session list. Every row uses item_session, so viewType is never used to pick a
 * layout.
 */
public class MsgTabRlvAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Context context;
    private OnItemClickListener listener;

    /**
     * getSessions returns this same list, not a copy, and setSessions refills it in place.
     */
    public List<SessionLog> sessions = new ArrayList<>();

    /**
     * Session time strings are parsed with the full pattern and shown with the short one, which
     * drops the year and the seconds.
     */
    private SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM-dd HH:mm");


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder always returns a MsgViewHolder.
        bindSession((MsgViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public MsgTabRlvAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public MsgViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.item_session, parent, false);
        MsgViewHolder viewHolder = new MsgViewHolder(itemView);

        return viewHolder;
    }


    public void bindSession(MsgViewHolder vh, int position) {

        SessionLog session = sessions.get(position);
        vh.tvNickname.setText(session.getNickname());

        // An empty or null extra selects the plain avatar. Otherwise extra is passed along with
        // the avatar.
        if (TextUtils.isEmpty(session.getExtra())) {
            vh.civHead.setHeadAndWidget(false, session.getAvatar());
        } else {
            vh.civHead.setHeadAndWidget(true, session.getAvatar(), session.getExtra());
        }

        // With no last message, a fixed placeholder text is shown instead.
        if (!TextUtils.isEmpty(session.getLastMessage())) {
            setDescText(vh.tvDesc, session.getLastMessage());
        } else {
            vh.tvDesc.setText("约么");
        }

        // If the time does not match the full pattern, the exception is only logged and tvTime
        // keeps whatever text it had.
        Date date = null;
        try {
            date = fullTimeFormat.parse(session.getTime());
            String dateToStr = shortTimeFormat.format(date);
            vh.tvTime.setText(dateToStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        int numMsg = session.getUnreadCount();
        // Zero or negative counts hide the badge with INVISIBLE rather than GONE, so it still
        // takes its layout space.
        if (numMsg <= 0) {
            vh.tvNumMsg.setVisibility(View.INVISIBLE);
        } else {
            vh.tvNumMsg.setText(numMsg + "");
            vh.tvNumMsg.setVisibility(View.VISIBLE);
        }

        // All three click handlers read this tag back to find the session for the row.
        vh.rlRoot.setTag(position);
    }

    private void setDescText(TextView tvDesc, String desc) {
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setText("约么");
        }

        if (EmoticonSpans.containsGif(desc)) {
            tvDesc.setText(HtmlTextUtil.fromHtml(desc));
        } else {
            com.sunhapper.spedittool.util.GifTextUtil.setText(tvDesc, EmoticonSpans.parseEmoticons(context, desc));
        }
    }

    public void setSessions(List<SessionLog> sessions) {
        // A null or empty list is ignored and the current sessions stay shown, so this method
        // cannot clear the list.
        if (sessions == null || sessions.size() <= 0) {
            return;
        }
        this.sessions.clear();
        this.sessions.addAll(sessions);
        notifyDataSetChanged();
    }

    public List<SessionLog> getSessions() {
        return sessions;
    }

    /**
     * No notify call is made here, so the caller must refresh the view after removing.
     */
    public void removeSession(int position) {
        sessions.remove(position);
    }

    @Override
    public int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemLongClick also receives the position read from the row tag.
     */
    public interface OnItemClickListener {
        void onItemClick(Object item);

        void onItemLongClick(Object item, int position);
    }

    /**
     * 会话相关item
     */
    public class MsgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_header)
        WidgetHeadView civHead;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_nickname)
        TextView tvNickname;

        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.tv_num_msg)
        TextView tvNumMsg;

        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;


        public MsgViewHolder(View itemView) {
            super(itemView);
            // Views must be bound before the listeners below, because those listeners read rlRoot.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) rlRoot.getTag();
                    if (listener != null) {
                        listener.onItemClick(sessions.get(position));
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) rlRoot.getTag();
                    if (listener != null) {
                        listener.onItemLongClick(sessions.get(position), position);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

            civHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) rlRoot.getTag();
                    // A session whose fromId equals "3" opens the follower list instead of a user
                    // profile.
                    if (sessions.get(position).getFromId().equals("3")) {
                        FollowerListActivity.launch(context, 0);
                    } else {
                        UserInfoActivity.startUserInfo(context, sessions.get(position).getFromId());
                    }
                }
            });
        }
    }

}
