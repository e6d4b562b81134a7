/*
 * Friend list with a header slot at adapter position 0 followed by one row per UserModel, so the
 * data index is the adapter position minus one. Position 0 reports view type 2 and uses the view
 * given to setHeaderView; the other positions inflate item_friend_tab. Rows show online state and,
 * for users in a room, a room link that posts event 12 with the room id unless hideGame is set.
 * Tapping the avatar opens the profile using a data index stored in the row's tag, while tapping
 * the row passes the raw adapter position to the listener.
 */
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
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.EventBusHelper;

import java.util.List;

public class FriendTabHeadRlvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    public List<UserModel> users;
    public View headView;
    /**
     * When true, users in a room still get the in-room state text, but the room link is hidden.
     */
    private boolean hideGame = false;

    public FriendTabHeadRlvAdapter(boolean hideGame) {
        this.hideGame = hideGame;
    }

    public FriendTabHeadRlvAdapter() {
        this(false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // If headView is null, position 0 gets an ordinary inflated row. onBindViewHolder returns
        // early for type 2, so that row stays unfilled.
        if (viewType == 2 && headView != null) {
            return new MyViewHolder(headView);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_tab, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position 0 is the header slot and has no user data.
        int viewType = getItemViewType(position);
        if (viewType == 2) {
            return;
        }
        final MyViewHolder vh = (MyViewHolder) holder;
        // Uses the holder's layout position, which RecyclerView may report differently from
        // position while a layout is pending. The result goes into the row tag for the avatar
        // click.
        int diatancePosition = getDataPosition(vh);
        // Example: adapter position 3 shows users.get(2).
        final UserModel model = users.get(position - 1);
        // An online value of 0 selects the offline styling: grey background, grey text and no room
        // link.
        if (model.getOnline() == 0) {
            vh.rlItem.setBackgroundResource(R.color.color_edf0f2);
            vh.tvNickName.setTextColor(context.getResources().getColor(R.color.color_999999));
            vh.tvState.setText("离线");
            vh.tvState.setTextColor(context.getResources().getColor(R.color.color_999999));
            vh.tvGame.setVisibility(View.GONE);
        } else {
            vh.rlItem.setBackgroundResource(R.color.color_white);
            vh.tvNickName.setTextColor(context.getResources().getColor(R.color.color_333333));
            // A room id of 0 means the user is online but not in a room.
            final int roomId = model.getPlaying_room_id();
            if (roomId != 0) {
                vh.tvState.setText("游戏中");
                vh.tvGame.setVisibility(View.VISIBLE);
                if (!hideGame) {
                    // Text is the room id, the room suffix, the game name and ">"; for example,
                    // room 15 starts with "15".
                    vh.tvGame.setText(roomId + "房 " + model.getPlaying_game_name() + ">");
                    vh.tvGame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Event code 12 carries the room id as a string.
                            EventBusHelper.post(12, String.valueOf(roomId));
                        }
                    });
                } else {
                    vh.tvGame.setVisibility(View.GONE);
                }
            } else {
                vh.tvState.setText("在线");
                vh.tvGame.setVisibility(View.GONE);
            }
            // Both the in-room and the plain online states use color_f4b81d.
            vh.tvState.setTextColor(context.getResources().getColor(R.color.color_f4b81d));
        }
        vh.tvNickName.setText(model.getNickname());
        // An empty head_bg selects the plain avatar; otherwise the avatar is drawn with the
        // head_bg frame.
        if (TextUtils.isEmpty(model.getHead_bg())) {
            vh.civHeader.setHeadAndWidget(false, model.getHead());
        } else {
            vh.civHeader.setHeadAndWidget(true, model.getHead(), model.getHead_bg());
        }
        vh.tvWzID.setText("ID:" + model.getId());
        // The tag holds the data index read by the avatar click in MyViewHolder.
        vh.rlItem.setTag(diatancePosition);
        // Attached only if a listener is set at bind time. It reports the adapter position
        // including the header offset, so the first user reports 1.
        if (onItemClickListener != null) {
            vh.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always counts one extra slot for the header, even when users is null or no header view
        // is set.
        return users != null ? 1 + users.size() : 1;
    }

    public int getDataPosition(MyViewHolder viewHolder) {
        // Example: layout position 1, the first user row, gives data index 0.
        int position = viewHolder.getLayoutPosition();
        return position - 1;
    }

    public void setHeaderView(View view) {
        headView = view;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.tv_nickname)
        public TextView tvNickName;
        @BindView(R.id.civ_header)
        public WidgetHeadView civHeader;
        @BindView(R.id.tv_wanzi_id)
        public TextView tvWzID;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.tv_game)
        public TextView tvGame;

        public MyViewHolder(View view) {
            super(view);
            // The header view has none of the row's views, so binding and the avatar listener are
            // skipped. The check compares against headView as it is when the holder is built.
            if (view == headView)
                return;
            ButterKnife.bind(this, view);
            civHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Relies on onBindViewHolder having stored the data index in the tag. The
                    // index is already reduced by one, so it indexes users directly.
                    int position = (int) rlItem.getTag();
                    // context is the adapter's field, set by the latest onCreateViewHolder.
                    UserInfoActivity.startUserInfo(context, String.valueOf(users.get(position).getId()));
                }
            });
        }
    }

    public OnHeadItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnHeadItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 2; every other position is type 1.
        return position == 0 ? 2 : 1;
    }

    public interface OnHeadItemClickListener {
        void onItemClick(int position);
    }

    public void setUsers(List<UserModel> users) {
        this.users = users;
    }
}
