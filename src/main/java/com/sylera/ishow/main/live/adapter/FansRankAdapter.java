/*
 * Renders a fan ranking list in which each row shows a rank marker, an avatar, a nickname and a
 * dou value from a FransRankBean. onCreateViewHolder and onBindViewHolder delegate to the public
 * createHolder and bindHolder, and bindHolder hands the rank marker, the avatar and the click
 * wiring to bindRankView. A tap passes the row's bean to the OnFansRankClickListener given at
 * construction.
 */
package com.sylera.ishow.main.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.FransRankBean;
import com.sylera.ishow.uitls.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FansRankAdapter extends RecyclerView.Adapter {
    private List<FransRankBean> fansRankList;
    private Context context;
    private OnFansRankClickListener listener;

    public FansRankAdapter(Context context, List<FransRankBean> fansRankList, OnFansRankClickListener listener) {
        this.context = context;
        this.fansRankList = fansRankList;
        this.listener = listener;
    }

    /**
     * Replaces the list reference without notifying RecyclerView; call a notify method afterwards.
     */
    public void setFansRank(List<FransRankBean> fansRankList) {
        this.fansRankList = fansRankList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FansRankHolder) holder, position);
    }

    public FansRankHolder createHolder(ViewGroup parent, int viewType) {
        return new FansRankHolder(LayoutInflater.from(context).inflate(R.layout.item_fans_rank_solnotor, null, false));
    }

    /**
     * Only reached for positions below getItemCount, which is 0 for a null or empty list, so the
     * list is non-null here.
     */
    public void bindHolder(FansRankHolder holder, int position) {
        FransRankBean bean = fansRankList.get(position);
        bindRankView(position, holder, bean);
        Glide.with(context).load(CommonUtil.nullToEmpty(bean.getPhoto()));
        holder.nameText.setText(CommonUtil.nullToEmpty(bean.getNickname()));
        holder.dou.setText(CommonUtil.nullToEmpty(bean.getDou()));
    }

    private void bindRankView(int position, FansRankHolder holder, FransRankBean bean) {
        // Holders are recycled, so the medal background and the rank text are cleared first;
        // without this, a row reused from position 0 at position 7 would keep the first-place
        // medal beside its number.
        holder.rankNum.setBackgroundResource(0);
        holder.rankNum.setText("");
        // Position decides the marker, not the bean's rank: positions 0 to 2 get medal drawables
        // and no text, and from position 3 on the bean's rank string is shown, or empty text if it
        // is null.
        if (position == 0) {
            holder.rankNum.setBackgroundResource(R.drawable.solnotor_rank_one);
        } else if (position == 1) {
            holder.rankNum.setBackgroundResource(R.drawable.solnotor_rank_two);
        } else if (position == 2) {
            holder.rankNum.setBackgroundResource(R.drawable.solnotor_rank_three);
        } else {
            holder.rankNum.setText(CommonUtil.nullToEmpty(bean.getRank()));
        }
        Glide.with(context).load(bean.getPhoto()).into(holder.icon);

        // The bean rides on the row as its tag and the listener reads it back at click time, so
        // the click reports whatever bean the row was last bound to.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    FransRankBean bean = (FransRankBean) v.getTag();
                    listener.onFansRankClick(bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (fansRankList != null && fansRankList.size() > 0) {
            return fansRankList.size();
        } else {
            return 0;
        }
    }

    public interface OnFansRankClickListener {
        void onFansRankClick(FransRankBean bean);
    }

    public class FansRankHolder extends RecyclerView.ViewHolder {
        TextView rankNum;
        CircleImageView icon;
        TextView dou;
        TextView nameText;

        public FansRankHolder(View itemView) {
            super(itemView);
            rankNum = (TextView) itemView.findViewById(R.id.fan_rank_num);
            icon = (CircleImageView) itemView.findViewById(R.id.fan_rank_icon);
            dou = (TextView) itemView.findViewById(R.id.fan_rank_dou);
            nameText = (TextView) itemView.findViewById(R.id.fan_rank_name);
        }
    }
}
