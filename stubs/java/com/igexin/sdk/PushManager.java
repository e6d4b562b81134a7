// Stand-in for the Getui push SDK's PushManager.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * Starting push hands this device a client id; no push server is reached, so messages come only through
 * GTIntentService's intent (see there).
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (clientId == null) clientId = UUID.randomUUID().toString().replace("-", "");
    }

    public String getClientid(Context context) {
        return clientId;
    }
}
