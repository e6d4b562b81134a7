/*
 * Shows a notice that the player's credit score has dropped and play is banned until an expiry
 * time, with the text built from the Credit given to setData. getView inflates the layout and
 * binds the views. Both clickable views close the dialog, and the underlined link then opens
 * CreditActivity with the stored Credit, so setData has to run before that link is tapped.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.Credit;
import com.quanenix.play.ui.activity.CreditActivity;
import com.quanenix.play.utils.SpanTextBuilder;

public class CreditLackDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_link)
    TextView mTvLink;

    private Context mContext;
    private Credit mCredit;

    public CreditLackDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // Neither an outside tap nor the back key closes it, so the close icon and the link are
        // the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // setFlags replaces every existing paint flag with just the underline, which is why
        // anti-aliasing is switched back on in the next line.
        mTvLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mTvLink.getPaint().setAntiAlias(true);//抗锯齿

    }


    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_credit_lack, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_close, R.id.tv_link})
    public void onClick(View view) {
        // Both views dismiss first; only the link then goes on to open another screen.
        dismiss();
        switch (view.getId()) {
            case R.id.iv_close:
                break;
            case R.id.tv_link:
                CreditActivity.start(mContext, mCredit);
                break;
        }
    }


    public void setData(Credit credit) {
        mCredit = credit;
        int fen = credit.getFen();
        String expire = credit.getExpire();
        // The segments join in order: the fixed lead-in, the score number, then the ban text with
        // the expiry appended.
        SpanTextBuilder builder = SpanTextBuilder.create()
                .appendColorHex("由于您在最近的游戏中，信誉积分已扣至", "")
                .appendColorHex(fen + "", "")
                .appendColorHex("现已被禁止游戏至" + expire, "");
        mTvDesc.setText(builder.getBuilder());
    }

}
