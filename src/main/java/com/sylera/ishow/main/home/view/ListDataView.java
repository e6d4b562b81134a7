/*
 * Generic view callback that receives one list of T items, plus loading and toasts.
 */
package com.sylera.ishow.main.home.view;

import com.sylera.ishow.callback.LoadingToastView;

import java.util.List;

public interface ListDataView<T> extends LoadingToastView {
    void showList(List<T> data);
}
