/*
 * A callback that is handed one login award from HDConfigBean to show.
 */
package com.quanenix.play.callback;

import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.HDConfigBean;

public interface LoginAwardCallback extends Marker {

    void showLoginAward(HDConfigBean.LoginAward loginAward);
}
