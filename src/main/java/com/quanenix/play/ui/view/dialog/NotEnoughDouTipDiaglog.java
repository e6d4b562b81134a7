/*
 * Shows a blocking notice with a close button, and the constructor sets a three-piece span into
 * the description view. Back presses and outside touches are turned off, so the close handler is
 * the exit this class wires. That handler dismisses the dialog and then finishes the activity it
 * was given.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.SpanTextBuilder;

public class NotEnoughDouTipDiaglog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    private View mBaseView;
    private Activity mActivity;

    public NotEnoughDouTipDiaglog(@NonNull Activity activity) {
        super(activity);
        mActivity=activity;
        // Views are looked up in the dialog's window, so the layout from getView() must already be
        // in place; setting the description below depends on mTvDesc being bound here.
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().height = activity.getResources().getDimensionPixelSize(R.dimen.px_650);
        SpannableStringBuilder stringBuilder = SpanTextBuilder.create()
                .appendColorHex("每喜欢一个人，需赠送对方", "")
                .appendColorHex("", "")
                .appendColorHex("以表心意，您已经没有丸子了哦，快去玩会游戏赚些丸子再来吧~", "").getBuilder();
        mTvDesc.setText(stringBuilder);
    }

    @Override
    public View getView() {
        mBaseView=getLayoutInflater().inflate(R.layout.dialog_not_enough_dou,null,false);
        return mBaseView;
    }

    @OnClick(R.id.iv_close)
    public void onCLick(View view){
        dismiss();
        // Finishing the host as well means closing this notice also leaves that screen; the null
        // check guards only the stored reference.
        if (mActivity!=null){
            mActivity.finish();
        }
    }
}
