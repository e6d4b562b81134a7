/*
 * Delivers either an untyped Object result, which implementers must cast, or a text message.
 */
package com.sylera.ishow.main.live.view;

import com.sylera.ishow.callback.LoadingToastView;

public interface ObjectResultView extends LoadingToastView{
      void showData(Object object);
      void showMessage(String message);
}
