/*
 * Lists a room's guards, each row showing an avatar, a nickname and up to two badges chosen from
 * the bean's king_level and god_level strings. The list is set with setGuards and the click
 * listener with setOnGuardClickListener; until a listener is set, taps do nothing. A tap reports
 * the tapped row's GuardBean.
 */
package com.sylera.ishow.main.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.GuardBean;
import com.sylera.ishow.uitls.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GuardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GuardBean> guards;
    private OnGuardClickListener listener;

    public GuardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given reference; a null or empty list gives zero rows, and the caller must notify
     * RecyclerView.
     */
    public void setGuards(List<GuardBean> guards) {
        this.guards = guards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the size attributes declared
        // on the layout root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gurad_solnotor, parent, false);
        return new GuardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuardBean bean = guards.get(position);
        GuardHolder guardHolder = (GuardHolder) holder;
        guardHolder.nameText.setText(CommonUtil.nullToEmpty(bean.getNickname()));
        Glide.with(context).load(bean.getPhoto()).into(guardHolder.icon);


        // Level "2" shows the full badge and "1" the mini badge. Any other value, including null
        // because the constant sits on the left of equals, hides the view with GONE so it takes no
        // space. For example, king_level "1" with god_level "0" shows only the king mini badge.
        if ("2".equals(bean.getKing_level())) {
            guardHolder.kingGrade.setVisibility(View.VISIBLE);
            guardHolder.kingGrade.setImageResource(R.drawable.solnotor_guard_red);
        } else if ("1".equals(bean.getKing_level())) {
            guardHolder.kingGrade.setVisibility(View.VISIBLE);
            guardHolder.kingGrade.setImageResource(R.drawable.solnotor_live_guard_redmini);
        } else {
            guardHolder.kingGrade.setVisibility(View.GONE);
        }

        // Same rule for the god badge, decided independently of the king badge.
        if ("2".equals(bean.getGod_level())) {
            guardHolder.godGrade.setVisibility(View.VISIBLE);
            guardHolder.godGrade.setImageResource(R.drawable.solnotor_guard_yellow);
        } else if ("1".equals(bean.getGod_level())) {
            guardHolder.godGrade.setVisibility(View.VISIBLE);
            guardHolder.godGrade.setImageResource(R.drawable.solnotor_live_guard_yellmini);
        } else {
            guardHolder.godGrade.setVisibility(View.GONE);
        }

        // The listener reads the bean back from the tag, so it reports the bean last bound to this
        // row.
        guardHolder.itemView.setTag(bean);
        guardHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    GuardBean bean = (GuardBean) v.getTag();
                    listener.onGuardClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (guards != null && guards.size() > 0) {
            return guards.size();
        } else {
            return 0;
        }
    }

    public class GuardHolder extends RecyclerView.ViewHolder {
        CircleImageView icon;
        ImageView godGrade;
        ImageView kingGrade;
        TextView nameText;

        public GuardHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.gurad_icon);
            godGrade = (ImageView) itemView.findViewById(R.id.guard_grade_god);
            kingGrade = (ImageView) itemView.findViewById(R.id.guard_grade_king);
            nameText = (TextView) itemView.findViewById(R.id.guard_name);
        }

    }

    public void setOnGuardClickListener(OnGuardClickListener listener) {
        this.listener = listener;
    }

    public interface OnGuardClickListener {
        void onGuardClick(GuardBean bean);
    }
}
