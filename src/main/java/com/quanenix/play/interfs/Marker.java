/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.quanenix.play.interfs;

public interface Marker {
}
