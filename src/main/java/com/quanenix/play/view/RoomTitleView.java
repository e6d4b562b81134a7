/*
 * Callbacks that set a room header's title, subtitle and countdown text.
 */
package com.quanenix.play.view;

import com.quanenix.play.interfs.Marker;

public interface RoomTitleView extends Marker {

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showCountdown(String countdown);
}
