/*
 * Pairs an int status with a ChatLog held in oldChatlog.
 */
package com.quanenix.play.model;

import com.quanenix.play.db.entity.ChatLog;

public class DsqChatInvite {
    public int status;
    public ChatLog oldChatlog;
}
