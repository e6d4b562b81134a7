/*
 * Shows a full-screen reward dialog whose amount, button text and title are set by callers, while
 * coins and stars fall across the root layout. The constructor sizes the window and schedules
 * twenty drops. Each drop adds an image at a random horizontal offset, grows it in, lets it fall
 * the root's height and removes it when the fall stops. The again button dismisses the dialog and
 * then calls the one registered listener.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;

import java.util.Random;

/**
 * 领取佣金的弹窗
 */

public class ObtainCommissionDialog extends BaseDialog {
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_again_get)
    Button mBtnAgainGet;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    private Context mContext;
    private onClickListener mListener;
    /**
     * Shared source for drop delays, image choice and horizontal offsets.
     */
    private Random mRandom=new Random();

    public ObtainCommissionDialog(Context context) {
        super(context);
        mContext=context;

        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().height = ScreenUtils.screenHeight;
        // mRlRoot is set only by the binding in getView(), so getView() must have run during the
        // super constructor before this call.
        addGoldAnim(20);
    }

    /**
     * Each of the size drops gets its own delay from 0 to 2999 ms, so with 20 drops they arrive
     * spread over about three seconds rather than all at once.
     */
    private void addGoldAnim(int size) {
        // Posted on the root, so the delays start once the dialog is shown and laid out.
        for (int i = 0; i < size; i++) {
            mRlRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addGold();
                }
            }, mRandom.nextInt(3000));
        }
    }

    /**
     * Coin 01 is listed twice, so a drop is a coin half the time and each star a quarter of the
     * time.
     */
    private int[] goldRes={R.drawable.yongjin_coin_01,R.drawable.yongjin_coin_01,R.drawable.yongjin_star_01,R.drawable.yongjin_star_02};
    private void addGold() {
        final ImageView imageView=new ImageView(mContext);
        imageView.setImageResource(goldRes[mRandom.nextInt(goldRes.length)]);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        int width = mRlRoot.getWidth();
        int height = mRlRoot.getHeight();
        // nextInt(width) gives 0 to width-1 and throws if width is 0, so the root must have a size
        // when a drop runs; for example, width 1080 puts the image's left edge anywhere from 0 to
        // 1079.
        params.leftMargin=mRandom.nextInt(width);
        mRlRoot.addView(imageView,params);
        ViewAnimator.animate(imageView).scale(0, 1f).duration(200l).interpolator(new AccelerateInterpolator()).start();
        // The fall runs for 2000 ms from the top down by the root's height, and the stop callback
        // removes the image so finished drops do not pile up in the root.
        ViewAnimator.animate(imageView).translationY(new float[]{0,height}).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                mRlRoot.removeView(imageView);
            }
        }).interpolator(new AccelerateInterpolator()).duration(2000l).start();
    }

    public void setMoney(String money){
        // Only the amount is enlarged, to 32dp through appendSize, and the result replaces
        // whatever text the view had.
        SpannableStringBuilder stringBuilder= SpanTextBuilder.create().appendColor("", ScreenUtils.dpToPx(getContext(),22)).appendSize(money, ScreenUtils.dpToPx(getContext(),32)).getBuilder();
        mTvMoney.setText(stringBuilder);
    }

    /**
     * @param money
     * @param buttonText 如果为空，则为默认
     * @param title 如果为空，则默认
     */
    public void setMoney(String money,String buttonText,String title){
        setMoney(money);
        if (!TextUtils.isEmpty(buttonText)){
            mBtnAgainGet.setText(buttonText);
        }
        if (!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
        }
    }

    @Override
    public View getView() {
        View view=getLayoutInflater().inflate(R.layout.dialog_commission,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.btn_again_get)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_again_get:
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing; with no listener the button only closes it.
                dismiss();
                if (mListener!=null){
                    mListener.onClick();
                }
                break;
        }
    }

    public interface onClickListener{
        void onClick();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnClickListener(onClickListener listener){
        mListener=listener;
    }
}
