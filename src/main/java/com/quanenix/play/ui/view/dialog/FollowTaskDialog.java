/*
 * Shows a task text fetched from the server, lets the user draw another one, and sends the shown
 * task with a stored user id as an assignment. show() starts the first fetch, and the random
 * button repeats it. The sure button posts the assignment. A successful assignment posts event
 * 6004, shows a toast and closes the dialog. The id is read only when sure is clicked, so setUid
 * has to be called before then.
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
import com.quanenix.play.controller.request.AssignTaskRequest;
import com.quanenix.play.controller.request.RandomTaskRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;

public class FollowTaskDialog extends BaseDialog {

    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.btn_random)
    Button mBtnRandom;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    /**
     * Id of the user the task is assigned to, sent as a decimal string; it stays 0 until setUid is
     * called, so an unset id goes out as "0".
     */
    private int uid;
    /**
     * Both requests are built on first use and then reused for every later post, always with the
     * same listener.
     */
    private RandomTaskRequest mFollowGetTaskRequest;
    private AssignTaskRequest mFollowAssignTaskRequest;

    public FollowTaskDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_follower_task, null);
    }

    /**
     * A successful load replaces the task text with the response data; a failure only shows the
     * message and leaves whatever text was already there.
     */
    private ResultListener<String> mOnLoadResultListener = new ResultListener<String>() {

        @Override
        public void onSuccess(Response<String> response) {
            mTvTask.setText(response.getData());
        }

        @Override
        public void onFailure(int err_code, String msg) {
            ToastUtils.showToast(msg);

        }
    };
    /**
     * The dialog closes only on success, after event code 6004 is posted through the event bus; on
     * failure it stays open so the user can retry.
     */
    private ResultListener mAssignTaskListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            EventBusHelper.post(6004);
            ToastUtils.showToast("派发成功");
            dismiss();
        }

        @Override
        public void onFailure(int err_code, String msg) {
            ToastUtils.showToast(msg);
        }
    };


    /**
     * The result does not come back from this method; it arrives later in mOnLoadResultListener,
     * which writes it into mTvTask.
     */
    private void getTask() {
        if (mFollowGetTaskRequest == null) {
            mFollowGetTaskRequest = new RandomTaskRequest(mOnLoadResultListener);
        }
        mFollowGetTaskRequest.post();
    }

    @Override
    public void show() {
        super.show();
        // The fetch starts only after the window is shown, so until the response arrives the text
        // view shows its previous value, or nothing on the first show.
        getTask();
    }

    @OnClick({R.id.btn_random, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_random:
                getTask();
                break;
            case R.id.btn_sure:
                // Empty text means no task has loaded yet, for example when the first fetch
                // failed, so nothing is sent.
                if (TextUtils.isEmpty(mTvTask.getText().toString())) {
                    return;
                }
                if (mFollowAssignTaskRequest == null) {
                    mFollowAssignTaskRequest = new AssignTaskRequest(mAssignTaskListener);
                }
                // The uid string comes first and the task text second, taken from the view at
                // click time.
                mFollowAssignTaskRequest.post(String.valueOf(uid),mTvTask.getText().toString() );

                break;
        }
    }
}
