/*
 * Shows a world-gift banner that slides in from the right, slides its text across and slides out
 * again. Tapping the gift icon offers to move the user into the anchor's live room.
 * playGiftAnimation starts a 1 s slide-in and a 4 s text slide, then after 7.5 s starts the
 * slide-out, clears the animating flag and calls the end listener, which lets callers use
 * isAnimating to queue banners. The Context must be a LiveRoomActivity because several places cast
 * it. setmAnchor must be called before the icon is tapped, since the dialog title reads the
 * anchor's nickname.
 */
package com.sylera.ishow.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

public class WorldGiftView extends RelativeLayout {
    private Context context;
    private ImageView giftIcon;
    private TextView giftText;
    private ImageView boxAnimalView;
    private RelativeLayout rootLayout;
    private AnimationDrawable boxAnimation;
    /**
     * Created with the constructing thread's looper, so the delayed slide-out runs on the UI
     * thread when the view is built there.
     */
    private Handler handler = new Handler();
    private HomeAnchor anchor;
    /**
     * Captured at tap time, so a later setmAnchor while the dialog is open does not change which
     * room the confirm button opens.
     */
    private HomeAnchor pendingAnchor;

    private boolean animating;

    public WorldGiftView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WorldGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_world_gift_solnotor, this);

        giftText = (TextView) findViewById(R.id.tv_world_gift);
        giftIcon = (ImageView)findViewById(R.id.iv_world_gift);
        boxAnimalView = (ImageView) findViewById(R.id.iv_box_animal);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        giftIcon.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                WorldGiftView.this.pendingAnchor = WorldGiftView.this.anchor;
                showEnterRoomDialog();
            }
        });

        // The view's background must be an AnimationDrawable or this cast throws. It is started
        // here and started again on each play.
        boxAnimation = (AnimationDrawable) boxAnimalView.getBackground();
        boxAnimation.start();
    }

    public void setIvClick(boolean clickable){
        giftIcon.setClickable(clickable);
    }
    public void setTvText(String str){
        giftText.setText(Html.fromHtml(str));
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

    public void playGiftAnimation(){
        animating = true;
        // Dropping pending callbacks means a new play cancels the earlier scheduled slide-out, and
        // the end callback for the interrupted play never fires.
        handler.removeCallbacksAndMessages(null);

        setVisibility(View.VISIBLE);
        giftText.setVisibility(View.GONE);

        // Starts one screen width to the right, so the banner enters from off-screen.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rootLayout, TRANSLATION_X, new float[]{ScreenUtils.getScreenWidth(context), 0});
        animator2.setDuration(1 * 1000);
        animator2.start();
        giftText.setVisibility(View.VISIBLE);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(giftText,
                TRANSLATION_X,new float[] { ScreenUtils.getScreenWidth(context) - ScreenUtils.getDensity((LiveRoomActivity) context) / 2.0f * 200.0f, 0 }
        );
        animator4.setDuration(4 * 1000);
        animator4.start();
        if (boxAnimation != null)
            boxAnimation.start();
        final ObjectAnimator animator3 = ObjectAnimator.ofFloat(rootLayout, TRANSLATION_X, new float[]{0, -ScreenUtils.getScreenWidth(context)});
        animator3.setDuration(1 * 1000);
        // Fires 7.5 s after the start. animating turns false as the 1 s slide-out begins, not when
        // it ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator3.start();
                animating = false;
                if (animEndListener != null)
                    animEndListener.onAnimEnd();
            }
        }, 7500L);
    }

    public boolean isAnimating() {
        return animating;
    }

    public interface OnAnimEndListener{
        void onAnimEnd();
    }

    private OnAnimEndListener animEndListener;
    public void setGiftAnimalEndListener(OnAnimEndListener l){
        this.animEndListener = l;
    }
}
