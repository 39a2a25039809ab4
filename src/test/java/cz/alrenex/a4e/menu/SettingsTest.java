/*
 * Exercises the settings screen reached from the menu header. openSettings clicks the header's
 * settings icon, checks that the started intent names SettingsFragment in its "fragment" extra,
 * and opens that intent as a new activity for each test to drive. The tests cover three actions:
 * changing the reminder interval, which is followed into stored preferences and the rescheduled
 * alarm; storing a user name through a dialog; and logging out. Stored state is read back through
 * a fresh SharedPreferencesInteractor, so the checks go through preferences rather than through
 * the screen's own objects.
 */
package cz.alrenex.a4e.menu;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.rx.event.FavouredChangeEvent;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.service.AlarmNotifReceiver;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.SettingsFragment;
import cz.alrenex.a4e.ui.fragment.dialog.AlarmNotificationIntervalDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: settings, opened from the menu header: user name, reminder interval, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Start of the favourite session s-101 in epoch milliseconds. The alarm's trigger time and the
     * intent's "time" extra are both compared against it.
     */
    private static final long S101_START = 3572499600000L; // 2083-03-17T09:00:00Z

    private static Activity openSettings(MainActivity main) throws Exception {
        Screen.menu(main).findViewById(R.id.img_settings_only).performClick();
        // The click does not switch screens in place; it starts an activity, which Robolectric
        // records and this line takes.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsFragment.class.getName(), intent.getStringExtra("fragment"));
        return Screen.open(intent);
    }

    @Test
    public void reminderIntervalMovesTheAlarmsOfFavouriteSessions() throws Exception {
        MainActivity main = Screen.launch();
        App.getBus().post(new FavouredChangeEvent(Collections.singletonList("s-101")));
        Backend.settle(1000);
        Activity settings = openSettings(main);

        settings.findViewById(R.id.lay_settings_alarm_interval).performClick();
        Backend.settle(300);
        // The picker is shown by the fragment inside layout_container, through that fragment's own
        // manager, so it is looked up there by its tag.
        DialogFragment picker = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentById(R.id.layout_container).getFragmentManager()
                .findFragmentByTag(AlarmNotificationIntervalDialogFragment.TAG);
        ListView rows = ((AlertDialog) picker.getDialog()).getListView();
        // Position, id and row index are all 2, the third choice. The checks below expect it to be
        // 30 minutes: the label "30 min before" and a stored limit of 1,800,000 ms.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2); // 30 min
        Backend.settle(1000);

        assertEquals("30 min before", ((TextView) settings.findViewById(R.id.txt_alarm_interval)).getText().toString());
        assertEquals(30 * 60000L, new SharedPreferencesInteractor().getNotificationLimit());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        // The alarm fires the interval before the session starts: 3572499600000 minus 1800000
        // gives 3572497800000.
        assertEquals(S101_START - 30 * 60000L, alarms.get(0).triggerAtTime);
        // The pending intent targets AlarmNotifReceiver and carries the session id and the
        // session's start time, not the trigger time.
        Intent reminder = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(AlarmNotifReceiver.class.getName(), reminder.getComponent().getClassName());
        assertEquals("s-101", reminder.getStringExtra("session_id"));
        assertEquals(S101_START, reminder.getLongExtra("time", 0));
    }

    @Test
    public void userNameIsStoredAndShown() throws Exception {
        Activity settings = openSettings(Screen.launch());
        settings.findViewById(R.id.layout_username).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_username)).setText("Ada");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle(200);
        assertEquals("Ada", ((TextView) settings.findViewById(R.id.txt_username)).getText().toString());
        assertEquals("Ada", new SharedPreferencesInteractor().getUsername());
    }

    @Test
    public void logoutForgetsTheUserAndReturnsToTheMenu() throws Exception {
        Activity settings = openSettings(Screen.launch());
        // User id and token are set after the screen opens, so the logout click has a logged-in
        // state to clear.
        SharedPreferencesInteractor sp = new SharedPreferencesInteractor();
        sp.setUserId("u-anna");
        sp.setToken("token");
        settings.findViewById(R.id.btn_logout).performClick();
        assertEquals(null, sp.getUserId());
        assertEquals(false, sp.isLogged());
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // After logout the menu activity is started with fragment "4", the same value the login
        // tests expect for the menu.
        assertEquals("4", back.getStringExtra("fragment"));
    }
}
