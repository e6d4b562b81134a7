/*
 * Callbacks for anchor search: the found anchors, plus loading dialog and toast handling.
 */
package com.sylera.ishow.main.home.view;

import com.sylera.ishow.callback.LoadingToastView;
import com.sylera.ishow.main.home.bean.HomeAnchor;

import java.util.List;

public interface SearchResultView extends LoadingToastView {
    void showResults(List<HomeAnchor> anchors);
}
