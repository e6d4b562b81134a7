/*
 * A full-width sheet of feedback choices at the bottom of the screen. Three fixed answers each
 * post a feedback request with their own type string and then close the sheet. "Other" opens
 * FeedbackActivity, and cancel only closes. The request object is created on first use and reused
 * for later posts. Results come back through one shared listener that shows a toast, with the
 * server's message on failure.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.WawajiFreebackRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.activity.FeedbackActivity;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

/**反馈弹窗
 */
public class DollFeedbackDialog extends BaseDialog {


    @BindView(R.id.tv_btn_nouse)
    TextView mTvBtnNouse;
    @BindView(R.id.tv_pic_ka)
    TextView mTvPicKa;
    @BindView(R.id.tv_ka_hand)
    TextView mTvKaHand;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    private Context mContext;
    private WawajiFreebackRequest mDollFeedbackRequest;
    private ResultListener mOnLoadResultListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("");
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }
    };


    public DollFeedbackDialog(@NonNull Context context) {
        super(context);
        ButterKnife.bind(this);
        mContext = context;
        // Bottom gravity, full screen width and the platform input-method window animation make
        // the sheet slide in from the bottom edge.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = ScreenUtils.screenWidth;

        getWindow().getAttributes().windowAnimations=android.R.style.Animation_InputMethod;
    }


    @Override
    public View getView() {
        // This only inflates the layout; the views are bound by ButterKnife.bind in the
        // constructor.
        return getLayoutInflater().inflate(R.layout.dialog_doll_feedback, null);
    }

    @OnClick({R.id.tv_btn_nouse, R.id.tv_pic_ka, R.id.tv_ka_hand, R.id.tv_other, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_nouse:
                // The request is posted before dismiss, and its result arrives later through the
                // shared listener, so the outcome only shows as a toast.
                feedback("2");
                dismiss();
                break;
            case R.id.tv_pic_ka:
                feedback("1");
                dismiss();
                break;
            case R.id.tv_ka_hand:
                feedback("3");
                dismiss();
                break;
            case R.id.tv_other:
                // Opening the full feedback screen does not dismiss this sheet, so it is still
                // showing when the user returns.
                Intent intent = new Intent(mContext, FeedbackActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    private void feedback(String type){
        // The request is created on the first answer and reused afterwards, so every post reports
        // to the same listener.
        if (mDollFeedbackRequest == null) {
            mDollFeedbackRequest = new WawajiFreebackRequest(mOnLoadResultListener);
        }
        mDollFeedbackRequest.post(type);
    }
}
