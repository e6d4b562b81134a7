/*
 * Callbacks for a game's open, close, timeout and reset transitions.
 */
package com.quanenix.play.interfs;

public interface GameStateListener{
    void onOpen();
    void onClose();
    void onTimeout();
    void onReset();
}
