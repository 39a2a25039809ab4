/*
 * Drives one favourite session through the reminder path from end to end. A favourites-changed
 * event is posted on the app bus, and the single alarm it schedules is fired by hand through its
 * pending intent. The notification that results is then checked for its channel and its text. The
 * expected time is formatted with the default short time format, so the assertion follows whatever
 * locale the test runs under.
 */
package cz.alrenex.a4e.menu;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.DateFormat;
import java.util.Collections;
import java.util.List;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.rx.event.FavouredChangeEvent;
import cz.alrenex.a4e.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 50: the reminder alarm of a favourite session ends in a notification on the alarms channel. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void favouriteSessionsAlarmPostsAReminder() throws Exception {
        MainActivity main = Screen.launch();
        // The event carries a one-element list, so exactly one scheduled alarm is expected below.
        App.getBus().post(new FavouredChangeEvent(Collections.singletonList("s-101")));
        Backend.settle(1000);
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());

        // Sending the stored pending intent delivers what the alarm would deliver at its trigger
        // time, without waiting for that time.
        alarms.get(0).operation.send();
        Backend.settle(300);
        List<Notification> shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("alarms", shown.get(0).getChannelId());
        String start = DateFormat.getTimeInstance(DateFormat.SHORT).format(3572499600000L); // 2083-03-17T09:00Z
        assertEquals("Opening Keynote: Building for the Next Decade starts at " + start,
                shadowOf(shown.get(0)).getContentText().toString());
    }
}
