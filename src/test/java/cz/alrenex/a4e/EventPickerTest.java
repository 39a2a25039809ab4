package cz.alrenex.a4e;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.ui.activity.EventsActivity;
import cz.alrenex.a4e.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static cz.alrenex.a4e.Screen.find;
import static cz.alrenex.a4e.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the menu's "navigation" row resets the event; the event list picks one, which opens in its own database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class EventPickerTest {

    @Test
    public void pickedEventOpensWithItsOwnDatabase() throws Exception {
        MainActivity main = Screen.launch();
        Intent next = Screen.menuRow(main, "Other events");
        assertTrue(main.isFinishing());
        assertEquals(EventsActivity.class.getName(), next.getComponent().getClassName());

        Activity events = Robolectric.buildActivity(EventsActivity.class, next).setup().get();
        RecyclerView list = events.findViewById(android.R.id.list);
        assertTrue(Backend.settleUntil(() -> list.getChildCount() == 3, 15000));
        assertEquals(Arrays.asList("Upcoming events", "Riverside Tech Conference 2083", "Finished events"),
                Arrays.asList(texts(list.getChildAt(0)).get(0), texts(list.getChildAt(1)).get(0), texts(list.getChildAt(2)).get(0)));

        Screen.tap(list, "Riverside Tech Conference 2083");
        assertTrue(events.isFinishing());
        Intent open = shadowOf(events).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        String eventId = "5c546b04908b9400112cc2b8";
        assertEquals(eventId, new SharedPreferencesInteractor().getDbName());

        MainActivity picked = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        RecyclerView program = picked.findViewById(android.R.id.list);
        assertTrue(Backend.settleUntil(() -> find(program, "Secure by Default") != null, 20000));
        assertTrue(Arrays.asList(App.getInstance().databaseList()).contains(eventId));
    }
}
