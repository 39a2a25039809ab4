/*
 * Drives the messaging service directly with pushes and reads back what Robolectric's shadow
 * NotificationManager recorded. Whether the app counts as in the foreground is set by replacing
 * the ActivityManager's running-process list, either through foreground() or by hand. The first
 * test also opens and closes a conversation through the App event manager between pushes. Its
 * steps depend on their order: the shadow keeps every notification posted, so each count includes
 * those from earlier steps.
 */
package cz.alrenex.a4e.networking;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.service.MyFirebaseMessagingService;
import cz.alrenex.a4e.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 48: a push becomes a news or a message notification; a message is not shown while its
 * conversation is open or the app is in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushShowsNewsAndMessagesInBackground() {
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called straight away.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only another package's process is listed, so the app counts as in the background for the
        // first two pushes.
        foreground("com.example.launcher");

        // With no data map there is no sender, and the push must land on the news channel.
        service.onMessageReceived(new RemoteMessage(null, "Keynote moved", "Now in hall B"));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(App.getAppContext().getString(R.string.notification_channel_news_id), shown.get(0).getChannelId());

        // A push whose data holds a sender goes to the messages channel; the shadow now holds both
        // notifications, so the message is picked by channel id rather than by position.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("sender", "u-chloe"), "Chloe Martin", "Ping"));
        shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        Notification message = shown.stream().filter(n -> n.getChannelId().equals(
                App.getAppContext().getString(R.string.notification_channel_messages_id))).findFirst().get();
        // Tapping the message notification must open MainActivity and pass the sender as the
        // "sender" extra.
        assertEquals(MainActivity.class.getName(), shadowOf(message.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("u-chloe", shadowOf(message.contentIntent).getSavedIntent().getStringExtra("sender"));

        // The sender's conversation is open, so this push must not be posted even though the app
        // is in the background.
        App.getEventManager().setOpenedConversation("u-chloe");
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("sender", "u-chloe"), "Chloe Martin", "Still there?"));
        // The conversation is closed first, so only the foreground check can hold back the next
        // push.
        App.getEventManager().closeConversation();
        // The listed process now carries the app's package name and the importance the no-argument
        // constructor gives it, which the service must treat as foreground.
        foreground(App.getAppContext().getPackageName());
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("sender", "u-anna"), "Anna Novak", "Hi"));
        // Still two: neither the third nor the fourth push was posted.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }

    /** The app's own process is always listed; only its importance tells the background. A data-only
     * push has no notification part. */
    @Test
    public void dataOnlyMessageIsShownWhileTheAppsProcessIsInTheBackground() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Unlike foreground(), this keeps the app's own process name but sets an explicit
        // background importance.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = App.getAppContext().getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) App.getAppContext().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        // Only a data map with a sender is given; the test expects it to produce a notification
        // anyway.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("sender", "u-chloe"), null, null));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    /**
     * Replaces the whole running-process list with one process of the given name, left at the
     * constructor's default importance; each call overwrites the previous list.
     */
    private static void foreground(String processName) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = processName;
        shadowOf((ActivityManager) App.getAppContext().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }
}
