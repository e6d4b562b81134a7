/*
 * Shows and applies the user's settings: push, background music, danmu and show-online switches,
 * cache size and clearing, the update check, the about page, the account page and logout. onCreate
 * binds views and marks the update item when the application's version flags an update. It then
 * sets each switch from stored preferences or application state and attaches the listeners. Push,
 * music and danmu changes are stored locally at once. A show-online change is posted to the
 * server, and onlineCallback either records it in the application or flips the switch back.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.controller.request.SetGameStatusRequest;
import com.quanenix.play.controller.update.UpdateChecker;
import com.quanenix.play.model.Version;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.view.MineItemView;
import com.quanenix.play.utils.ActivityStack;
import com.quanenix.play.utils.AppUtils;
import com.quanenix.play.utils.FileUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.suke.widget.SwitchButton;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.set_push_switch)
    SwitchButton setPushSwitch;
    @BindView(R.id.set_music_switch)
    SwitchButton setMusicSwitch;
    @BindView(R.id.set_online_switch)
    SwitchButton mSetOnlineSwitch;
    @BindView(R.id.set_danmu_switch)
    SwitchButton mSetDanmuSwitch;
    @BindView(R.id.set_cache_tv)
    TextView setCacheTv;

    @BindView(R.id.mine_update)
    MineItemView mItemUpdate;
    @BindView(R.id.mine_about_item)
    MineItemView mineWanzItem;
    @BindView(R.id.loginout_btn)
    TextView loginoutBtn;
    /**
     * Version held by the application at creation; onClick reads this same copy to decide whether
     * to show the update dialog.
     */
    private Version version;
    /**
     * While true, every online-switch change is posted. onFailure sets it false just before
     * reverting the switch, so that revert is skipped and the flag goes back to true instead of
     * posting again.
     */
    private boolean ignoreOnlineChange = true;
    /**
     * Created on the first online-switch change that gets posted and reused after that, always
     * with onlineCallback.
     */
    private SetGameStatusRequest onlineSettingController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);
        setDefaultReturnListener();
        setTitleText("设置");

        version = QuaneNixApplication.getInstance().getVersion();
        if (version != null) {
            if (version.show_update == 1) {//显示更新
                mItemUpdate.setRightText("发现新版本", R.drawable.shape_red_circle);
            }
        }

        boolean isOpenPush = PrefsUtils.getBoolean("set.push", true);
        boolean isOpenMusic = PrefsUtils.getBoolean("is_open_music", true);
        boolean isShowDanmu = PrefsUtils.getBoolean("set.danmu", true);
        // States are set before any listener is attached, so restoring them writes no preferences
        // and posts no request.
        setPushSwitch.setChecked(isOpenPush);
        setMusicSwitch.setChecked(isOpenMusic);//打开或关闭所有背景音乐及音效
        mSetDanmuSwitch.setChecked(isShowDanmu);
        mSetOnlineSwitch.setChecked(QuaneNixApplication.getInstance().getShowOnline() == 1);

        setPushSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                PrefsUtils.putBoolean("set.push", isChecked);
            }
        });

        mSetDanmuSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning danmu on stores the flag before starting it; turning it off stops danmu
                // before storing the flag.
                if (isChecked) {
                    PrefsUtils.putBoolean("set.danmu", true);
                    AppUtils.startDanmu(SettingActivity.this);
                } else {
                    AppUtils.stopDanmu(SettingActivity.this);
                    PrefsUtils.putBoolean("set.danmu", false);
                }
            }
        });

        setMusicSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Both states are stored, but only turning music off shows a toast.
                PrefsUtils.putBoolean("is_open_music", isChecked);
                if (!isChecked) {
                    ToastUtils.showToast("已关闭所有房间背景音乐及音效");
                }
            }
        });
        mSetOnlineSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!ignoreOnlineChange) {
                    ignoreOnlineChange = true;
                    return;
                }
                if (onlineSettingController == null) {
                    onlineSettingController = new SetGameStatusRequest(onlineCallback);
                }
                // The new state goes out as "1" for on and "0" for off.
                onlineSettingController.post(isChecked ? "1" : "0");
            }
        });


        // Cache size is the sum of the external and internal cache folders; any failure is printed
        // and the text stays as laid out.
        try {
            //获取总缓存
            long mTotalCacheSize = FileUtils.getFolderSize(getExternalCacheDir()) + FileUtils.getFolderSize(getCacheDir());
            //转换成需要显示的字符串
            String totalCache = FileUtils.formatSize(mTotalCacheSize);
            setCacheTv.setText(totalCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ResultListener onlineCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            // Show-online is taken from the switch as it stands when the reply arrives: 1 for on, 0
            // for off.
            QuaneNixApplication.getInstance().setShowOnline(mSetOnlineSwitch.isChecked() ? 1 : 0);
            ToastUtils.showToast("设置成功");
        }

        @Override
        public void onFailure(int i, String s) {
            // Reverting the switch below fires its listener again; clearing the flag first makes
            // that one call return without a request.
            ignoreOnlineChange = false;
            mSetOnlineSwitch.setChecked(!mSetOnlineSwitch.isChecked());
            ToastUtils.showToast("设置失败");
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.set_cache_tv, R.id.mine_update, R.id.mine_about_item, R.id.loginout_btn, R.id.rl_account})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.set_cache_tv:
                // Clears the cache and app data, then shows a zero size without measuring the
                // folders again.
                FileUtils.clearCache(SettingActivity.this);
                FileUtils.clearAppData(SettingActivity.this);
                ToastUtils.showToast(this, "缓存已清除");
                setCacheTv.setText("0.0B");
                break;
            case R.id.mine_update:
                // Uses the version read in onCreate, so an update recorded in the application
                // afterwards is not seen here.
                if (version != null && version.show_update == 1) {
                    UpdateChecker.showUpdateDialog(this, version);
                } else {
                    ToastUtils.showToast("当前已是最新版本");
                }
                break;
            case R.id.rl_account:
                startActivity(AccountSafeActivity.class);
                break;
            case R.id.mine_about_item:
                WebViewActivity.startWebViewActivity(this, Constants.aboutUrl);
                break;
            case R.id.loginout_btn:
                // Logout order: first the local login state, then every activity on the stack,
                // then the chat connection and chat sign; only after that is the login screen
                // started.
                LoginManager.logout();
                ActivityStack.getInstance().finishAll();
                logout();
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * 关闭连接
     */
    private void logout() {
        ChatRoomConnection.getInstance().close();
        QuaneNixApplication.getInstance().setChatSign("");
    }
}
