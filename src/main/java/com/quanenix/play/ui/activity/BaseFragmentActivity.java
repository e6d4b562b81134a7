/*
 * Base activity that locks portrait orientation, records itself in ActivityStack for its lifetime,
 * and adds shared helpers for a loading dialog, a connectivity receiver, custom enter and exit
 * transitions, analytics hooks and fragment switching. onCreate sets the orientation, registers
 * the activity, then calls the subclass hook initViews, so subclasses build their views after
 * those steps. Fragments are handled through one FragmentSwitcher per fragment, looked up by the
 * fragment's hashCode; attachFragment must run first, since the other fragment methods do nothing
 * for a fragment without a switcher. Screen width and height in ScreenUtils are saved to and
 * restored from the instance state bundle.
 */
package com.quanenix.play.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.recerver.NetChReceiver;
import com.quanenix.play.ui.fragment.BaseFragment;
import com.quanenix.play.ui.view.dialog.LoadProgressDialog;
import com.quanenix.play.utils.ActivityStack;
import com.quanenix.play.utils.FragmentSwitcher;
import com.quanenix.play.utils.ScreenUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends RxFragmentActivity {
    private NetChReceiver netReceiver;
    /**
     * One FragmentSwitcher per fragment, keyed by the fragment's hashCode; cleared in onDestroy.
     */
    private SparseArray<FragmentSwitcher> fragmentHelpers = new SparseArray<>();
    LoadProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On recreation from saved state, restartApp is called when QuaneNixApplication.appCount
        // is not 1; this happens before super.onCreate.
        if (savedInstanceState != null) {
            if (QuaneNixApplication.appCount != 1) {
                QuaneNixApplication.restartApp();
            }
        }
        super.onCreate(savedInstanceState);
        setPortraitOrientation();
        // Keyed by the hashCode string; onDestroy removes the same key.
        ActivityStack.getInstance().put(String.valueOf(hashCode()), this);
        initViews();
    }

    /**
     * 注册网络改变接收器
     */
    protected void registerNetReceiver(NetChReceiver.OnNetChangeListener listener) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only the latest receiver is kept here, and it is the one unregisterNetReceiver removes.
        netReceiver = new NetChReceiver(listener);
        registerReceiver(netReceiver, filter);
    }

    /**
     * 设置布局界面的初始化内容
     */
    protected abstract void initViews();

    /**
     * 设置竖屏
     */
    public void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 注销网络改变接收器
     */
    protected void unregisterNetReceiver() {
        //注销接收器
        if (netReceiver != null) unregisterReceiver(netReceiver);
    }

    /**
     * 显示加载数据对话框
     */
    protected void showLoading(String msg) {
        // The dialog is built once, so msg only takes effect when no dialog exists yet;
        // hideLoading nulls it so the next call rebuilds it with new text.
        if (loadingDialog == null) {
            loadingDialog = LoadProgressDialog.LoadBuilder.build(this)
                    .text(msg)
                    .cancle(false)
                    .create();
        }
        // Skipping show while finishing avoids attaching a dialog to a window that is going away.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载数据对话框
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // A dialog that exists but is not showing is kept, along with its old text.
            loadingDialog = null;
        }
    }

    //----------------------
    //fragment附加和初始化
    //----------------------
    public void attachFragment(int containerId, BaseFragment fragment) {
        if (fragment == null) return;
        int hash = fragment.hashCode();
        FragmentSwitcher helper = fragmentHelpers.get(hash);
        if (helper == null) {
            helper = new FragmentSwitcher(this, containerId, fragment);
            // An existing switcher is reused, so attaching the same fragment twice only calls add
            // again.
            fragmentHelpers.put(hash, helper);
        }
        helper.add();
    }

    public void pauseFragment(BaseFragment fragment) {
        if (fragment == null || fragment.isDetached()) return;
        int hash = fragment.hashCode();
        FragmentSwitcher helper = fragmentHelpers.get(hash);
        if (helper != null) {
            helper.hide();
        }
    }

    public void showFragment(BaseFragment fragment) {
        if (fragment == null) return;
        int hash = fragment.hashCode();
        FragmentSwitcher helper = fragmentHelpers.get(hash);
        if (helper != null) {
            helper.show();
        }
    }

    public void hideFragment(BaseFragment fragment) {
        if (fragment == null || fragment.isDetached()) return;
        int hash = fragment.hashCode();
        FragmentSwitcher helper = fragmentHelpers.get(hash);
        if (helper != null) {
            helper.remove();
        }
    }

    /**
     * 进入一个新的activity的统一入口
     */
    protected void startActivity(Class cls) {
        // Goes through the overridden startActivity(Intent), so the enter transition applies here
        // too.
        startActivity(new Intent(this, cls));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_stay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the static ScreenUtils size written by onSaveInstanceState: index 0 is width,
        // index 1 is height.
        int[] ss = savedInstanceState.getIntArray("ScreenSize");
        if (ss != null) {
            ScreenUtils.screenWidth = ss[0];
            ScreenUtils.screenHeight = ss[1];
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int[] ss = new int[2];
        ss[0] = ScreenUtils.screenWidth;
        ss[1] = ScreenUtils.screenHeight;
        outState.putIntArray("ScreenSize", ss);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_open_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(String.valueOf(hashCode()));
        fragmentHelpers.clear();
    }

}
