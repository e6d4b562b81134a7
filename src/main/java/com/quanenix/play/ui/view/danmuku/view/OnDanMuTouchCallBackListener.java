/*
 * Single-method callback that is handed a DanMuModel on touch.
 */
package com.quanenix.play.ui.view.danmuku.view;

import com.quanenix.play.ui.view.danmuku.model.DanMuModel;

public interface OnDanMuTouchCallBackListener {
  void callBack(DanMuModel model);
}
