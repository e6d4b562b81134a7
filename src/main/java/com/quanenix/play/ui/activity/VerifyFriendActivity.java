/*
 * Shows a screen for sending a friend request to one user. onCreate inflates the layout, binds the
 * views, reads the target's id, nickname and avatar URL from intent extras, and then fills the
 * prompt and avatar from them. Tapping confirm reads the note, rejects an empty one with a toast,
 * and otherwise posts the id and note through FriendApplyRequest. On success the screen closes and
 * an event with code 3003 goes out on the event bus; on failure the server's message is shown as a
 * toast.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.FriendApplyRequest;
import com.quanenix.play.model.Event;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 添加好友
 */

public class VerifyFriendActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;

    /**
     * Target user id from the "tid" extra, sent with the request; getStringExtra gives null when
     * the extra is absent.
     */
    private String tid;
    private String nickname;
    private String headUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_friend);
        ButterKnife.bind(this);
        // Must run before initView, because the prompt text and avatar load read the fields set
        // here.
        readIntentExtras();
        initView();
    }

    public void readIntentExtras() {
        tid = getIntent().getStringExtra("tid");
        nickname = getIntent().getStringExtra("nickname");
        headUrl = getIntent().getStringExtra("head");
    }

    private void initView() {
        setDefaultReturnListener();
        setTitleText("添加好友");
        // A missing nickname extra is concatenated as the text "null".
        mTvName.setText("添加 " + nickname + " 为好友，附言：");
        Glide
                .with(this)
                .load(headUrl)
                .into(mCivHead);
    }

    @OnClick({R.id.btn_comfirm})
    public void onClick(View view) {
        sendFriendRequest();
    }

    private void sendFriendRequest() {
        String comment = mEtComment.getText().toString();
        // Only a zero-length note is refused; a note of spaces passes and is sent.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast("附言不能为空~");
            return;
        }
        // A new request object is built on each tap, all sharing the one callback field below.
        FriendApplyRequest request = new FriendApplyRequest(addFriendCallback);
        request.post(tid, comment);
    }

    ResultListener addFriendCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            // finish() only schedules the close, so the event post on the next line still runs.
            finish();
            EventBusHelper.post(Event.obtainEvent(3003));
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };
}
