package cz.alrenex.a4e.menu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;

import static org.robolectric.Shadows.shadowOf;

/** Test help for the Menu tab's jobs: the app's start, the Menu tab, its rows and the screens they open. */
final class Screens {

    private Screens() {
    }

    /** Starts the backend stand-in and MainActivity as the launcher does, and lets the start's downloads land. */
    static MainActivity start() throws Exception {
        serve();
        // ButterKnife takes one click per frame: a static flag that a posted runnable sets back. A
        // test that ended right after a click left it off, its looper gone.
        java.lang.reflect.Field oneClick = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        oneClick.setAccessible(true);
        oneClick.setBoolean(null, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferencesInteractor sp = new SharedPreferencesInteractor();
        for (int i = 0; i < 40 && sp.getLastProgramDownloadTime() == 0; i++) {
            Backend.settle(500);
        }
        Backend.settle(500);
        return main;
    }

    /** Backend.start(), waiting while another test run on this machine holds the port. */
    static void serve() throws InterruptedException {
        for (int tries = 0; ; tries++) {
            try {
                Backend.start();
                return;
            } catch (java.io.UncheckedIOException busy) {
                if (tries == 600) {
                    throw busy;
                }
                Thread.sleep(1000);
            }
        }
    }

    /** Taps the Menu tab of the bottom bar. */
    static RecyclerView openMenu(MainActivity main) throws InterruptedException {
        ((View) find(main.bottomNavigation, "Menu").getParent()).performClick();
        Backend.settle(500);
        return (RecyclerView) main.findViewById(android.R.id.list);
    }

    /** Taps the menu row that shows the text and returns the intent of the screen it starts. */
    static Intent tapMenuRow(MainActivity main, String text) throws InterruptedException {
        RecyclerView list = openMenu(main);
        View row = find(list, text);
        if (row == null) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Backend.settle(200);
            row = find(list, text);
        }
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the activity an intent of the app names (BaseFragmentActivity or a subclass) and lets it load. */
    static Activity open(Intent intent) throws InterruptedException {
        Class<? extends Activity> type = BaseFragmentActivity.class;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.settle(1500);
        return activity;
    }

    /** The first visible view under root that shows the text, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text visible under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View content(Activity activity) {
        return activity.findViewById(R.id.layout_container);
    }
}
