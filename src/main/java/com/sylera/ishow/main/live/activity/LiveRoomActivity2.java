package com.sylera.ishow.main.live.activity;

import android.content.Context;
import android.content.Intent;

import com.sylera.ishow.main.home.bean.HomeAnchor;

public class LiveRoomActivity2 extends LiveRoomActivity {

  public static void start(Context context, HomeAnchor homeAnchor, String live_type) {
    Intent intent = new Intent(context, LiveRoomActivity2.class);
    intent.putExtra("homeanchor", homeAnchor);
    intent.putExtra("live_type", live_type);
    // Required when context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private boolean stoppedOnPause;

  /**
   * Pairs with onPause, but onRestart runs only after onStop, so a pause without a stop is
   * followed by replay in onResume.
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    stoppedOnPause = false;
    replay();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (stoppedOnPause) {
      stoppedOnPause = false;
      replay();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    stopNow(true);
    stoppedOnPause = true;
  }
}
