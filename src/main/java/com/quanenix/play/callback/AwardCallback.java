/*
 * A callback with a single signal that an award was obtained.
 */
package com.quanenix.play.callback;

import com.quanenix.play.interfs.Marker;

public interface AwardCallback extends Marker {

    void onGetAwardSuccess();
}
