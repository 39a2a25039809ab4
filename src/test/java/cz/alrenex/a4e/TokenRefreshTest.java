/*
 * A single Robolectric test stores the program, marks three sessions as favourites, and moves one
 * of them so that it has started but not ended. It then calls onTokenRefresh on the Firebase
 * instance-id service directly. It checks that the stub backend ends up with all three favourites,
 * and that alarms exist only for the two sessions still to come, each set fifteen minutes before
 * its start.
 */
package cz.alrenex.a4e;

import android.app.AlarmManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.service.AlarmNotifReceiver;
import cz.alrenex.a4e.service.MyFirebaseInstanceIDService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 49: a new push token sends the favourites to the backend again and arms a reminder per favourite. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void tokenRefreshSendsFavouritesAndArmsReminders() throws Exception {
        BackendServer backend = Backend.start();
        // The program is stored first, so the favourites refer to sessions that exist in the local
        // database.
        Screen.storeProgram();
        App app = App.getInstance();
        IDatabaseInteractor db = app.databaseInteractor;
        db.updateSessionFavouredState("s-201", true, true);
        db.updateSessionFavouredState("s-303", true, true);
        db.updateSessionFavouredState("s-103", true, true);
        // s-103 has begun but not ended: still a favourite for the server, too late for a reminder.
        long now = System.currentTimeMillis();
        SQLiteDatabase sql = app.openOrCreateDatabase(App.DEFAULT_DB_NAME, 0, null);
        // The row is changed through SQL: it started 10 minutes ago (600000 ms) and ends in 50
        // minutes (3000000 ms).
        sql.execSQL("UPDATE sessions SET time_from_millis = ?, time_to_millis = ? WHERE _id = ?",
                new Object[]{now - 600000L, now + 3000000L, "s-103"});
        sql.close();

        // The service is created through Robolectric and the callback is called by hand, in place
        // of a real token event.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();

        List<String> expected = Arrays.asList("s-103", "s-201", "s-303");
        // The sending is asynchronous, so this polls for up to 10 s; the expected list is sorted
        // by id.
        assertTrue(Backend.settleUntil(() -> expected.equals(Screen.favourites(backend)), 10000));
        List<String> reminders = new ArrayList<>();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // The session id and its start time are read from the Intent saved inside each alarm's
            // PendingIntent.
            String session = shadowOf(alarm.operation).getSavedIntent().getStringExtra(AlarmNotifReceiver.SESSION_ID);
            reminders.add(session);
            long start = shadowOf(alarm.operation).getSavedIntent().getLongExtra(AlarmNotifReceiver.TIME, 0);
            // The default reminder comes a quarter of an hour before the start.
            assertEquals(session, start - 15 * 60000L, alarm.triggerAtTime);
        }
        // Alarms come back in no set order, so the ids are sorted before the comparison.
        reminders.sort(String::compareTo);
        assertEquals(Arrays.asList("s-201", "s-303"), reminders);
    }
}
