package com.sylera.ishow.main.home.view;

import com.sylera.ishow.callback.LoadingToastView;

/**
 * The hot tab: index loaded, index failed, no more pages, a page appended at a position.
 */
public interface HomeTabView extends LoadingToastView {
    void showEmpty();

    void showError();

    void onRetry();

    void showPage(int position);
}
