/*
 * Shows an idiom's pinyin and word together with its meaning, source and example. Each of the
 * three texts goes in its own view behind a bracketed label. setTxt hides any view whose text is
 * null or empty, so missing entries leave no empty label. The layout comes from getView, and the
 * views are bound in the constructor, so setData works only on a fully constructed dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomInfo;
import com.quanenix.play.ui.view.IdiomView;

public class IdiomMeansDialog extends BaseDialog {

    @BindView(R.id.idiom_view)
    IdiomView mIdiomView;
    @BindView(R.id.tv_mean)
    TextView mTvMean;
    @BindView(R.id.tv_src)
    TextView mTvSrc;
    @BindView(R.id.tv_example)
    TextView mTvExample;
    @BindView(R.id.btn_close)
    Button mBtnClose;

    public IdiomMeansDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_idiom_means, null);
    }


    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }

    public void setData(IdiomInfo info){
        // Unlike the answer dialog, the last character is not shown folded here.
        mIdiomView.setLastFoldText(false);
        mIdiomView.setText(info.getPinyin(),info.getWord());
        setTxt(mTvMean,info.getMean(),"【解释】:");
        setTxt(mTvSrc,info.getSource(),"【出处】:");
        // Every "~" in the example is replaced by the idiom word, e.g. "A ~ B" with word W becomes
        // "A W B"; a null example stays null and its view is hidden.
        setTxt(mTvExample,info.getExample() == null ? null : info.getExample().replace("~",info.getWord()),"【例句】:");
    }

    private void setTxt(TextView textView, String str, String prefix) {
        // An empty string is treated like null and collapses the view with GONE, so it takes no
        // layout space.
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(prefix + str);
        }
    }
}
