/*
 * Callbacks of a pairing screen: show rule and pair data, report loading and a match, and one
 * callback per error code handled.
 */
package com.quanenix.play.view;

import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.PairModel;
import com.quanenix.play.model.RuleModel;

public interface PairView extends Marker {

    void showRule(RuleModel model);

    void showPair(PairModel model);

    void onPairLoaded();

    void onMatched();

    void onErrorCode999();

    void onErrorCode1000();

    void onErrorCode1001();

    void onErrorCode1002();

    void onErrorCode1009();
}
