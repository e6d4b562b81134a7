/*
 * A settings dialog for the chat room with two jobs. A switch reads and writes the stored flag
 * "accept_game_invite_window" in preferences. A button asks the server to make the user a room
 * admin. The close button or a tap outside the dialog dismisses it. When the admin request
 * succeeds, the locally cached user gets role 2 and is stored back in the application.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.ChatRoomAdminApplyRequest;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.suke.widget.SwitchButton;

public class ChatSettingDialog extends BaseDialog implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.set_idiom_switch)
    SwitchButton mSetIdiomSwitch;

    /**
     * Created on the first admin tap and reused for later taps, each of which posts again.
     */
    private ChatRoomAdminApplyRequest mApplyAdminRequest;

    public ChatSettingDialog(Context context) {
        super(context);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mSetIdiomSwitch.setOnCheckedChangeListener(this);
        // Defaults to true when the flag has never been stored.
        boolean isAccept = PrefsUtils.getBoolean("accept_game_invite_window", true);
        mSetIdiomSwitch.setChecked(isAccept);
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_chat_setting, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.btn_close, R.id.rl_applly_admin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.rl_applly_admin:
                // The request is built with mListener, declared below, so every post reports to
                // the same callback.
                if (mApplyAdminRequest == null) {
                    mApplyAdminRequest = new ChatRoomAdminApplyRequest(mListener);
                }
                mApplyAdminRequest.post();
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Every change is written at once, so there is nothing to save when the dialog closes.
        PrefsUtils.putBoolean("accept_game_invite_window", isChecked);
    }

    /**
     * On success the cached user's role becomes 2 so that local role checks see it; with no cached
     * user, only the toast is shown.
     */
    ResultListener mListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
            UserModel user = QuaneNixApplication.getInstance().getUserModel();
            if (user != null) {
                user.setRole(2);
                QuaneNixApplication.getInstance().setUser(user);
            }
        }

        @Override
        public void onFailure(int state, String msg) {
            ToastUtils.showToast(msg);
        }
    };
}
