package com.sylera.ishow.model;

import java.io.Serializable;

/**
 * A push message handed from the start screen to the home screen under the "push_msg" extra.
 */
public class PushMsgModel implements Serializable {
}
