package cz.alrenex.a4e.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Test help: the way from the program's start to a screen, as the user goes, and what the screen shows. */
final class Screens {

    /** The controller of the activity that open() started last (to pause and resume it). */
    static ActivityController<? extends Activity> last;

    private Screens() {
    }

    /** Launches the launcher activity with the backend stand-in running and lets the start load. */
    static MainActivity start() throws InterruptedException {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Backend.settle(1500);
        return main;
    }

    /** From the start: the Menu tab, then the menu row with that label; returns the screen it opens. */
    static Activity openFromMenu(String label) throws InterruptedException {
        MainActivity main = start();
        click(main, "Menu");
        click(main, label);
        return open(main);
    }

    /** Starts, as Android would, the activity that the given one asked for last. */
    static Activity open(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            last = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Backend.settle(800);
        return last.get();
    }

    /** Taps the shown text (the nearest clickable view around it). */
    static void click(Activity activity, String text) throws InterruptedException {
        View view = waitFor(activity, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Waits (up to 5 s) until the activity shows a fragment of the type; returns that fragment's view. */
    static View screen(Activity activity, Class<? extends Fragment> type) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(BaseFragmentActivity.CONTENT_VIEW_ID);
            if (type.isInstance(shown) && shown.getView() != null) return shown.getView();
            Backend.settle(100);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /** Waits (up to 5 s) until the text is on the screen (as a shown text or one line of it). */
    static View waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            View view = find(activity.getWindow().getDecorView(), text);
            if (view != null) return view;
            Backend.settle(100);
        }
        throw new AssertionError("not on screen: " + text);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && !(view instanceof EditText)
                && Arrays.asList(((TextView) view).getText().toString().split("\n")).contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a direct child of a RecyclerView) that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** What the Realtime Database stand-in holds at the path now. */
    static DataSnapshot snapshot(String path) {
        DataSnapshot[] result = new DataSnapshot[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(listener);
        FirebaseDatabase.getInstance().getReference(path).removeEventListener(listener);
        return result[0];
    }

    /** The messages stored at the path, in order. */
    static <T> java.util.List<T> stored(String path, Class<T> type) {
        java.util.List<T> values = new java.util.ArrayList<>();
        for (DataSnapshot child : snapshot(path).getChildren()) values.add(child.getValue(type));
        return values;
    }
}
