/*
 * Shows a fixed menu of actions for one user, each row an icon and a label taken by position from
 * two parallel arrays. The user's UserOptInfo is fixed at construction. A tap calls the inherited
 * callback with the row position and that same object, so the receiver tells actions apart only by
 * position.
 */
package com.sylera.ishow.main.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.base.CallbackAdapter;
import com.sylera.ishow.main.live.bean.UserOptInfo;

//用户弹出选择框操作
public class UserOptAdapter extends CallbackAdapter {
    private Context context;
    private final LayoutInflater inflater;
    private UserOptInfo optInfo;

    public UserOptAdapter(Context context,UserOptInfo optInfo) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.optInfo = optInfo;
    }

    /**
     * An inner class, so its click code reads the enclosing adapter's callback and optInfo.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_opt_icon)
        ImageView ivOptIcon;
        @BindView(R.id.tv_opt_name)
        TextView tvOptName;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        // The position comes from the tag that bindHolder sets, so bindHolder must
                        // have run before a tap; unboxing a missing tag would throw.
                        final int position = (int) llRoot.getTag();
                        callback.onAction(position,optInfo);

                    }
                }
            });
        }
    }

    /**
     * Index i here pairs with index i in optNames; for example, position 3 gives the kick drawable
     * and the label "踢出房间". Both arrays hold 8 entries and must keep the same length and order,
     * since getItemCount uses only optNames.
     */
    private int[] iconResIds = new int[]{
            R.drawable.solnotor_live_gift,
            R.drawable.solnotor_chat_public,
            R.drawable.solnotor_chat_private,
            R.drawable.solnotor_live_kick,
            R.drawable.solnotor_live_setmanager,
            R.drawable.solnotor_live_unsetmanager,
            R.drawable.solnotor_live_prohibit,
            R.drawable.solnotor_live_unban,

    };
    private String[] optNames = new String[]{"送礼", "公开聊天", "悄悄聊天", "踢出房间", "设为管理", "取消管理", "禁言", "解除禁言"};

    public Holder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_opt_solnotor, parent, false);
        return new Holder(view);
    }

    public void bindHolder(Holder holder, int position) {
        holder.ivOptIcon.setImageResource(iconResIds[position]);
        holder.tvOptName.setText(optNames[position]);
        holder.llRoot.setTag(position);
    }

    @Override
    public int getItemCount() {
        return optNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
