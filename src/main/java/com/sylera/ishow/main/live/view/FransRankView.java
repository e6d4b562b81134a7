/*
 * Callbacks on top of LoadingToastView: a list of FransRankBean, an error text, or a boxed Boolean
 * result that may be null.
 */
package com.sylera.ishow.main.live.view;

import com.sylera.ishow.callback.LoadingToastView;
import com.sylera.ishow.main.live.bean.FransRankBean;

import java.util.List;

public interface FransRankView extends LoadingToastView{


    void showFransRanks(List<FransRankBean> list);

    void showError(String message);

    void showResult(Boolean result);
}
