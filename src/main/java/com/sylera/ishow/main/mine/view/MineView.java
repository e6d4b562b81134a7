/*
 * Adds no methods to LoadingToastView; MineBillActivity implements it with empty bodies.
 */
package com.sylera.ishow.main.mine.view;

import com.sylera.ishow.callback.LoadingToastView;

public interface MineView extends LoadingToastView {
}
