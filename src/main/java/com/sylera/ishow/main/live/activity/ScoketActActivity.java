/*
 * Shows a pushed activity page in a WebView that covers part of the screen, with a close icon
 * pinned at its top-right corner. start saves the caller in a static weak reference and passes
 * along the URL and the layout JSON. onCreate registers the activity in ActivityStack under its
 * hash code, sizes the WebView from the JSON and loads the page. A page callback can switch to a
 * live room instead of closing.
 */
package com.sylera.ishow.main.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.uitls.ActivityStack;
import com.sylera.ishow.uitls.ParamUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ScreenUtils;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * socket推送活动WebView界面
 * 
 * jsonData中x、y、width、height为相对屏幕宽高的比例
 * 
 * @see BaseWebviewActivity
 *
 */
public class ScoketActActivity extends BaseWebviewActivity {

  private static final String ACT_URL = "actUrl";
  @BindView(R.id.iv_close)
  ImageView ivClose;
  /**
   * This field is static, so all instances share it and each call to start replaces it. It is
   * weak, so it does not keep the caller alive.
   */
  private static WeakReference<Activity> activity;
  private String jsonData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onDestroy uses the same hash-code key to remove this entry.
    ActivityStack.getInstance().addNamedActivity(String.valueOf(hashCode()), this);
    String url = getIntent().getStringExtra(ACT_URL);
    jsonData = getIntent().getStringExtra("json");
    mWebView.setBackgroundColor(0);
    setWebviewHeight();
    byte[] data = ParamUtils.encodeParams(null).getBytes();
    startWebview(url, data, null);
  }

  @Override
  @OnClick({R.id.iv_close, R.id.rl_root})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_root:
      case R.id.iv_close:
        // The rl_root and iv_close cases fall through to the same action. It runs the page's close
        // script before finishing.
        mWebView.loadUrl("javascript:a2j_close_layer()");
        finish();
        break;
    }
  }

  public static void start(Activity act, String actUrl, JSONObject jsonData) {
    Intent intent = new Intent(act, ScoketActActivity.class);
    activity = new WeakReference<Activity>(act);
    intent.putExtra(ACT_URL, actUrl);
    // jsonData must not be null here; calling toString on null throws.
    intent.putExtra("json", jsonData.toString());
    act.startActivity(intent);
    act.overridePendingTransition(R.anim.solnotor_fade_in, -1);
  }

  @Override
  protected int getResource() {
    return R.layout.activity_scoket_act_solnotor;
  }

  @Override
  public void onBackPressed() {
    if (mWebView.canGoBack())
      mWebView.goBack();
    else
      super.onBackPressed();
  }

  /**
   * @see ScoketActActivity#jsonData
   */
  public void setWebviewHeight() {
    try {
      JSONObject jsonObject = new JSONObject(jsonData);
      String x = jsonObject.optString("x");
      String y = jsonObject.optString("y");
      String width = jsonObject.optString("width");
      String height = jsonObject.optString("height");
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
      int hScreen = ScreenUtils.getScreenHeight((Context) this);
      int wScreen = ScreenUtils.getScreenWidth((Context) this);
      // Example with y=0.25, height=0.5 and a 1920-pixel screen: topMargin is 480 and bottomMargin
      // is (1-0.5-0.25)*1920 = 480. If a key is missing, optString returns an empty string,
      // parseFloat throws, and the catch leaves the XML layout as it was.
      layoutParams.topMargin = (int) (Float.parseFloat(y) * hScreen);
      layoutParams.bottomMargin = (int) ((1 - Float.parseFloat(height) - Float.parseFloat(y)) * hScreen);
      layoutParams.leftMargin = (int) (Float.parseFloat(x) * wScreen);
      layoutParams.rightMargin = (int) ((1 - Float.parseFloat(width) - Float.parseFloat(x)) * wScreen);
      mWebView.setLayoutParams(layoutParams);
      ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ivClose.getLayoutParams());
      // Places the icon at the WebView's right edge minus density/2*35 pixels, and the same
      // distance above its top. With x=0.25, width=0.5, a 1080-pixel width and density 3, the
      // offset is 52 and left is 270+540-52 = 758.
      margin.setMargins(
          layoutParams.leftMargin + (int) (Float.parseFloat(width) * wScreen) - (int) (ScreenUtils.getDensity(this) / 2.0F * 35.0F),
          layoutParams.topMargin - (int) (ScreenUtils.getDensity(this) / 2.0F * 35.0F),
          margin.rightMargin, layoutParams.bottomMargin);
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(margin);
      ivClose.setLayoutParams(lp);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    closeSmallVideo();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityStack.getInstance().finishNamedActivity(String.valueOf(hashCode()));
  }

  @Override
  public void j2a_live(String jsonData) {
    super.j2a_live(jsonData);
    PreferenceUtils.putString("wx_WORLD_GIFT_SCOKET_CLOSED", "wx_WORLD_GIFT_SCOKET_CLOSED");
    Activity caller = activity != null ? activity.get() : null;
    // The caller is finished only if it is still alive and is a LiveRoomActivity, so that room
    // does not remain beneath the one started next.
    if (caller instanceof LiveRoomActivity) {
      caller.finish();
    }
    LiveRoomActivity.start(getApplicationContext(), null, "live");
    finish();
  }
}
