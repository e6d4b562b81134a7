/*
 * Collects feedback text and an optional contact, with input lengths capped through
 * TextWatcherModel. On submit it posts both through SuggestRequest and closes the screen only when
 * the request reports success.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.SuggestRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.TextWatcherModel;
import com.quanenix.play.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_sug_content)
    EditText mEtSugContent;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_contact)
    EditText mEtContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setDefaultReturnListener();
        setTitleText("意见反馈");
        //设置edittext可输入长度
        mEtSugContent.addTextChangedListener(new TextWatcherModel(mEtSugContent, 500).getTextWatcher());
        // The contact field is capped at 20 characters, against 500 for the feedback text.
        mEtContact.addTextChangedListener(new TextWatcherModel(mEtContact, 20).getTextWatcher());
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        // The id check keeps this method from submitting when any other view is routed to it.
        if (view.getId() == R.id.btn_submit) {

            String content = mEtSugContent.getText().toString();
            String contact = mEtContact.getText().toString();

            // TextUtils.isEmpty counts only zero length as empty, so text made of spaces is still
            // sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("你没有输入任何内容哦");
            } else {
                SuggestRequest request = new SuggestRequest(new ResultListener() {
                    @Override
                    public void onSuccess(Response response) {
                        ToastUtils.showToast(response.getInfo());
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
                request.post(content, TextUtils.isEmpty(contact) ? "" : contact);
            }
        }
    }
}
