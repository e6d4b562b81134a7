/*
 * Binds each DoublePacketModel into a recycled list row: the amount with a smaller ￥ prefix, a
 * status colour and caption, a rise badge, a countdown, stacked friend avatars and two buttons.
 * The receive button picks its action by status: 1 opens the invite dialog, 2 asks for
 * confirmation first, and 3 calls the listener's onReceive at once. The double button always opens
 * the invite dialog. Both dialogs are built on first use and then shared by every row, so each row
 * refreshes their data before showing them. Each countdown view keeps one attach listener in a
 * tag, which restarts or stops it as the row enters or leaves the window.
 */
package com.quanenix.play.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.DoublePacketModel;
import com.quanenix.play.ui.view.CashInviteFriendsDialog;
import com.quanenix.play.ui.view.PileLayout;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DoublePacketAdapter extends CommonAdapter<DoublePacketModel> {

    private Context context;

    /**
     * May be null: each direct onReceive call checks it first, and the same reference is handed to
     * the shared invite dialog.
     */
    private DoublePacketListener listener;

    public DoublePacketAdapter(Context context, int layoutId, List<DoublePacketModel> datas, DoublePacketListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, DoublePacketModel item, int position) {
        bindView(holder, item, position);
    }

    private void bindView(ViewHolder holder, final DoublePacketModel model, int position) {
        // The ￥ sign is appended at sp2px(context, 16) and the number at default size, so getNum 5
        // gives "￥5" with a smaller sign.
        SpannableStringBuilder spannableStringBuilder = SpanTextBuilder.create().appendSize("￥", ScreenUtils.sp2px(context, 16)).append(String.valueOf(model.getNum())).getBuilder();
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        tvMoney.setText(spannableStringBuilder);
        // Status 1 uses the grey colour and statuses 2 and 3 use the orange one; only the caption
        // tells 2 and 3 apart.
        if (model.getStatus() == 1) {
            tvMoney.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.setText(R.id.tv_desc, "当前红包待激活");
        } else if (model.getStatus() == 2) {
            tvMoney.setTextColor(context.getResources().getColor(R.color.color_fb7e22));
            holder.setText(R.id.tv_desc, "当前红包可翻倍");
        } else if (model.getStatus() == 3) {
            tvMoney.setTextColor(context.getResources().getColor(R.color.color_fb7e22));
            holder.setText(R.id.tv_desc, "当前红包待领取");
        }
        // The badge is visible only when add_num is nonzero, but its text is set either way.
        holder.setVisible(R.id.tv_rise, (model.getAdd_num() != 0) ? true : false);
        holder.setText(R.id.tv_rise, "↑￥" + model.getAdd_num());
        // The normal background appears only for status 2; the click handler below still opens the
        // dialog for every status.
        holder.setBackgroundRes(R.id.btn_double, model.getStatus() == 2 ? R.drawable.lucky_btn_double_normal : R.drawable.lucky_btn_double_disabled);
        // exp_time is read as seconds left and converted to milliseconds, e.g. 90 gives now +
        // 90000; the end is fixed afresh on every bind.
        final long endTime = System.currentTimeMillis() + model.getExp_time()*1000;
        CountdownView cdTimeView = (CountdownView) holder.getView(R.id.cd_time_view);
        // Starts the countdown now, because the recycled view may already be attached and so would
        // not get an attach callback.
        updateCountdown(cdTimeView,endTime - System.currentTimeMillis());
        startCountdown(cdTimeView,endTime);
        List<String> headList = model.getHead_list();
        PileLayout pile = (PileLayout) holder.getView(R.id.pile);
        // A recycled pile still holds the previous row's avatars, so it is emptied before the new
        // heads are added.
        pile.removeAllViews();
        if (headList != null && headList.size() > 0) {
            for (int i = 0; i < headList.size(); i++) {
                // Inflated with attachToRoot false so the pile's layout params apply, while
                // addView does the attaching.
                CircleImageView cImg = (CircleImageView) LayoutInflater.from(context).inflate(R.layout.item_doubel_head, pile, false);
                Glide.with(context).load(headList.get(i)).into(cImg);
                pile.addView(cImg);
            }
            // The count shown is help_num, not the number of heads drawn.
            holder.setText(R.id.tv_num_friends, "等" + model.getHelp_num() + "位好友为你助力");
        }else {
            holder.setText(R.id.tv_num_friends, "很遗憾，暂未获得好友助力");
        }

        holder.setOnClickListener(R.id.btn_receive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getStatus() == 1){
                    showInviteDialog(model,endTime);
                }else if (model.getStatus() == 2){
                    showReceiveAlert(model.getPacket_id());
                }else if (model.getStatus() == 3){
                    if (listener!=null){
                        listener.onReceive(model.getPacket_id());
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.btn_double, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores status and passes this row's model and fixed end time.
                showInviteDialog(model,endTime);
            }
        });
    }

    private CustomAlert alertDialog;
    // the alert is reused, so the packet to receive is kept outside of its listener
    private int alertPacketId;
    /**
     * The first call casts context to Activity, so the adapter must be built with an Activity
     * context. The sure button sends alertPacketId to onReceive.
     */
    private void showReceiveAlert(final int packet_id) {
        alertPacketId = packet_id;
        if (alertDialog == null){
            alertDialog = CustomAlert.AlertBuilder.build((Activity) context).setMsg("当前红包可翻倍，放弃翻倍，立即领取").sure("立即领取", new CustomAlert.OnAlertDialogClick() {
                @Override
                public void onClick(View view, Dialog dialog) {
                    if (listener!=null){
                        listener.onReceive(alertPacketId);
                    }
                }
            }).cancle("我再看看").create();
        }
        alertDialog.show();
    }

    private CashInviteFriendsDialog inviteDialog;
    /**
     * The dialog is created once with the listener. setData runs before every show so it holds the
     * clicked row's model and end time.
     */
    private void showInviteDialog(DoublePacketModel model,long endTime) {
        if (inviteDialog == null){
            inviteDialog = new CashInviteFriendsDialog(context,listener);
        }
        inviteDialog.setData(model,endTime);
        inviteDialog.show();
    }

    /**
     * The tag keyed by cd_time_view holds the current listener so a rebind can remove it first.
     * Without that, a recycled view would gather listeners that restart it with stale end times.
     */
    public void startCountdown(final CountdownView countdownView,final long endTime) {
        Object oldListener = countdownView.getTag(R.id.cd_time_view);
        if (oldListener instanceof View.OnAttachStateChangeListener) {
            countdownView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldListener);
        }
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Remaining time is worked out again on each attach, so a row scrolled back after
                // its end shows zeros.
                updateCountdown(countdownView,endTime - System.currentTimeMillis());
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                countdownView.stop();
            }
        };
        countdownView.setTag(R.id.cd_time_view, attachListener);
        countdownView.addOnAttachStateChangeListener(attachListener);
    }

    /**
     * A positive time starts the view. Zero or less stops it and shows zeros, e.g. an end 300 ms
     * past gives -300.
     */
    public void updateCountdown(CountdownView countdownView, long time) {
        if (time > 0) {
            countdownView.start(time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

    /**
     * Carries the packet id to receive and the chosen share target of a doubling invite.
     */
    public interface DoublePacketListener {
        /**
         * Called with the packet id from a status 3 click or from the confirm alert's sure button.
         */
        void onReceive(int packet_id);
        /**
         * Never called in this adapter; the listener is handed to CashInviteFriendsDialog.
         */
        void onInvite(boolean isTimeline, DoublePacketModel model);
    }
}
