/*
 * Delivers a status result as an integer type code and a message.
 */
package com.quanenix.play.interfs;

public interface StatusMessageListener {
    void onResult(int type, String msg);
}
