/*
 * Declares no methods of its own; implementing it only makes a class a Marker.
 */
package com.quanenix.play.listener;

import com.quanenix.play.interfs.Marker;

public interface WolfGameListener extends Marker {
}
