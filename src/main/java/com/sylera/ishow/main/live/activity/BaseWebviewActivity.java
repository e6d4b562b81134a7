/*
 * Hosts a WebView whose pages drive native behavior. onCreate inflates the layout from
 * getResource, binds views, creates the PingLogger and calls init, which configures the WebView
 * and its clients; subclasses then load their own page through startWebview. Every navigation is
 * intercepted: URLs containing /cmd/ are dispatched by name to one of this class's String-taking
 * methods, a few schemes are handed to other apps, and the rest get user_hex and client_info
 * appended before loading in place. Several command methods reply by running a javascript: URL in
 * which the literal 'result' in jsFunc is replaced.
 */
package com.sylera.ishow.main.live.activity;

import com.quanenix.play.app.ServerSetting;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.main.boot.startup.PingLogger;
import com.sylera.ishow.main.find.activity.NewWebActivity;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.callback.LoadingToastView;
import com.sylera.ishow.uitls.ClientInfoUtils;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.ParamUtils;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.view.CommonDialog2.ButtonClickListener;
import com.sylera.ishow.view.CommonDialog2;
import com.sylera.ishow.widget.LoadProgressDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.List;

public class BaseWebviewActivity extends BaseActivity implements LoadingToastView {

	private String url = "http://www.liveshow.example/index.php?action=App/View&do=ExampleShow";

	@BindView(R.id.webview)
	WebView mWebView;

	@BindView(R.id.left)
	ImageView left;
	@BindView(R.id.title)
	TextView tvTitle;
	@BindView(R.id.tv_back)
	TextView tvBack;
	
	private PingLogger mPresenter;
	
	private String currentUrl;

	private String mCurrentUrl;
	
	private boolean hasTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResource());
		ButterKnife.bind(this);
		mPresenter = new PingLogger();
		mPresenter.setModel(this);
		init();
	}

	protected int getResource() {
		return R.layout.webview_base_solnotor;
	}

	private void init() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		webSettings.setUserAgentString(ClientInfoUtils.getUserAgent(this));
    	mWebView.setWebViewClient(new WebViewClient(){

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				mCurrentUrl = URLDecoder.decode(url);
				// E.g. .../cmd/alert?json=%7B%22msg%22%3A%22hi%22%7D: the text after /cmd/ splits
				// at ? into the name alert and json=..., the value after the first = is
				// URL-decoded to {"msg":"hi"}, and alert is invoked with it. Only the text between
				// the first and second = is kept, and a missing ? or = throws inside the try and
				// is only logged.
				if(url.contains("/cmd/")){
					// 形如 .../cmd/方法名?参数=值，按名称反射调用本类同名方法
					try {
					String[] content = url.split("/cmd/");
					String object = content[1];
					String[] object2 = object.split("\\?");
					String methodStr1 = object2[0];
					String[] object3 = object2[1].split("=");
					String param = object3[1];
					param = URLDecoder.decode(param);
						// getDeclaredMethod finds only methods declared in this class with one
						// String parameter, but invoke dispatches virtually, so a subclass
						// override such as ActActivity.j2a_live is what runs.
						Method method1 = BaseWebviewActivity.class.getDeclaredMethod(methodStr1, new Class[]{String.class});
						method1.invoke(BaseWebviewActivity.this, param);
					} catch (Exception e){
						e.printStackTrace();
					}
				}else if(url.contains("backToSolnoTorClient.action")){
					finish();
				}else if(url.contains("alipays://platformapi")){
					//web页面调用支付宝
					try {
						Uri parseUri = Uri.parse(url);
						// Opens the Alipay link as an intent URI; it is marked browsable and its
						// component cleared so the system picks the receiving app, and any failure
						// is ignored.
						Intent parseUrlIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
						parseUrlIntent.addCategory(Intent.CATEGORY_BROWSABLE);
						parseUrlIntent.setComponent(null);
						startActivity(parseUrlIntent);
					} catch (Exception e) {
					}
				}else {
					if(isLiveshowHost(url) && !url.contains("user_hex")){
						url += url.indexOf("?") > -1 ? "&" : "?";
						String user_hex = LoginUtil.getUserHex();
						url += "user_hex" + "=" + user_hex;
					}
					if(url.contains("liveshow.example") && !url.contains("client_info")){
						url += url.indexOf("?") > -1 ? "&" : "?";
						String client_info = ClientInfoUtils.getClientInfo(AppSession.getInstance().getApplication());
						url += "client_info" + "=" + client_info;
					}
					// clickNum starts at 1, so the first in-place navigation makes it 2 and shows
					// the tv_back button.
					clickNum++;
					if(clickNum > 1){
						tvBack.setVisibility(View.VISIBLE);
					}
					view.loadUrl(url);
				}
				// Returning true stops the WebView from loading the original URL itself; each
				// branch above has already loaded its own version, handed it off, or dropped it.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Paired with dismissLoading in onPageFinished and onReceivedError.
				showLoading("loading");
				// mqqwpa links are stopped here and passed to an external app instead.
				if (url.startsWith("mqqwpa")) {//qq客服界面
				    view.stopLoading();
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						startActivity(i);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dismissLoading();
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				dismissLoading();
			}
			
    	});
    	mWebView.setWebChromeClient(new WebChromeClient(){

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				// Once startWebview has been given an explicit title, page titles no longer
				// overwrite it.
				if(hasTitle) return;
				tvTitle.setText(title);
			}
    		
    	});
    	// Initial page; a subclass's startWebview call after super.onCreate loads over it.
    	mWebView.loadUrl("http://www.playsite.example/App/test/webviewJs");
	}

	/**
	 * Accepts liveshow.example itself or any subdomain; an empty URL or one without a host gives
	 * false.
	 */
	private static boolean isLiveshowHost(String u) {
		if (TextUtils.isEmpty(u)) return false;
		String host = Uri.parse(u).getHost();
		return host != null && (host.equals("liveshow.example") || host.endsWith(".liveshow.example"));
	}

	private LoadProgressDialog mLoadingDialog;
	@Override
	public void showLoading(String msg) {
		// The dialog is built once and reused until dismissLoading drops it, so msg only takes
		// effect when a new dialog is built.
		if (mLoadingDialog == null) {
			LoadProgressDialog.Builder builder = LoadProgressDialog.Builder
					.create(this).setMessage(msg).setCancelable(true);
			mLoadingDialog = builder.build();
		}
		// Not shown again while already visible or while the activity is finishing.
		if (!mLoadingDialog.isShowing() && !isFinishing()) {
			mLoadingDialog.show();
		}
	}
	
	@Override
	public void showToast(String text) {
		
	}

	@Override
	public void hidenLoading() {

	}

	public void dismissLoading() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
			// Cleared so the next showLoading builds a fresh dialog.
			mLoadingDialog = null;
		}
	}
	
	@OnClick({R.id.left, R.id.tv_back})
	public void onClick(View v) {
		switch (v.getId()) {
			// The top-left arrow steps back through page history and finishes only when none is
			// left; tv_back always finishes.
			case R.id.left:{
				if(mWebView.canGoBack()){
					mWebView.goBack();
				}else {
					finish();
				}
			}
				break;
			case R.id.tv_back:{
				finish();
			}
				break;
			default:
				break;
		}
	}
	/**
	 * Count of in-place navigations plus one, updated in shouldOverrideUrlLoading.
	 */
	private int clickNum = 1;
	
	@Override
	protected boolean isRegisterEventBus() {
		return false;
	}
	
	protected void startWebview(String webviewUrl, byte[] params, String title){
		if (TextUtils.isEmpty(webviewUrl)) return;
		webviewUrl = ServerSetting.url(webviewUrl);
		if(!TextUtils.isEmpty(title)){
			hasTitle = true;
			tvTitle.setText(title);
		}
		if (params != null) {
			try {
				String res = new String(params, "utf-8");
				webviewUrl += webviewUrl.indexOf("?") > -1 ? "&" : "?";
				webviewUrl += res;
				mWebView.loadUrl(webviewUrl);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
		} else {
			mWebView.loadUrl(webviewUrl);
		}
	}
	
	@Override
	public void onBackPressed() {
		if(mWebView != null && mWebView.canGoBack()){
			mWebView.goBack();
		}else {
			finish();
		}
	}
	
	/**
	 * 返回
	 *
	 * @param json
	 */
	public void back(String json) {
		// Unlike onBackPressed, this command does nothing when history is empty instead of
		// finishing.
		if(mWebView.canGoBack()){
			mWebView.goBack();
		}
	}
	
	public void close(String json) {
		finish();
	}
	
	/**
	 * 普通提示
	 *
	 * @param json
	 */
	public void alert(String json) {
		String msg = JsonUtils.optJsonString(json, "msg", "");
		ToastUtil.showToast(getApplicationContext(), msg);

	}

	/**
	 * 确认提示
	 *
	 * @param json
	 */
	public void confirm(String json) {
		// msg is used as the dialog title and title as its message. With no cancelButton the
		// dialog has only the confirm button; each button runs its script in the page, if one is
		// given, before dismissing.
		String msg = JsonUtils.optJsonString(json, "msg", "");
		String title = JsonUtils.optJsonString(json, "title", "");
		String okButton = JsonUtils.optJsonString(json, "okButton", "");
		final String okJs = JsonUtils.optJsonString(json, "okJs", "");
		String cancelButton = JsonUtils.optJsonString(json, "cancelButton", "");
		final String cancelJs = JsonUtils.optJsonString(json, "cancelJs", "");

		CommonDialog2.Builder builder;
		Dialog confirmDialog;
		if (TextUtils.isEmpty(cancelButton)) {
			builder = new CommonDialog2.Builder(BaseWebviewActivity.this);
			confirmDialog = builder.setTitle(msg).setMessage(title).setConfirm(okButton, new ButtonClickListener() {

				@Override
				public void onClick(View view, Dialog dialog) {
					if (!TextUtils.isEmpty(okJs)) {
						mWebView.loadUrl("javascript:" + okJs);
					}
					dialog.dismiss();
				}
			}).setShowCancel(false).create();
		} else {
			builder = new CommonDialog2.Builder(BaseWebviewActivity.this);
			confirmDialog = builder.setTitle(msg).setMessage(title).setConfirm(okButton, new ButtonClickListener() {

				@Override
				public void onClick(View view, Dialog dialog) {
					if (!TextUtils.isEmpty(okJs)) {
						mWebView.loadUrl("javascript:" + okJs);
					}
					dialog.dismiss();
				}
			}).setCancel(cancelButton, new ButtonClickListener() {

				@Override
				public void onClick(View view, Dialog dialog) {
					if (!TextUtils.isEmpty(cancelJs)) {
						mWebView.loadUrl("javascript:" + cancelJs);
					}
					dialog.dismiss();
				}
			}).create();
		}
		confirmDialog.show();
	}

	/**
	 * 输入提示
	 *
	 * @param json
	 */
	public void prompt(String json) {
		// Shows an edit field prefilled with defaultText; OK runs jsFunc with its literal 'result'
		// replaced by the entered text, and cancel only closes the dialog.
		String title = JsonUtils.optJsonString(json, "title", "");
		final String jsFunc = JsonUtils.optJsonString(json, "jsFunc", "");
		String defaultText = JsonUtils.optJsonString(json, "defaultText", "");

		AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebviewActivity.this);
		final AlertDialog dialog;

		View view = LayoutInflater.from(BaseWebviewActivity.this)
				.inflate(R.layout.dialog_prompt_solnotor, null);
		builder.setView(view);

		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		final EditText etMsg = (EditText) view.findViewById(R.id.alert_title);
		TextView ok = (TextView) view.findViewById(R.id.btn_makesure);
		TextView cancelbtn = (TextView) view.findViewById(R.id.btn_cancle);

		tvTitle.setText(title);
		etMsg.setText(defaultText);

		// 定义提示框
		dialog = builder.create();

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String result = etMsg.getText().toString();
				// 转义后再放入 JS 单引号字符串
				result = result.replace("\\", "\\\\").replace("'", "\\'");
				String js = jsFunc.replace("'result'", "'" + result + "'");
				mWebView.loadUrl("javascript:" + js);
				dialog.dismiss();
			}
		});
		cancelbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// 对话框显示
		dialog.show();
	}


	/**
	 * 单选控件
	 *
	 * @param json
	 */
	public void radio(String json) {
		String[] mStorage = null;
		// which is shared across radio calls and reset to 0 to match the item checked at first, so
		// OK without a tap returns the first item's id.
		BaseWebviewActivity.this.which = 0;
		String title = JsonUtils.optJsonString(json, "title", "");
		final String jsFunc = JsonUtils.optJsonString(json, "jsFunc", "");
		String items = JsonUtils.optJsonString(json, "items", "");
		final List<Item> list = JsonUtils.fromJsonList(items, Item.class);

		mStorage = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			mStorage[i] = list.get(i).text;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebviewActivity.this);
		builder.setTitle(title);
		builder.setSingleChoiceItems(mStorage, 0,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Tracks the current selection, which is read only when OK is pressed.
						BaseWebviewActivity.this.which = which;
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The page receives the chosen item's id, not its displayed text.
						String result = list.get(BaseWebviewActivity.this.which).id;
						String js = jsFunc.replace("'result'", "'" + result + "'");
						mWebView.loadUrl("javascript:" + js);
						dialog.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * One choice in radio and checkbox lists: text is shown to the user, id is returned to the
	 * page.
	 */
	class Item {
		String id;
		String text;
	}

	private int which;

	/**
	 * 多选控件
	 *
	 * @param json
	 */
	public void checkbox(String json) {
		String[] mStorage = null;
		final StringBuilder sb = new StringBuilder();
		String title = JsonUtils.optJsonString(json, "title", "");
		final String jsFunc = JsonUtils.optJsonString(json, "jsFunc", "");
		String items = JsonUtils.optJsonString(json, "items", "");
		final List<Item> list = JsonUtils.fromJsonList(items, Item.class);
		// Starts all false, matching the null initial selection passed to setMultiChoiceItems.
		final boolean[] checked = new boolean[list.size()];

		mStorage = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			mStorage[i] = list.get(i).text;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebviewActivity.this);
		builder.setTitle(title);
		builder.setMultiChoiceItems(mStorage, null,
				new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						checked[which] = isChecked;
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Joins the ids of checked items with commas and drops the trailing one,
						// e.g. ids 3 and 7 give 3,7; with nothing checked the page gets an empty
						// string.
						for (int i = 0; i < list.size(); i++) {
							if (checked[i]) sb.append(list.get(i).id + ",");
						}
						if (sb.length() > 0) {
							sb.deleteCharAt(sb.length() - 1);
						}
						String js = jsFunc.replace("'result'", "'" + sb.toString() + "'");
						mWebView.loadUrl("javascript:" + js);
						dialog.dismiss();
					}
				});
		builder.show();


	}

	/**
	 * 跳转页面
	 *
	 * @param json
	 */
	public void gotoPage(String json) {
		String u = JsonUtils.optJsonString(json, "url", "");
		// Opens the url in NewWebActivity together with the common query parameters.
		NewWebActivity.start(this, u, ParamUtils.getParams(null));
	}

	/**
	 * 进入直播间
	 *
	 * @param json
	 */
	public void gotoRoom(String json) {
		String room_user_id = JsonUtils.optJsonString(json, "room_user_id", "");
		HomeAnchor anchor = new HomeAnchor();
		// Only the user id is set on the anchor handed to the live room.
		anchor.user_id = room_user_id;
		LiveRoomActivity.start(this, anchor, "view");
	}

	/**
	 * 打开Qq
	 *
	 * @param json
	 */
	public void openQq(String json) {
		String qq = JsonUtils.optJsonString(json, "qq", "");
		// An empty qq still gives the chat URI, with an empty uin; if no app handles mqqwpa, the
		// exception is logged.
		qq = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(qq));
		try {
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void gotoAppMarket(String json) {
		Uri uri = Uri.parse("market://details?id="
				+ AppSession.getInstance().getApplication().getPackageName());
		Intent gotoMarket = new Intent(Intent.ACTION_VIEW);
		gotoMarket.setData(uri);
		// The PingLogger event is logged only after the market app launches; if no app handles the
		// URI, nothing is logged.
		try {
			startActivity(gotoMarket);
			mPresenter = new PingLogger();
			mPresenter.setModel(this);
			mPresenter.log("5");
		} catch (Exception e) {

		}
	}

	/**
	 * 向页面回传 user_hex
	 *
	 * @param json
	 */
	public void userHex(String json) {
		String pageUrl = mWebView.getUrl();
		if(TextUtils.isEmpty(pageUrl)) return;
		String hostname = Uri.parse(pageUrl).getHost();
		// Only subdomains of liveshow.example qualify, not the bare domain; any other page gets an
		// empty string in place of the user hex.
		boolean isCallBack = hostname != null && hostname.endsWith(".liveshow.example");
		String userHex = LoginUtil.getUserHex();
		String jsFunc = JsonUtils.optJsonString(json, "jsFunc", "");
		if(!isCallBack) {
			userHex = "";
		}
		String js = jsFunc.replace("'result'", "'" + userHex + "'");
		mWebView.loadUrl("javascript:" + js);
	}
	
	/**
	 * 申请主播
	 * 
	 * @param json
	 */
	public void applyAnchor(String json) {
		JsonUtils.optJsonString(json, "union", "");
	}
	
	/**
	 * Declared with empty bodies so /cmd/ URLs naming them are found by getDeclaredMethod and do
	 * nothing.
	 */
	public void aliPay(String json) {
		
	}
	
	public void artqiyiViewClose(String json) {

	}

	public void goBrowser(String json) {

	}
	
	/**
	 * Declared here so /cmd/j2a_live resolves; ActActivity overrides it with its own behavior.
	 */
	public void j2a_live(String json) {

	}
	
	/**
	 * 微信
	 * @param json
	 */
	public void wxPay(String json) {
		
	}
	
	public void wepayOnline(String json) {
		
	}
	
	public void setViewHeight(String json){
		
	}
	
}
