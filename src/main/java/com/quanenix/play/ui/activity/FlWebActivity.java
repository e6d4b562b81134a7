/*
 * Opens a page in a WzWebView from a url passed in the launching intent, appending the current
 * uhex and client info as query parameters before loading. Links to the same host as the opened
 * page stay in the view; links to other hosts go to any app that can view them. The back key and
 * the title bar's return button both step back through web history before closing, and page titles
 * replace the bar title. An EventBus event with code 6005 reloads the page; the registration in
 * onCreate is paired with the unregistration in onDestroy.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.net.RequestUtils;
import com.quanenix.play.interfs.impl.JsInterfaceImpl;
import com.quanenix.play.model.Event;
import com.quanenix.play.ui.view.WzWebView;
import com.quanenix.play.utils.ClientInfoUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlWebActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wz_wb)
    WzWebView mWzWb;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        setupWebView();
    }

    /**
     * Launch through this method, because setupWebView reads the url from the "url" extra and
     * calls contains on it.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, FlWebActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    private void setupWebView() {
        setReturnListener(this);
        mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_f6525e));
        url = getIntent().getStringExtra("url");
        // Picks the separator so the result stays one query string: a.html becomes
        // a.html?uhex=..., and a.html?x=1 becomes a.html?x=1&uhex=....
        String tag = url.contains("?") ? "&" : "?";
        // only the appended query is a format pattern, so '%' in the page url stays literal
        String params = String.format(tag + "uhex=%s&client_info=%s", RequestUtils.currentUhex(), ClientInfoUtils.getClientInfo(this));
        // The field now holds the full url with parameters, and the host comparison below reads
        // it.
        url = url.concat(params);
        mWzWb.loadUrl(url);
        // Exposes JsInterfaceImpl to page scripts under a fixed global name.
        mWzWb.addJavascriptInterface(new JsInterfaceImpl(this), "quanenix");
        mWzWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the opened page's own host loads here, with the bridge; other hosts go to the system.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(FlWebActivity.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Checking resolveActivity first avoids ActivityNotFoundException when no
                    // installed app handles the link.
                    if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
                }
                // Returning true in both branches tells the WebView this method handled the load,
                // so it does not also navigate by itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // An empty page title leaves the previous bar text in place.
                if (!TextUtils.isEmpty(title)) {
                    setTitleText(title);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWzWb.canGoBack()) {
                mWzWb.goBack();
            } else {
                finish();
            }
            // Back is consumed whether it navigated or finished; any other key reports unhandled.
            return true;
        }
        return false;
    }

    /**
     * Installed as the title bar return listener in setupWebView, it behaves the same way as the
     * back key.
     */
    @Override
    public void onClick(View v) {
        if (mWzWb.canGoBack()) {
            mWzWb.goBack();
        } else {
            finish();
        }
    }

    /**
     * Delivered on the main thread, which reload needs because it acts on the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Event event) {
        if (event.code == 6005) {
            mWzWb.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
