/*
 * Covers two push paths through FcmService under Robolectric. A new token makes the service start
 * RegistrationService. The test runs that service by hand with the captured intent, and the token
 * reaches the test backend as a device record. A received data message is posted as notification
 * 0, whose tap opens the main screen.
 */
package com.pelranex.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.pelranex.TestBackend;
import com.pelranex.backend.BackendServer;
import com.pelranex.main.MainSectionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications: the device's token reaches the user API, and a pushed message is shown. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @Test
    public void aNewFcmTokenIsRegisteredOnTheUserApi() {
        // nanoTime keeps the token unique across tests sharing the backend.
        String token = "token-" + System.nanoTime();
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();

        fcm.onNewToken(token);

        Application app = RuntimeEnvironment.getApplication();
        // Firebase's own start-up may start services too; the app's is the one of RegistrationService.
        Intent registration;
        // Drains the started-services queue until RegistrationService's intent; if the queue runs
        // out first, assertNotNull fails.
        do {
            registration = shadowOf(app).getNextStartedService();
            assertNotNull("RegistrationService was not started", registration);
        } while (registration.getComponent() == null
                || !registration.getComponent().getClassName().equals(RegistrationService.class.getName()));
        // Robolectric does not run started services by itself, so the captured intent is delivered
        // here with flags 0 and start id 1.
        Robolectric.buildIntentService(RegistrationService.class, registration).create().startCommand(0, 1);

        // Registration reaches the backend asynchronously.
        TestBackend.waitFor(() -> backend.device(token) != null);
        JsonObject device = backend.device(token);
        assertEquals("Pelranex", device.get("bannerInd").getAsString());
    }

    @Test
    public void aDataMessageIsShownAsANotificationThatOpensTheApp() {
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();

        // The text travels only as a data entry under "message", with no notification part.
        fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message", "Fresh offers this week").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull("no notification with id 0", notification);
        // The channel named by the notification must have been created on the manager.
        assertNotNull("the notification's channel was not created", manager.getNotificationChannel(notification.getChannelId()));
        // The message is read from the big-text style extra.
        assertEquals("Fresh offers this week", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // getSavedIntent gives the intent wrapped by the notification's PendingIntent.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainSectionsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
