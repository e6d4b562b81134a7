/*
 * Bridges script in a web page to native app actions; each public method other than the
 * constructor is marked @JavascriptInterface so page JavaScript can call it. The WebView invokes
 * these methods on a background thread, so many calls that start activities or show dialogs are
 * posted to the activity's UI thread with runOnUiThread. Other calls post numeric codes or Event
 * objects through EventBusHelper for other parts of the app to act on. Two recharge dialogs are
 * created lazily and reused across calls.
 */
package com.quanenix.play.interfs.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.ui.activity.BackPackActivity;
import com.quanenix.play.ui.activity.ChatGroupActivity;
import com.quanenix.play.ui.activity.FeedbackActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.SubmitQuestionActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.activity.WithDrawActivity;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.RechargeDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.MarketUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.WechatHelper;

import java.net.URLEncoder;

public class JsInterfaceImpl {
    /**
     * Host activity, used as the context for intents, dialogs, the clipboard and UI-thread
     * posting.
     */
    private Activity activity;
    /**
     * Created on the first j2a_pay call with 101 and false, then reused for every later call.
     */
    private RechargeDialog mRechargeDialog;
    /**
     * Separate lazily created dialog for j2a_coop_pay, built with the third constructor flag set
     * to true rather than false.
     */
    private RechargeDialog mCoopRechageDialog;
    /**
     * Type strings matched by showShareDialog; the _line variants pass true to the share helper,
     * the plain ones pass false.
     */
    private static final String SHARE_WX = "wx";
    private static final String SHARE_QQ = "qq";
    private static final String SHARE_WX_LINE = "wx_line";
    private static final String SHARE_QQ_LINE = "qq_line";

    public JsInterfaceImpl(Activity activity) {
        this.activity = activity;
    }


    /**
     * 显示提示框
     */
    @JavascriptInterface
    public void showHintAlert(final String msg) {
        // The dialog must be built on the UI thread, while the bridge call arrives on another
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //自定义弹窗
                CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(activity);
                // No cancel button is added, and the single confirm button only dismisses the
                // dialog.
                builder.setCanBack(true)
                        .setHasCancleBtn(false)
                        .setMsg(msg)
                        .sure("确定", new CustomAlert.OnAlertDialogClick() {
                            @Override
                            public void onClick(View v, Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * 分享
     *
     * @param type    :qq、wx、qq_line、wx_line
     * @param title   :标题
     * @param content :消息
     * @param img     ： 图片url
     * @param url     要跳转的的http或者https的url地址
     */
    @JavascriptInterface
    public void showShareDialog(final String type, final String title, final String content, final String img, final String url) {
        // ShareInfo is filled on the calling thread and captured as a final local by the Runnable
        // below.
        final ShareInfo info = new ShareInfo();
        info.title = title;
        info.text = content;
        info.headUrl = img;
        info.shareUrl = url;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareHelper2 helper = new ShareHelper2(activity, info);
                // wx and wx_line go to shareWebpageToWeChat, and qq and qq_line go to
                // shareInfoToPlatform. Any other type matches no case and nothing is shared.
                switch (type) {
                    case SHARE_WX_LINE:
                        helper.shareWebpageToWeChat(true);
                        break;
                    case SHARE_QQ_LINE:
                        helper.shareInfoToPlatform(true);
                        break;
                    case SHARE_WX:
                        helper.shareWebpageToWeChat(false);
                        break;
                    case SHARE_QQ:
                        helper.shareInfoToPlatform(false);
                        break;

                }
            }
        });

    }

    /**
     * 意见反馈
     */
    @JavascriptInterface
    public void gotoFeedback() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, FeedbackActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 去应用市场
     */
    @JavascriptInterface
    public boolean jump2Market() {
        // Runs directly on the bridge thread and returns MarketUtils.rateApp's boolean to the
        // script.
        return MarketUtils.rateApp(activity);
    }

    /**
     * 到首页
     */
    @JavascriptInterface
    public void jump2HomePage() {
        // Starts MainActivity with a plain intent that carries no flags or extras.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        });

    }

    /**
     * 用户个人界面
     *
     * @param uid
     */
    @JavascriptInterface
    public void jump2UserInfoPage(final String uid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfoActivity.startUserInfo(activity, uid);
            }
        });
    }

    @JavascriptInterface
    public void jump2SubmitQuestionPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, SubmitQuestionActivity.class));
            }
        });
    }

    /**
     * 关闭充值窗口
     */
    @JavascriptInterface
    public void j2a_close() {
        // Posts event code 4006 rather than closing anything itself; j2a_coop_close routes here
        // too.
        EventBusHelper.post(4006);
    }

    @JavascriptInterface
    public void j2a_pay(String data) {
        // Built only once; each later call passes the new data with the fixed source "h5" before
        // showing the same dialog.
        if (mRechargeDialog == null) {
            mRechargeDialog = new RechargeDialog(activity, 101, false);
        }
        mRechargeDialog.setH5Data(data, "h5");
        DialogUtils.show(mRechargeDialog);
    }

    @JavascriptInterface
    public void j2a_copy(String data) {
        // Places the given text on the system clipboard as a plain-text clip labelled "label".
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip;
        myClip = ClipData.newPlainText("label", data);
        clipboardManager.setPrimaryClip(myClip);
    }

    @JavascriptInterface
    public void go2Game(String game) {
        // Passes the game string with the fixed source "h5" to WebViewActivity's H5 entry point.
        WebViewActivity.startH5WebViewActivity(activity, game, "h5");
    }

    @JavascriptInterface
    public void j2a_browser(final String url) {
        // Builds an ACTION_VIEW intent for the URI so that an external handler such as a browser
        // can open it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // resolveActivity returns null when no installed app can handle the URI; a toast is shown
        // instead, so startActivity never gets an intent it cannot resolve.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtils.showToast("请先安装浏览器再打开");
        }
    }

    @JavascriptInterface
    public void j2a_withdraw() {
        // Starts WithDrawActivity with no extras, on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, WithDrawActivity.class);
                activity.startActivity(intent);

            }
        });
    }

    @JavascriptInterface
    public void j2a_coop_alert(String message) {
        // Alias that shows the message in the same single-button dialog as showHintAlert.
        showHintAlert(message);
    }

    @JavascriptInterface
    public void j2a_coop_close() {
        // Alias that posts the same 4006 event as j2a_close.
        j2a_close();
    }


    @JavascriptInterface
    public void j2a_coop_share(String type, String title, String content, String img, String appid) {
        // Without the app config there is no base share URL, so the call returns and nothing is
        // shared.
        Config config = QuaneNixApplication.getInstance().getConfig();
        if (config == null) {
            return;
        }
        String url = config.getCoop_share_url();
        try {
            // Each value is URL-encoded as UTF-8. String.valueOf turns a null img into the text
            // "null", but a null title, content or appid makes URLEncoder throw, and the catch
            // then shows a toast and returns.
            String str = "title=" + URLEncoder.encode(title, "utf-8") + "&cont=" + URLEncoder.encode(content, "utf-8") + "&img=" + URLEncoder.encode(String.valueOf(img), "utf-8") +
                    "&appid=" + URLEncoder.encode(appid, "utf-8");
            // Uses & when the base already has a query, otherwise ?; e.g. base "/s?a=1" becomes
            // "/s?a=1&title=..." and base "/s" becomes "/s?title=...".
            url = url + (url.indexOf("?") > -1 ? "&" : "?") + str;
        } catch (Exception e) {
            ToastUtils.showToast("编码异常");
            return;
        }
        if (config != null) {
            // The share gets the unencoded title, content and img, together with the composed URL
            // in place of the caller's appid.
            showShareDialog(type, title, content, img, url);
        }
    }

    @JavascriptInterface
    public void j2a_coop_pay(String data, String source, String exts) {
        if (mCoopRechageDialog == null) {
            // Built only once; each call passes the caller's data with its source, then hands exts
            // to setJewelNum before showing the dialog.
            mCoopRechageDialog = new RechargeDialog(activity, 101, true);
        }
        mCoopRechageDialog.setH5Data(data, source);
        mCoopRechageDialog.setJewelNum(exts);
        DialogUtils.show(mCoopRechageDialog);
    }

    @JavascriptInterface
    public void j2a_coop_refresh(String data) {
        // Forwards the raw data string with event code 4008 without parsing it.
        EventBusHelper.post(4008, data);
    }

    @JavascriptInterface
    public void j2a_coop_exchange() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, BackPackActivity.class);
                // Opens the backpack screen with the extra tab_type set to 6.
                intent.putExtra("tab_type", 6);
                activity.startActivity(intent);
            }
        });

    }

    @JavascriptInterface
    public void j2a_coop_other_game(String name, String url, int type) {
        // Only url and name are used, with name passed as the second argument; type is not read.
        WebViewActivity.startH5WebViewActivity(activity, url, name);
    }

    /**
     * Delegates to WechatHelper.openPublicNumber with the activity, 4000 and a fixed name string.
     */
    @JavascriptInterface
    public void j2a_public_number() {
        //微信公众号

        WechatHelper.getInstance().openPublicNumber(activity, 4000, "示例应用");
    }

    @JavascriptInterface
    public void j2a_invite_page(String url) {
        // Opens url through startWebViewActivity with the flag false, not through the H5 entry
        // point that go2Game uses.
        WebViewActivity.startWebViewActivity(activity, url, false);
    }

    @JavascriptInterface
    public void j2a_recharge() {
        // Opens the store screen at tab 0.
        WZStoreActivity.startWithTab(activity,0);
    }

    /**
     * 进入游戏房间
     */

    @JavascriptInterface
    public void j2a_gameRoom(String joinInfo) {
        // Posts an Event built from 4 and the raw join string instead of entering the room here.
        EventBusHelper.post(Event.obtainEvent(4, joinInfo));
    }

    @JavascriptInterface
    public void j2a_chatRoom(){
        // Starts ChatGroupActivity with no extras, on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, ChatGroupActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void j2a_activity_withdraw(String title) {
        // Calls WithDrawActivity's start helper with true and the given title, directly on the
        // bridge thread.
        WithDrawActivity.start(activity, true, title);
    }

    @JavascriptInterface
    public void bind_phone_success() {
        // Only the toast is posted to the UI thread; the preference write and the event post run
        // on the calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("绑定成功");
            }
        });
        // The flag is stored before event 6006 is posted, so code that reacts to that event can
        // already read it.
        PrefsUtils.putBoolean("save_bind_phone", true);
        EventBusHelper.post(6006);
    }

    @JavascriptInterface
    public void awardVideoAd() {
        // Posts the 6009 event first, then finishes the host activity.
        EventBusHelper.post(Event.obtainEvent(6009));
        activity.finish();
    }

}
