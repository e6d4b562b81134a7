/*
 * Builds the intent the push service receives, with a JSON payload stored as UTF-8 bytes under the
 * payload extra. It runs the service through Robolectric and then reads notification id 1 from the
 * NotificationManager shadow. The payload's fid_nickname must become the notification title, and
 * data.text its body.
 */
package com.quanenix.play.chat;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quanenix.play.service.PushIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A message the push SDK hands to the app's intent service ends as a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {

    @Test
    public void pushedMessageIsNotified() {
        Application app = RuntimeEnvironment.getApplication();
        String payload = "{\"fid\":\"11\",\"tid\":\"12\",\"fid_nickname\":\"Ann\","
                + "\"data\":{\"type\":\"webview\",\"text\":\"hello\",\"webview\":\"http://x.example\"}}";
        Intent intent = new Intent(app, PushIntentService.class)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        // Robolectric's handleIntent calls the service's onHandleIntent on the test thread, so the
        // notification already exists when it returns.
        Robolectric.buildIntentService(PushIntentService.class, intent).create().handleIntent();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(manager).getNotification(1);
        assertEquals("Ann", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello", n.extras.getString(Notification.EXTRA_TEXT));
    }
}
