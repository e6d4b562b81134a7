/*
 * Shows a marquee title banner that slides in from the right, stays for a given number of seconds
 * and slides out. Tapping the scrolling text offers to move the user into the anchor's live room.
 * playTitleAnimation starts a 1 s slide-in and schedules the slide-out after the given seconds,
 * and then clears the animating flag and calls the end listener. The Context must be a
 * LiveRoomActivity because several places cast it. setmAnchor must precede a tap, since the dialog
 * title reads the anchor's nickname.
 */
package com.sylera.ishow.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.socket.ChatSocketManager;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ScreenUtils;

public class WorldTitleView extends RelativeLayout {
    private Context context;
    private ImageView giftIcon;
    private MarqueTextView marqueeText;
    private RelativeLayout rootLayout;
    /**
     * Created with the constructing thread's looper; it holds only the pending slide-out.
     */
    private Handler handler = new Handler();
    private HomeAnchor anchor;
    /**
     * Captured at tap time, so a later setmAnchor while the dialog is open does not change which
     * room confirm opens.
     */
    private HomeAnchor pendingAnchor;
    private TextView timeText;

    private boolean animating;

    public WorldTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WorldTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_world_title_solnotor, this);

        marqueeText = (MarqueTextView) findViewById(R.id.tv_world_gift);
        // A marquee-ellipsized TextView scrolls only while selected or focused, so it is selected
        // as soon as it is found.
        marqueeText.setSelected(true);
        giftIcon = (ImageView)findViewById(R.id.iv_world_gift);
        timeText = (TextView) findViewById(R.id.tv_time_release);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        // The scrolling text is the tap target here, not the icon; setIvClick toggles its
        // clickability.
        marqueeText.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                WorldTitleView.this.pendingAnchor = WorldTitleView.this.anchor;
                showEnterRoomDialog();
            }
        });
    }

    public void setIvClick(boolean clickable){
        marqueeText.setClickable(clickable);
    }
    /**
     * Keeps the raw HTML string passed to setTvText, before it is parsed for display.
     */
    private String tvText;
    public void setTvText(String str){
        this.tvText = str;
        marqueeText.setText(Html.fromHtml(str));
    }
    public String getTvText() {
        return tvText;
    }
    public void setTime(String time) {
        // Re-selects and focuses the text if selection was lost, which restarts the marquee when a
        // new time arrives.
        if(!marqueeText.isSelected()){
            marqueeText.setSelected(true);
            marqueeText.requestFocus();
        }
        timeText.setText(time);
    }

    public void setmAnchor(HomeAnchor anchor){
        this.anchor = anchor;
    }

    private void showEnterRoomDialog() {
        // The cast throws unless this view was created with a LiveRoomActivity context.
        CommonDialog2.Builder builder = new CommonDialog2.Builder((LiveRoomActivity) context);
        builder.setTitle("即将进入"+anchor.nickname+"的直播间");
        builder.setMessage("提示");
        builder.setCancel("取消", new CommonDialog2.ButtonClickListener() {

            @Override
            public void onClick(View v, Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setConfirm("确定", new CommonDialog2.ButtonClickListener() {

            @Override
            public void onClick(View v, Dialog dialog) {
                // Order of steps: the chat socket is disconnected, a flag is stored under the
                // preference key, the current room activity finishes, and a room is then started
                // for the anchor captured at tap time.
                ChatSocketManager.getInstance().disconnect();
                PreferenceUtils.putString("wx_WORLD_GIFT_SCOKET_CLOSED", "wx_WORLD_GIFT_SCOKET_CLOSED");
                ((LiveRoomActivity)context).finish();
                LiveRoomActivity.start(context, pendingAnchor, "view", false);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * time is a whole number of seconds as text. For example, "10" delays the slide-out by 10000
     * ms, and a non-numeric or null value throws NumberFormatException at the postDelayed call,
     * after the slide-in has started.
     */
    public void playTitleAnimation(String time){
        animating = true;
        // Clearing pending callbacks means a new play cancels the earlier slide-out, and that
        // earlier play's end callback never fires.
        handler.removeCallbacksAndMessages(null);
        setVisibility(View.VISIBLE);
        marqueeText.setVisibility(View.GONE);
        // Enters from one screen width to the right over 1 s.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rootLayout, TRANSLATION_X, new float[]{ScreenUtils.getScreenWidth(context), 0});
        animator2.setDuration(1 * 1000);
        animator2.start();
        marqueeText.setVisibility(View.VISIBLE);
        final ObjectAnimator animator3 = ObjectAnimator.ofFloat(rootLayout, TRANSLATION_X, new float[]{0, -ScreenUtils.getScreenWidth(context)});
        animator3.setDuration(1 * 1000);
        // animating turns false as the 1 s slide-out begins, not when it ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator3.start();
                animating = false;
                if (animEndListener != null)
                    animEndListener.onAnimEnd();
            }
        }, Long.parseLong(time)*1000L);
    }

    public interface OnAnimEndListener{
        void onAnimEnd();
    }

    private OnAnimEndListener animEndListener;
    public void setGiftAnimalEndListener(OnAnimEndListener l){
        this.animEndListener = l;
    }
}
