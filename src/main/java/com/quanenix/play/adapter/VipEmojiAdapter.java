/*
 * Shows a set of animated VIP emoji. Each entry pairs an emoji code with a GIF resource id, and a
 * user can insert one only when the app's VIP face flag is 1. Binding decodes the GIF into the
 * row's image. A tap either builds a span and gives it to the listener, or shows a toast and an
 * alert that leads to the store. The alert is created the first time it is needed and then reused.
 */
package com.quanenix.play.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.interfs.EmojiClickListener;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.gif.EqualHeightSpan;
import com.quanenix.play.ui.view.gif.RefreshGifDrawable;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class VipEmojiAdapter extends CommonAdapter<Map.Entry<String, Object>> {

    private Context context;

    private EmojiClickListener listener;

    /**
     * Built on first use by showVipAlert and shown again on later taps rather than rebuilt.
     */
    private CustomAlert alertDialog;

    @Override
    protected void convert(ViewHolder holder, Map.Entry<String, Object> s, int position) {
        bindEmoji(holder, s, position);
    }

    public VipEmojiAdapter(Context context, int layoutid, List<Map.Entry<String, Object>> mList, EmojiClickListener listener) {
        super(context, layoutid, mList);
        this.context = context;
        this.listener = listener;
    }

    protected void bindEmoji(ViewHolder holder, final Map.Entry<String, Object> entry, int position) {
        try {
            // The entry value must be an Integer resource id, otherwise the cast throws
            // ClassCastException. If the GIF cannot be read, the IOException is printed and no new
            // image is set.
            holder.setImageDrawable(R.id.iv, new pl.droidsonroids.gif.GifDrawable(context.getResources(), (int) entry.getValue()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vipFlag =  QuaneNixApplication.getInstance().getVipFace();
                // Any flag value other than 1 counts as not unlocked.
                if (vipFlag!=1){
                    ToastUtils.showToast("您还未开通丸子表情，请到商城道具进行开通");
                    showVipAlert();
                }else{
                    try {
                        // A new drawable and span are made on each tap, so each inserted emoji has
                        // its own animation. The SpannableString carries the emoji code as its
                        // text, and the listener decides where the span is applied.
                        RefreshGifDrawable vipEmoticon = new RefreshGifDrawable(context.getResources(), (int) entry.getValue());
                        EqualHeightSpan vipSpan = new EqualHeightSpan(vipEmoticon);
                        String emojiCode = entry.getKey();
                        SpannableString spannableString = new SpannableString(emojiCode);
                        if (listener != null) {
                            listener.clickVipEmoji(spannableString, vipSpan);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void showVipAlert() {
        if (null == alertDialog) {
            alertDialog = CustomAlert.AlertBuilder.build(context)
                    .setMsg("您还未开通丸子表情，请到商城道具进行开通")
                    .setHasCancleBtn(true)
                    .sure("", new CustomAlert.OnAlertDialogClick() {
                        @Override
                        public void onClick(View v, Dialog dialog) {
                            dialog.dismiss();
                            // The dialog is dismissed before the store opens on tab 2.
                            WZStoreActivity.startWithTab(context, 2);
                        }
                    })
                    .create();
        }
        alertDialog.show();
    }
}
