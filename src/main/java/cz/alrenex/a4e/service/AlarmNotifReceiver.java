/*
 * Broadcast receiver that turns a scheduled alarm into a session reminder notification. The alarm
 * intent carries the session name and start time in the NAME and TIME extras. The text template is
 * chosen from the event type stored in shared preferences. It is then filled with the name and a
 * short-style time and posted through the notification manager.
 */
package cz.alrenex.a4e.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import java.text.DateFormat;
import java.util.Random;

import javax.inject.Inject;

public class AlarmNotifReceiver extends BroadcastReceiver {
    public static final String TAG = AlarmNotifReceiver.class.getName();
    public static final String NAME = "name";
    public static final String TIME = "time";
    /**
     * The scheduler puts this extra into the alarm intent, but onReceive does not read it.
     */
    public static final String SESSION_ID = "session_id";

    @Inject
    public ISharedPreferencesInteractor spInteractor;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The injected field stays null until this runs, so it must come before the preferences
        // are read.
        App.getAppComponent().inject(this);
        int eventType = spInteractor.getEventType();
        String msg;
        // event type 2 is a conference, 0 is music, anything else is film
        if(eventType == 2)
            msg = context.getString(R.string.notification_text_upcoming_session_conf);
        else if(eventType == 0)
            msg = context.getString(R.string.notification_text_upcoming_session_music);
        else
            msg = context.getString(R.string.notification_text_upcoming_session_film);

        String sessionName = intent.getStringExtra(NAME);
        // If the TIME extra is missing, the start time falls back to 0.
        long startTime = intent.getLongExtra(TIME, 0);
        java.text.DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT);

        // The chosen template receives two arguments, the session name first and the formatted
        // start time second.
        msg = String.format(msg, sessionName, df.format(startTime));

        // The builder uses the alarm channel id taken from string resources. Auto-cancel dismisses
        // the notification when it is tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_alarms_id))
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)

                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A random id gives each reminder its own notification instead of replacing an earlier
        // one, unless two random ids happen to collide.
        mNotificationManager.notify(new Random().nextInt(), builder.build());
    }
}
