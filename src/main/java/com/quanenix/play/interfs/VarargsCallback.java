/*
 * Generic callback that hands back any number of untyped result values.
 */
package com.quanenix.play.interfs;

public interface VarargsCallback{
    void onCallback(Object... result);
}
