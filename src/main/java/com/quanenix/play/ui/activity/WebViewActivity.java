/*
 * Shows a web page inside the app, either as a normal page with a title bar or, for h5 games, full
 * screen without one. Callers launch it through the static start methods, which pack the title,
 * url, type, game code and flags into the intent. onCreate reads these in readIntentParams, which
 * may append signed common query parameters. setupWebView then configures the page, adds a
 * JavaScript bridge and loads it. While resumed, the activity listens on the event bus for codes
 * that reload a url, ask to leave, return a payment result to the page, or close it.
 */
package com.quanenix.play.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.net.RequestUtils;
import com.quanenix.play.interfs.impl.JsInterfaceImpl;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.Payh5Result;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.ClientInfoUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String url;

    public static final int TYPE_NORMAL = 100;//普通类型
    public static final int TYPE_h5 = 101;//h5游戏

    /**
     * Only compared against TYPE_h5, which hides the title bar, goes full screen and asks before
     * leaving; any other value behaves as TYPE_NORMAL.
     */
    private int type;

    private boolean hasTitle;
    /**
     * Static, so it is shared by all instances. When it is true at a pause, onPause skips
     * unregistering and the next onResume skips registering, then resets it to false. This keeps a
     * single event bus registration alive across that pause.
     */
    public static boolean isPayAction;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar1;

    /**
     * Built on the first showAlertExitH5 call and reused after that.
     */
    private CustomAlert exitAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // readIntentParams must run first, because it sets type and url, which setupWebView and
        // the h5 check below both read.
        readIntentParams();
        setupWebView();
        if (type == TYPE_h5) {
            // For h5 games the window goes full screen. The listener hides the navigation bar
            // again whenever the system reports all system UI visible.
            getWindow().setFlags(0x00000400, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                        ScreenUtils.hideNavigationBar(WebViewActivity.this);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPayAction) EventBusHelper.register(this);
        isPayAction = false;
    }

    /**
     * All the overloads funnel into the seven-argument form. Unless given, it uses an empty title,
     * added common params, TYPE_NORMAL, an empty game code and a visible title bar.
     */
    public static void startWebViewActivity(Context context, String url) {
        startWebViewActivity(context, "", url, true, TYPE_NORMAL, "", true);
    }

    public static void startWebViewActivity(Context context, String titile, String url) {
        startWebViewActivity(context, titile, url, true);
    }

    public static void startWebViewActivity(Context context, String title, String url, boolean isAddCommonParams) {
        startWebViewActivity(context, title, url, isAddCommonParams, TYPE_NORMAL, "", true);
    }

    public static void startWebViewActivity(Context context, String title, String url, boolean isAddCommonParams, int type, String gameCode, boolean hasTitle) {
        // A null context skips the launch without any error.
        if(context ==null) return;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isaddParams", isAddCommonParams);
        intent.putExtra("type", type);
        intent.putExtra("gameCode", gameCode);
        intent.putExtra("hasTitle", hasTitle);
        context.startActivity(intent);
    }

    public static void startWebViewActivity(Context context, String url, boolean hasTitle) {
        startWebViewActivity(context, "", url, true, TYPE_NORMAL, "", hasTitle);
    }

    public static void startH5WebViewActivity(Context context, String url, String gameCode) {
        startWebViewActivity(context, "", url, true, TYPE_h5, gameCode, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus can bring the navigation bar back, so in h5 mode it is hidden again each
        // time.
        if (hasFocus && type == TYPE_h5) {
            ScreenUtils.hideNavigationBar(this);
        }
    }


    /**
     * Reads the launch extras into type and url and sets the title bar text, using "loading..."
     * when no title is given. When requested, it appends uhex, client_info, ts, token and
     * game_code as query parameters, where token is RequestUtils.sign over a map of ts,
     * client_info, uhex and game_code.
     */
    private void readIntentParams() {
        setReturnListener(this);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", TYPE_NORMAL);
        boolean isAddCommonParams = getIntent().getBooleanExtra("isaddParams", true);
        initCloseButton();
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        } else {
            setTitleText("loading...");
        }
        url = getIntent().getStringExtra("url");
        // The separator depends on whether a query already exists. For example, .../play gets
        // ?uhex=..., while .../play?id=1 gets &uhex=....
        String paramsPattern = "" + (url.contains("?") ? "&" : "?") + "uhex=%s&client_info=%s&ts=%s&token=%s&game_code=%s";
        //url 加上公共参数
        boolean isPrivateFirst = PrefsUtils.getBoolean("private_policy_first", true);
        // The privacy flag defaults to true, so parameters are added only once that preference has
        // been stored as false.
        if (isAddCommonParams && !isPrivateFirst) {
            // ts is server time in seconds: local seconds elapsed since Constants.localStartTime,
            // added to Constants.serverStartTime. For example, now 1000, localStartTime 900 and
            // serverStartTime 5000 give 5100.
            String ts = String.valueOf((System.currentTimeMillis() / 1000 - Constants.localStartTime) + Constants.serverStartTime);
            HashMap<String, String> requestItem = new HashMap<>();
            requestItem.put("ts", ts);
            requestItem.put("client_info", ClientInfoUtils.getClientInfo(QuaneNixApplication.getInstance().getApplicationContext()));
            requestItem.put("uhex", RequestUtils.currentUhex());
            requestItem.put("game_code", getIntent().getStringExtra("gameCode"));

            // The query gets the same ts, uhex and game code that were signed into token, in the
            // order set by paramsPattern: uhex, client_info, ts, token, game_code.
            url = url.concat(String.format(paramsPattern, RequestUtils.currentUhex(), ClientInfoUtils.getClientInfo(this), ts, RequestUtils.sign(requestItem), getIntent().getStringExtra("gameCode")));
        }
        // finish only schedules closing, so onCreate still goes on to run setupWebView.
        if (TextUtils.isEmpty(url)) {
            finish();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        setReturnListener(this);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        webView = (WebView) findViewById(R.id.webview);
        hasTitle = getIntent().getBooleanExtra("hasTitle", true);
        if (type == TYPE_h5 || !hasTitle) {
            rl_title.setVisibility(View.GONE);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUserAgentString(ClientInfoUtils.getUserAgent(this));

        webView.clearHistory();
        // 添加 js 回调类，参数一：类，参数二：别名
        webView.addJavascriptInterface(new JsInterfaceImpl(this), "quanenix");
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the opened page's own host loads here, with the bridge; other hosts go to the system.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewActivity.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
                }
                // Returning true in both branches means the WebView never handles a navigation by
                // itself. A url on another host with no app to open it is simply dropped.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Once a page finishes loading, its own title replaces the intent title or the
                // placeholder; an empty page title keeps the current text.
                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    setTitleText(title);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mProgressBar1.setProgress(newProgress);//设置进度值
                }
            }
        });

    }

    /**
     * Runs on the main thread for events posted while registered. Code 4008 loads a url from the
     * event with uhex and client info appended, 4006 asks before leaving, 4005 passes a payment
     * result to the page, and 6006 closes; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.code) {
            case 4008: {
                // For this code the payload must be a String; any other type throws
                // ClassCastException.
                String url = (String) event.subscribe;
                String params = "uhex=" + RequestUtils.currentUhex() + "&clien_info=" + ClientInfoUtils.getClientInfo(this);
                url = url + (url.indexOf("?") > -1 ? "&" : "?") + params;
                WebView webView = this.webView;
                if (webView != null) {
                    webView.loadUrl(url);
                }
                break;
            }
            case 4006:
                showAlertExitH5();
                break;
            case 4005:
                final Payh5Result payResult = (Payh5Result) event.subscribe;
                // The stored pay order id is read and then reset to an empty string, so each id
                // reaches the page at most once.
                final String phone = QuaneNixApplication.getInstance().getPayOrderId();
                QuaneNixApplication.getInstance().setPayOrderId("");
                // Posting queues the script on the WebView's UI queue. It calls the page's
                // a2j_callback_order_id with the code, plus info and the order id wrapped in
                // single quotes.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:a2j_callback_order_id(" + payResult.code + ",'" + payResult.info + "','" + phone + "')");
                    }
                });
                break;
            case 6006:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history. Only when there is none does it close the
        // activity, or for h5 ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {// 表示按返回键时的操作
                webView.goBack();// 后退
            } else {
                if (type == TYPE_h5) {
                    showAlertExitH5();
                } else {
                    finish();
                }
            }
        }
        return false;
    }

    /**
     * The dialog is shown only when it is not already showing, so repeated back presses or 4006
     * events don't stack dialogs. Confirming destroys the WebView and finishes; the cancel button
     * has no handler here.
     */
    public void showAlertExitH5() {
        if (exitAlert == null) {
            CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(this);
            builder.setCanBack(true).setHasCancleBtn(true).cancle("继续游戏").sure("残忍离开", new CustomAlert.OnAlertDialogClick() {
                @Override
                public void onClick(View v, Dialog dialog) {
                    dialog.dismiss();
                    webView.destroy();
                    finish();
                }
            }).setMsg("确定要退出游戏吗？");
            exitAlert = builder.create();
        }
        if (!exitAlert.isShowing()) {
            exitAlert.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isPayAction)
            EventBusHelper.unregister(this);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        // The preference is read without being reset, so each time this activity is destroyed
        // while it stays true, MainActivity is started.
        if (PrefsUtils.getBoolean("is_push_msg")) {
            startActivity(MainActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        if (webView.canGoBack()) {// 表示按返回键时的操作
            webView.goBack();// 后退
        } else {
            if (type == TYPE_h5) {
                showAlertExitH5();
            } else {
                finish();
            }
        }
    }
}
