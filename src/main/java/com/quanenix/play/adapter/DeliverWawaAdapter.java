/*
 * Binds each DeliverWawaInfo into a RecyclerView row: name, image, a date line and a status text,
 * with the layout picked by the numeric status. Statuses 4 and 5 show the update time and put the
 * status name in tv_desc, hiding the send action and arrow. Every other status shows the creation
 * time and puts the status name on the tv_send_wawa action with its arrow.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.DeliverWawaInfo;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class DeliverWawaAdapter extends CommonAdapter {

    private Context context;
    private OnWawaSendListener listener;

    @Override
    protected void convert(ViewHolder holder, Object wawa, int position) {
        // The base adapter is untyped, so every item is cast here and the data list must hold only
        // DeliverWawaInfo.
        bindWawa(holder, (DeliverWawaInfo) wawa, position);
    }

    public DeliverWawaAdapter(Context context, int layoutId, List<DeliverWawaInfo> datas, OnWawaSendListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    protected void bindWawa(ViewHolder holder, final DeliverWawaInfo wawa, int position) {
        final int status = wawa.getStatus();
        holder.setText(R.id.tv_wawa_name, wawa.getName());
        Glide.with(context).load(wawa.getImg()).into((ImageView) holder.getView(R.id.iv_wawa_pic));

        // Both branches set all three visibilities because a recycled row may carry any of them
        // from a previous binding.
        if (status == 4 || status == 5) {
            holder.setText(R.id.tv_catch_wawa, "兑换时间：" + wawa.getUpdated_at());
            holder.setText(R.id.tv_desc, wawa.getStatus_name());
            holder.setVisible(R.id.tv_desc, true);
            holder.setVisible(R.id.tv_send_wawa, false);
            holder.setVisible(R.id.iv_arrow, false);
        } else {
            holder.setText(R.id.tv_catch_wawa, "获得时间：" + wawa.getCreated_at());
            holder.setText(R.id.tv_send_wawa, wawa.getStatus_name());
            holder.setVisible(R.id.tv_desc, false);
            holder.setVisible(R.id.tv_send_wawa, true);
            holder.setVisible(R.id.iv_arrow, true);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // status is captured at bind time; only status 2 with a listener set reacts to a
                // tap, and all other taps do nothing.
                if (status == 2 && listener != null) {
                    listener.onWawaSend(wawa);
                }
            }
        });
    }

    public interface OnWawaSendListener {
        void onWawaSend(DeliverWawaInfo wawa);
    }

}
