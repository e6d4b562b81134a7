/*
 * Shows the logged-in user's avatar and nickname, and on the login button posts a WxTokenRequest
 * whose token goes back to the caller as the "WX_TOKEN" extra with RESULT_OK. On create it checks
 * for a stored login; if LoginManager.restoreLogin fails it opens LoginActivity with request code
 * 10086, and onActivityResult reloads the user on RESULT_OK or closes the screen otherwise. The
 * action text starts the same login flow to switch accounts. User data comes from
 * GetMyUserInfoRequest through one shared callback, which stores the user in the application
 * before filling the header views.
 */
package com.quanenix.play.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.GetMyUserInfoRequest;
import com.quanenix.play.controller.request.WxTokenRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.MineUserInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.model.WxTokenInfo;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssessActivity extends BaseActivity {

    @BindView(R.id.login_btn)
    Button btnLogin;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.action_tv)
    TextView tvAction;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivHeadAssess)
    CircleImageView ivHeadAssess;
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    private WxTokenRequest wxTokenRequest;
    /**
     * Shared by every loadUserInfo call; a response with null data leaves the views unchanged, and
     * a failure shows the server's message.
     */
    ResultListener<MineUserInfo> userInfoCallback = new ResultListener<MineUserInfo>() {
        @Override
        public void onSuccess(Response<MineUserInfo> response) {
            if (response.getData() != null) {
                UserModel userModel = response.getData().getVo_user();
                // The user is stored application-wide first, so other screens see the new account
                // even though only this screen's views are refreshed here.
                QuaneNixApplication.getInstance().setUser(userModel);
                Glide.with(AssessActivity.this).load(userModel.getHead())
                    .placeholder(R.drawable.morenhead)
                    .dontAnimate()
                    .into(ivHeadAssess);
                tvUserName.setText(userModel.getNickname());
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess);
        ButterKnife.bind(this);

        tvTitle.setText("丸子登录");
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("更换账号");
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginIntent = new Intent(AssessActivity.this, LoginActivity.class);
                loginIntent.putExtra(LoginActivity.LOGIN_TYPE_EXTRA, "SOLNOTOR");
                // The request code 10086 must match the check in onActivityResult, or a successful
                // login would close this screen instead of reloading the user.
                startActivityForResult(loginIntent, 10086);
            }
        });
        // Created once per onCreate and reused by every press of the login button.
        wxTokenRequest = new WxTokenRequest(new ResultListener<WxTokenInfo>() {
            @Override
            public void onSuccess(Response<WxTokenInfo> response) {
                Intent result = new Intent();
                // The caller receives the token under the "WX_TOKEN" key; this screen then
                // finishes with RESULT_OK.
                result.putExtra("WX_TOKEN", response.getData().getWx_tok());
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast("登录失败");
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxTokenRequest.post();
            }
        });

        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // loadUserInfo runs right away even when checkLogin has just opened the login screen;
        // after a successful login onActivityResult fetches the user again.
        checkLogin();
        loadUserInfo();
    }

    private void checkLogin() {
        if (!LoginManager.restoreLogin()) {
            Intent loginIntent = new Intent(AssessActivity.this, LoginActivity.class);
            loginIntent.putExtra(LoginActivity.LOGIN_TYPE_EXTRA, "SOLNOTOR");
            startActivityForResult(loginIntent, 10086);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a cancelled login where resultCode is not RESULT_OK, closes
        // this screen because it cannot work without a user.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            loadUserInfo();
        } else {
            finish();
        }
    }

    /**
     * Each call builds a fresh request but reports into the same userInfoCallback.
     */
    private void loadUserInfo() {
        GetMyUserInfoRequest getMyUserInfoRequest = new GetMyUserInfoRequest(userInfoCallback);
        getMyUserInfoRequest.post();
    }
}
