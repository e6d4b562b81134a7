/*
 * Lets the user choose one of four friend-request policies, using four switches that behave like
 * radio buttons, and saves the choice on the server and in preferences. Status codes map to
 * switches as 0 needagree, 1 allow, 2 require and 3 refuse. On first use the status is fetched
 * from the server; after that it is read from preferences. Turning a switch on unchecks the
 * others, records its code in pendingStatus and submits it if it differs from selectedStatus.
 * Success commits the code locally, and any failure puts the switches back to selectedStatus.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.EditFriendStatus;
import com.quanenix.play.controller.request.FriendStatusRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.suke.widget.SwitchButton;

public class FriendSettingActivity extends BaseActivity {
    @BindView(R.id.tgb_setting_allow)
    public SwitchButton tgbAllow;
    @BindView(R.id.tgb_setting_refuse)
    public SwitchButton tgbRefuse;
    @BindView(R.id.tgb_setting_require)
    public SwitchButton tgbRequire;
    @BindView(R.id.tgb_setting_needagree)
    SwitchButton tgbNeedagree;
    /**
     * -1 means the status is not known yet, so any switch turned on before loading finishes
     * differs from it and is submitted.
     */
    private int selectedStatus = -1;
    private int pendingStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_setting);
        ButterKnife.bind(this);
        setTitleText("设置");
        setDefaultReturnListener();

        loadStatus();
        bindListeners();
    }

    private void submitStatus() {
        // Skips a request when the chosen code is already the saved one, for example when a switch
        // is re-checked to restore or show the current state.
        if (pendingStatus == selectedStatus) {
            return;
        }
        // The status is sent as its decimal text, for example 2 as "2".
        new EditFriendStatus(saveCallback).post(pendingStatus + "");
    }

    private ResultListener<Response> saveCallback = new ResultListener<Response>() {
        @Override
        public void onSuccess(Response<Response> response) {
            int code = response.getCode();
            String info = response.getInfo();
            ToastUtils.showToast(getApplicationContext(), info);
            // Only code 0 counts as saved; any other code is shown as a toast and then reverts the
            // switches.
            if (code == 0) {
                PrefsUtils.putInt("set.friend.status", pendingStatus);
                selectedStatus = pendingStatus;
            } else {
                restoreSelection();
            }
        }

        @Override
        public void onFailure(int code, String desc) {
            ToastUtils.showToast(getApplicationContext(), desc);
            restoreSelection();
        }
    };

    private void restoreSelection() {
        // Array order follows the status codes, so index i is the switch for code i; with
        // selectedStatus -1 every switch ends up unchecked.
        SwitchButton[] byStatus = {tgbNeedagree, tgbAllow, tgbRequire, tgbRefuse};
        for (int i = 0; i < byStatus.length; i++) {
            byStatus[i].setChecked(i == selectedStatus);
        }
    }

    private void loadStatus() {
        // This flag is set only after a successful fetch, so a failed fetch is retried the next
        // time the screen opens.
        if (!PrefsUtils.getBoolean("friend.stutas.init")) {
            new FriendStatusRequest(loadCallback).post(QuaneNixApplication.getInstance().getUserModel().getId() + "");
        } else {
            // The cached value defaults to 0, which checks the needagree switch.
            selectedStatus = PrefsUtils.getInt("set.friend.status", 0);
            // These switches are checked before bindListeners runs, so restoring the cached state
            // sends no request.
            switch (selectedStatus) {
                case 0:
                    tgbNeedagree.setChecked(true);
                    break;
                case 1:
                    tgbAllow.setChecked(true);
                    break;
                case 2:
                    tgbRequire.setChecked(true);
                    break;
                case 3:
                    tgbRefuse.setChecked(true);
                    break;
            }
        }
    }

    ResultListener<Integer> loadCallback = new ResultListener<Integer>() {
        @Override
        public void onSuccess(Response<Integer> response) {
            int code = response.getData();
            applyStatus(code);
            PrefsUtils.putBoolean("friend.stutas.init", true);
        }

        @Override
        public void onFailure(int code, String desc) {
            ToastUtils.showToast(getApplicationContext(), desc);
        }
    };

    /**
     * Checks the matching switch and caches the value. An unknown code changes neither, and
     * selectedStatus then holds it, so any switch turned on afterwards is sent.
     */
    private void applyStatus(int code) {
        // selectedStatus is set before the switch is checked, so a listener fired by setChecked
        // sees pendingStatus equal to it and does not resubmit.
        selectedStatus = code;
        if (code == 0) {
            tgbNeedagree.setChecked(true);
            PrefsUtils.putInt("set.friend.status", 0);
        } else if (code == 1) {
            tgbAllow.setChecked(true);
            PrefsUtils.putInt("set.friend.status", 1);
        } else if (code == 2) {
            tgbRequire.setChecked(true);
            PrefsUtils.putInt("set.friend.status", 2);
        } else if (code == 3) {
            tgbRefuse.setChecked(true);
            PrefsUtils.putInt("set.friend.status", 3);
        }
    }


    private void bindListeners() {
        tgbAllow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean onlyThis) {
                // Only the switch being turned on acts; unchecking the other switches passes false
                // and does nothing.
                if (onlyThis) {
                    selectOnly(tgbAllow, tgbNeedagree, tgbRequire, tgbRefuse);
                    pendingStatus = 1;
                    submitStatus();
                }
            }
        });

        tgbRefuse.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean onlyThis) {
                if (onlyThis) {
                    selectOnly(tgbRefuse, tgbNeedagree, tgbRequire, tgbAllow);
                    pendingStatus = 3;
                    submitStatus();
                }
            }
        });

        tgbRequire.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean onlyThis) {
                if (onlyThis) {
                    selectOnly(tgbRequire, tgbNeedagree, tgbRefuse, tgbAllow);
                    pendingStatus = 2;
                    submitStatus();
                }
            }
        });

        tgbNeedagree.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean onlyThis) {
                if (onlyThis) {
                    selectOnly(tgbNeedagree, tgbRequire, tgbRefuse, tgbAllow);
                    pendingStatus = 0;
                    submitStatus();
                }
            }
        });
    }

    /**
     * Needs at least four switches: the first is checked and the next three are unchecked, so
     * fewer arguments throw ArrayIndexOutOfBoundsException.
     */
    public void selectOnly(SwitchButton... ttbs) {
        ttbs[0].setChecked(true);
        ttbs[1].setChecked(false);
        ttbs[2].setChecked(false);
        ttbs[3].setChecked(false);
    }
}
