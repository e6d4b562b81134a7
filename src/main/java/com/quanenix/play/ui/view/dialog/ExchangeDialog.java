/*
 * A non-cancelable confirmation showing a name and, depending on a type code, one of two images;
 * both buttons just dismiss it. The views are bound in getView, so setData must come after the
 * layout is inflated.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WidgetHeadView;

public class ExchangeDialog extends BaseDialog {

    @BindView(R.id.widget_head)
    WidgetHeadView mWidgetHead;
    @BindView(R.id.iv_drawbg)
    ImageView mIvDrawbg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    public ExchangeDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View getView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_exchange_cheracter, null);
        ButterKnife.bind(this,inflate);

        return inflate;
    }

    public void setData(String characterName, int type, String... strings) {
        // Type 4 shows the background image and type 3 the head widget. Any other value, such as
        // 0, hides both while keeping their space, because INVISIBLE is used rather than GONE.
        mIvDrawbg.setVisibility(type == 4 ? View.VISIBLE : View.INVISIBLE);
        mWidgetHead.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);
        mTvContent.setText(characterName);
    }

    @OnClick({R.id.btn_cancle, R.id.btn_makesure})
    public void click(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.btn_cancle:
                break;
            case R.id.btn_makesure:
                break;

        }
    }
}
