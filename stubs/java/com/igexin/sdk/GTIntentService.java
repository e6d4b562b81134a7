// Stand-in for the Getui push SDK's GTIntentService.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The app's receiver of push events. Started with an intent that carries a "payload" byte[] extra (and
 * optional "taskid", "messageid" strings), it hands that pass-through message to onReceiveMessageData, as
 * the SDK does when a message arrives.
 */
public abstract class GTIntentService extends IntentService {
    public static final String TAG = "GTIntentService";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("payload")) return;
        GTTransmitMessage msg = new GTTransmitMessage(getPackageName(),
                PushManager.getInstance().getClientid(this), intent.getStringExtra("taskid"),
                intent.getStringExtra("messageid"), intent.getByteArrayExtra("payload"));
        onReceiveMessageData(this, msg);
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
