/*
 * Callback with three no-argument hooks: call back, hide control panel, release.
 */
package com.quanenix.play.ui.view.danmuku.view;

public interface OnDanMuParentViewTouchCallBackListener {
  void callBack();
  void hideControlPanel();
  void release();
}
