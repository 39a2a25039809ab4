/*
 * Checks switching events under Robolectric on a tall 360 dp screen. The menu's "Other events" row
 * finishes MainActivity and opens EventsActivity. Picking an entry there stores the event's id as
 * the database name and reopens MainActivity, which loads that event's program. The event's
 * colours reach the bottom bar, the background and the toolbar title. The second test adds an
 * event to the test backend server by copying the first one's non-final fields through reflection.
 * It then stops the server, so a later Backend.start() begins again without that event.
 */
package cz.alrenex.a4e;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import cz.alrenex.a4e.domain.model.Colors;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.ui.activity.EventsActivity;
import cz.alrenex.a4e.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;

import static cz.alrenex.a4e.Screen.find;
import static cz.alrenex.a4e.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the menu's "navigation" row resets the event; the event list picks one, which opens in its own database and colours. */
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
        // Three rows: the one upcoming event between the "Upcoming events" and "Finished events"
        // headings.
        assertTrue(Backend.settleUntil(() -> list.getChildCount() == 3, 15000));
        assertEquals(Arrays.asList("Upcoming events", "Riverside Tech Conference 2083", "Finished events"),
                Arrays.asList(texts(list.getChildAt(0)).get(0), texts(list.getChildAt(1)).get(0), texts(list.getChildAt(2)).get(0)));

        Screen.tap(list, "Riverside Tech Conference 2083");
        assertTrue(events.isFinishing());
        Intent open = shadowOf(events).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        String eventId = "5c546b04908b9400112cc2b8";
        // The picked event's id becomes the database name, so each event keeps its own database
        // file.
        assertEquals(eventId, new SharedPreferencesInteractor().getDbName());

        MainActivity picked = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        RecyclerView program = picked.findViewById(android.R.id.list);
        assertTrue(Backend.settleUntil(() -> find(program, "Secure by Default") != null, 20000));
        // Once the program has loaded, a database named after the event id exists in the app's
        // list.
        assertTrue(Arrays.asList(App.getInstance().databaseList()).contains(eventId));
    }

    @Test
    public void theEventsColoursReachTheBars() throws Exception {
        Screen.launch();
        // toBlocking().first() waits for the program from the server, so its colours can be read
        // straight away.
        Colors colors = App.getInstance().apiInteractor.obtainFullProgram().toBlocking().first().getEvent().getColors();
        // The event's colour must differ from the app's default, otherwise the checks below would
        // pass without the event's colours being applied.
        assertNotEquals(ContextCompat.getColor(App.getInstance(), R.color.text_colour_2), Color.parseColor("#" + colors.getTextColor2()));
        // the first download stored them: the next start wears them
        MainActivity main = Screen.launch();
        assertBarsWear(colors.getTextColor2(), colors.getBackgroundColor(), main);

        // a second event at the stand-in, with colours of its own
        Map<String, Object> events = ReflectionHelpers.getField(Backend.start(), "events");
        Object first = events.get("5c546b04908b9400112cc2b8");
        Object second = ReflectionHelpers.callConstructor(first.getClass());
        // Only non-final fields are copied, so the copy's final fields keep whatever its
        // constructor set.
        for (Field field : first.getClass().getDeclaredFields()) {
            if (!Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(second, field.get(first));
            }
        }
        // The program is deep-copied so that the id, name and colour edits below change only the
        // second event, not the first.
        JsonObject program = ReflectionHelpers.<JsonObject>getField(first, "program").deepCopy();
        JsonObject event = program.getAsJsonObject("_event");
        event.addProperty("id", "harbour-days");
        event.addProperty("name", "Harbour Design Days 2083");
        event.getAsJsonObject("colors").addProperty("textColor2", "FFD54F");
        event.getAsJsonObject("colors").addProperty("backgroundColor", "263238");
        ReflectionHelpers.setField(second, "program", program);
        events.put("harbour-days", second);
        Intent open;
        try {
            Intent next = Screen.menuRow(main, "Other events");
            Activity list = Robolectric.buildActivity(EventsActivity.class, next).setup().get();
            Screen.tap(Screen.list(list), "Harbour Design Days 2083");
            open = shadowOf(list).getNextStartedActivity();
        } finally {
            // The app's sync downloads the event that EventState fixes, and with it that event's
            // colours; the stand-in stops, and the next start() loads its own data without the second event.
            Backend.stop();
        }
        assertBarsWear("FFD54F", "263238", Robolectric.buildActivity(MainActivity.class, open).setup().get());
    }

    /** The bottom bar's accent and the screen's background; the toolbar's title on the Menu tab (the Program tab fades it). */
    private static void assertBarsWear(String text, String background, MainActivity main) throws InterruptedException {
        // Colours come as hex without "#", so it is added before Color.parseColor.
        int textColor = Color.parseColor("#" + text);
        assertEquals(textColor, main.bottomNavigation.getAccentColor());
        assertEquals(Color.parseColor("#" + background), ((ColorDrawable) main.layout.getBackground()).getColor());
        // The title is checked on the Menu tab after a second of settling, so any fade has
        // finished before its colour is read.
        Screen.menu(main);
        Backend.settle(1000);
        assertEquals(textColor, title(main.toolbar).getCurrentTextColor());
    }

    /**
     * Returns the toolbar child TextView whose text equals the title, and fails the test when no
     * child matches.
     */
    private static TextView title(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(String.valueOf(toolbar.getTitle()))) {
                return (TextView) child;
            }
        }
        throw new AssertionError("no title on the toolbar");
    }
}
