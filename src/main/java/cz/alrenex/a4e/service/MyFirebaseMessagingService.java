/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * reads the title and body from the message's notification part, then routes by the data payload.
 * A message carrying a "sender" key goes to showMessageNotification on the messages channel, which
 * posts only when the app is not in the foreground and that sender's conversation is not the one
 * the event manager reports as opened. Any other message with a non-empty title and body goes to
 * showNotification on the news channel. Both paths open MainActivity when tapped and draw ids from
 * one shared Random.
 */
package cz.alrenex.a4e.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.activity.MainActivity;

import java.util.List;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getName();
    /**
     * Shared source of notification ids and of message request codes; random ids make it unlikely
     * that a new notification replaces an earlier one posted under the same id.
     */
    private static final Random RANDOM = new Random();

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Title and message stay null when the message has no notification part, e.g. a data-only
        // message, and the sender path receives these nulls as they are.
        String title = notification != null ? notification.getTitle() : null;
        String message = notification != null ? notification.getBody() : null;

        // A "sender" entry marks a chat message; this branch returns early, so such a message
        // never also yields a news notification, even when title and body are empty.
        if (remoteMessage.getData() != null && remoteMessage.getData().get("sender") != null) {
            showMessageNotification(title, message, remoteMessage.getData().get("sender"), remoteMessage);
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so a news notification needs both fields
        // present and non-empty.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            showNotification(title, message);
        }
    }

    private void showNotification(String title, String message) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_news_id))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(RANDOM.nextInt(), notificationBuilder.build());
    }

    private void showMessageNotification(String title, String message, String sender, RemoteMessage remoteMessage) {

        // Posts nothing while a process of the app has foreground importance, or while the opened
        // conversation equals this sender; a null opened conversation counts as no conversation
        // open.
        if (!applicationInForeground() && (App.getEventManager().getOpenedConversation() == null || !App.getEventManager().getOpenedConversation().equals(sender))) {

            Intent intent = new Intent(this, MainActivity.class);
            // Same value as the sender parameter, re-read from the data map and handed to
            // MainActivity as the "sender" extra.
            intent.putExtra("sender", remoteMessage.getData().get("sender"));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A random request code keeps each message's PendingIntent distinct, because
            // PendingIntent matching ignores extras and an existing one could otherwise carry an
            // earlier sender.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, RANDOM.nextInt(), intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_messages_id))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(RANDOM.nextInt(), notificationBuilder.build());
        }
    }

    /**
     * The app counts as foreground only when a running process with this package's name has
     * foreground importance.
     */
    private boolean applicationInForeground() {
        // processName is compared with the whole package name, so a secondary process named with a
        // suffix such as "pkg:sync" never matches.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> services = activityManager.getRunningAppProcesses();
        boolean isActivityFound = false;

        // The loop does not stop at the first match; the result is the same either way.
        for (ActivityManager.RunningAppProcessInfo info : services) {
            if (info.processName.equalsIgnoreCase(getPackageName())
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isActivityFound = true;
            }
        }

        return isActivityFound;
    }
}
