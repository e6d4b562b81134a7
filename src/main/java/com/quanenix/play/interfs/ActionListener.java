/*
 * Single-method callback that signals an action happened and passes no arguments.
 */
package com.quanenix.play.interfs;

public interface ActionListener {
    void onAction();
}
