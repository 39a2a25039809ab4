package cz.alrenex.a4e.networking;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.MenuFragment;
import cz.alrenex.a4e.ui.fragment.networking.ProfileFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test help for the networking jobs: the app from its start, the login, and what a screen shows. */
final class Net {

    private Net() {
    }

    /** The backend stand-in, no conversations in the Realtime Database, and the launcher activity. */
    static MainActivity start() throws InterruptedException {
        Backend.start();
        messages().setValue(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle(1500);
        return main;
    }

    static com.google.firebase.database.DatabaseReference messages() {
        return FirebaseDatabase.getInstance().getReference("event/" + App.getEventManager().getEventId() + "/messages");
    }

    /** Runs the main looper until the condition holds, at most about 10 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Backend.settle(100);
        }
    }

    /** The Menu tab, as the bottom bar switches to it unless it shows already; returns its list (header first). */
    static RecyclerView menu(MainActivity main) throws InterruptedException {
        Backend.settle(100); // lets ButterKnife take clicks again after the last one
        if (!(main.getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof MenuFragment)) {
            main.bottomNavigation.setCurrentItem(4);
        }
        until(() -> main.findViewById(R.id.btn_login) != null);
        return (RecyclerView) main.findViewById(android.R.id.list);
    }

    /** Menu header's login button, then the login screen filled in and sent; returns the login screen
     * once it has closed or shows the error. */
    static Activity login(MainActivity main, String email, String password) throws Exception {
        menu(main).findViewById(R.id.btn_login).performClick();
        Activity screen = next(main);
        ((EditText) screen.findViewById(R.id.txt_email)).setText(email);
        ((EditText) screen.findViewById(R.id.txt_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        until(() -> screen.isFinishing() || texts(screen).contains(screen.getString(R.string.login_wrong_credentials)));
        return screen;
    }

    /** Menu header's Networking switch, then the row of that name (participants, messages, notes). */
    static Activity networking(MainActivity main, String row) throws Exception {
        RecyclerView menu = menu(main);
        menu.findViewById(R.id.txt_network).performClick();
        until(() -> texts(menu).contains(row));
        click(menu, row);
        return next(main);
    }

    /** A participant's profile, with the intent that a click in the participants list builds. */
    static Activity profile(Activity from, String userId, String name) throws InterruptedException {
        Activity profile = Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.generateIntent(
                from, ProfileFragment.class.getName(), ProfilePresenter.getUserBundle(userId))).setup().get();
        until(() -> texts(profile).contains(name));
        return profile;
    }

    /** Starts the activity that the given one last asked for, as Android would, and lets it load. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.settle(300);
        return activity;
    }

    /** Clicks what shows the text: the view itself if it takes clicks, else its nearest parent that does. */
    static void click(ViewGroup list, String text) {
        View view = find(list, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(list));
        }
        while (!view.isClickable() && view != list) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
