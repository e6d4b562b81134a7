/*
 * Loads a room's store page into the WebView and sends the room user id from the intent as encoded
 * parameters.
 */
package com.sylera.ishow.main.live.activity;

import com.sylera.ishow.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.sylera.ishow.uitls.ParamUtils;

import java.util.HashMap;

public class StoreWebActivity extends BaseWebviewActivity {
  private static final String ROOM_USER_ID = "room_user_id";
  private String url = "http://www.liveshow.example/index.php?action=App/Room&do=ArtqiyiStore";
  /**
   * These fields have the same names as the base class's fields and hide them inside this class.
   * StoreWebActivity_ViewBinding fills both sets.
   */
  @BindView(R.id.webview)
  WebView mWebView;
  @BindView(R.id.title)
  TextView tvTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the extra is absent, roomUserId is null and goes into the map as a null value.
    String roomUserId = getIntent().getStringExtra(ROOM_USER_ID);
    HashMap<String, String> map = new HashMap<>();
    map.put("room_user_id", roomUserId);
    byte[] data = ParamUtils.encodeParams(map).getBytes();
    startWebview(url, data, null);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static void start(Context context, String roomUserId) {
    Intent intent = new Intent(context, StoreWebActivity.class);
    intent.putExtra(ROOM_USER_ID, roomUserId);
    context.startActivity(intent);
  }
}
