/*
 * Shows a gift's detail page in a transparent WebView laid over the caller. start packs the gift
 * and room id into the intent, and onCreate reads them back, encodes them as parameters and loads
 * the page. Every way out (a tap on the root view, the page's close callback, back with no
 * history) goes through finish, which posts an event and plays the fade-out.
 */
package com.sylera.ishow.main.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.model.Gift;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.ParamUtils;

import java.util.HashMap;

public class GiftShopWebActivity extends BaseWebviewActivity {
  private static final String GIFT = "gift";
  private static final String ROOMID = "roomID";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the intent has no gift extra, gift is null and getGid below throws a
    // NullPointerException.
    Gift gift = (Gift) getIntent().getSerializableExtra(GIFT);
    String roomID = getIntent().getStringExtra(ROOMID);
    mWebView.setBackgroundColor(0);
    HashMap<String, String> map = new HashMap<>();
    map.put("room_user_id", roomID);
    map.put("gid", gift.getGid());
    String url = "http://www.liveshow.example/index.php?action=App/Room&do=ArtqiyiDetail";
    byte[] data = ParamUtils.encodeParams(map).getBytes();
    startWebview(url, data, null);
  }

  public static void start(Activity activity, Gift gift, String roomID) {
    Intent intent = new Intent(activity, GiftShopWebActivity.class);
    intent.putExtra(GIFT, gift);
    intent.putExtra(ROOMID, roomID);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.solnotor_fade_in, -1);
  }

  @Override
  @OnClick(R.id.rl_root)
  public void onClick(View view) {
    finish();
  }

  @Override
  public void finish() {
    super.finish();
    // Posted on every finish, so a tap, a page close and back all notify listeners the same way.
    EventUtil.postEvent(Event.obtainEvent(1064));
    overridePendingTransition(-1, R.anim.solnotor_fade_out);
  }

  @Override
  public void artqiyiViewClose(String name) {
    finish();
  }

  @Override
  protected int getResource() {
    return R.layout.webview_shop_gift_solnotor;
  }

  @Override
  public void onBackPressed() {
    // Goes back through the page's history first, and closes the activity only when there is none
    // left.
    if (mWebView.canGoBack())
      mWebView.goBack();
    else
      super.onBackPressed();
  }
}
