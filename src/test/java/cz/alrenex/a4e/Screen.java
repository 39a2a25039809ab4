package cz.alrenex.a4e;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.MenuAdapter;
import cz.alrenex.a4e.ui.fragment.DetailFragment;
import cz.alrenex.a4e.ui.fragment.networking.ProfileFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test help: the way from the program's start to a screen, as the user goes, and what the screen shows. */
public final class Screen {

    /** The controller of the activity that open() started last (to pause and resume it). */
    public static ActivityController<? extends Activity> last;

    private Screen() {
    }

    /** The backend stand-in and the manifest's launcher activity, once the start's download shows on the Program tab. */
    public static MainActivity launch() throws Exception {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends MainActivity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class);
        MainActivity main = Robolectric.buildActivity(launcher, launch).setup().get();
        SharedPreferencesInteractor sp = new SharedPreferencesInteractor();
        assertTrue("program shown", Backend.settleUntil(
                () -> list(main).getAdapter() != null && sp.getLastProgramDownloadTime() != 0, 20000));
        Backend.settle(500);
        return main;
    }

    /** Downloads and stores the program and maps as the start does, without a screen. */
    public static void storeProgram() {
        Backend.start();
        App app = App.getInstance();
        app.databaseInteractor.storeFullProgram(app.apiInteractor.obtainFullProgram().toBlocking().first()).toBlocking().last();
        app.databaseInteractor.storeMaps(app.apiInteractor.obtainMap().toBlocking().first()).toBlocking().last();
    }

    /** Selects a bottom tab (again, if it shows) and waits until its new list has an adapter of the given class. */
    public static RecyclerView tab(MainActivity main, int position, Class<?> adapter) throws InterruptedException {
        RecyclerView before = list(main);
        main.bottomNavigation.setCurrentItem(position);
        assertTrue("tab " + position, Backend.settleUntil(() -> {
            RecyclerView now = list(main);
            return now != before && now != null && adapter.isInstance(now.getAdapter());
        }, 20000));
        return list(main);
    }

    /** The Menu tab's list, header first. */
    public static RecyclerView menu(MainActivity main) throws InterruptedException {
        RecyclerView menu = tab(main, 4, MenuAdapter.class);
        assertTrue("menu shown", Backend.settleUntil(() -> menu.findViewById(R.id.txt_network) != null, 10000));
        return menu;
    }

    /** Taps the menu row that shows the label; returns the intent of the screen it starts. */
    public static Intent menuRow(MainActivity main, String label) throws InterruptedException {
        RecyclerView menu = menu(main);
        if (find(menu, label) == null) {
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        }
        tap(menu, label);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The menu header's Networking switch, then the row of that name; returns the screen it opens. */
    public static Activity networking(MainActivity main, String row) throws Exception {
        RecyclerView menu = menu(main);
        menu.findViewById(R.id.txt_network).performClick();
        tap(menu, row);
        return next(main);
    }

    /** The menu header's login button, then the login screen filled in and sent; returns the login
     * screen once it has closed or shows the error. */
    public static Activity login(MainActivity main, String email, String password) throws Exception {
        menu(main).findViewById(R.id.btn_login).performClick();
        Activity screen = next(main);
        ((EditText) screen.findViewById(R.id.txt_email)).setText(email);
        ((EditText) screen.findViewById(R.id.txt_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        Backend.settleUntil(() -> screen.isFinishing() || texts(screen).contains(screen.getString(R.string.login_wrong_credentials)), 10000);
        return screen;
    }

    /** A participant's profile, with the intent that a click in the participants list builds. */
    public static Activity profile(Activity from, String userId, String name) throws Exception {
        Activity profile = open(BaseFragmentActivity.generateIntent(from, ProfileFragment.class.getName(), ProfilePresenter.getUserBundle(userId)));
        Backend.settleUntil(() -> texts(profile).contains(name), 10000);
        return profile;
    }

    /** Starts, as Android would, the activity that the given one asked for last, and lets it load. */
    public static Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity that an intent of the app names, and lets it load. */
    public static Activity open(Intent intent) throws Exception {
        assertNotNull("an activity was started", intent);
        last = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Backend.settle(1500);
        return last.get();
    }

    /** Waits until the activity shows a fragment of the type; returns that fragment's view. */
    public static View screen(Activity activity, Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] shown = new Fragment[1];
        assertTrue("not shown: " + type.getSimpleName(), Backend.settleUntil(() -> {
            shown[0] = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(BaseFragmentActivity.CONTENT_VIEW_ID);
            return type.isInstance(shown[0]) && shown[0].getView() != null;
        }, 5000));
        return shown[0].getView();
    }

    /** The detail screen for the bundle, opened with the intent the app builds, once its content shows. */
    public static DetailActivity detail(Bundle bundle) throws Exception {
        return shown((DetailActivity) open(BaseFragmentActivity.generateIntent(
                RuntimeEnvironment.getApplication(), DetailFragment.TAG, bundle, DetailActivity.class)));
    }

    /** Waits until the detail screen shows its content. */
    public static DetailActivity shown(DetailActivity activity) throws InterruptedException {
        RecyclerView content = activity.findViewById(R.id.recycler_detail);
        assertTrue("detail shown", Backend.settleUntil(() -> content.getAdapter() != null, 20000));
        return activity;
    }

    public static RecyclerView list(Activity activity) {
        return activity.findViewById(android.R.id.list);
    }

    /** A row as the list binds it, outside the layout (its listeners are the adapter's). */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The visible texts of each row from the given position on, joined by " | ". */
    public static List<String> rows(RecyclerView list, int from) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" | ", texts(row(list, i))));
        }
        return rows;
    }

    /** The laid-out row at the position, scrolled into view. */
    public static View shown(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        Backend.settleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The texts of the visible text views (not the inputs) under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The first visible text view (not an input) under root whose text, or one line of it, is the text; or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && !(root instanceof EditText)
                && Arrays.asList(((TextView) root).getText().toString().split("\n")).contains(text)) {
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

    /** Waits (up to 10 s) until the text shows under root; returns its view. */
    public static View waitFor(View root, String text) throws InterruptedException {
        assertTrue("not on screen: " + text, Backend.settleUntil(() -> find(root, text) != null, 10000));
        return find(root, text);
    }

    public static View waitFor(Activity activity, String text) throws InterruptedException {
        return waitFor(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text as a user would: the nearest view around it that takes clicks gets it. */
    public static void tap(View root, String text) throws InterruptedException {
        View view = waitFor(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A finger down and up at the given point of the view's window, for views that handle touches themselves. */
    public static void tap(View view, int x, int y) {
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The nearest view around the given one (itself included) that holds a view with the id. */
    public static View around(View view, int id) {
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The session ids the backend last got from this device, sorted. */
    public static List<String> favourites(BackendServer backend) {
        String token = FirebaseInstanceId.getInstance().getToken();
        for (BackendServer.Device device : backend.getDevices()) {
            if (token.equals(device.firebaseToken) && device.sessions != null) {
                List<String> ids = new ArrayList<>(device.sessions);
                Collections.sort(ids);
                return ids;
            }
        }
        return Collections.emptyList();
    }

    /** What the Realtime Database stand-in holds at the reference now. */
    public static DataSnapshot snapshot(DatabaseReference reference) {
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
        reference.addValueEventListener(listener);
        reference.removeEventListener(listener);
        return result[0];
    }

    /** The values stored under the path, in order. */
    public static <T> List<T> stored(String path, Class<T> type) {
        List<T> values = new ArrayList<>();
        for (DataSnapshot child : snapshot(FirebaseDatabase.getInstance().getReference(path)).getChildren()) {
            values.add(child.getValue(type));
        }
        return values;
    }
}
