package cz.alrenex.a4e;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.iid.FirebaseInstanceId;

import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.DetailFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test help for the list and detail screens: launching, switching tabs, reading and clicking rows. */
final class Screen {

    private Screen() {
    }

    /** The launcher's MainActivity once the Program tab shows the downloaded program. */
    static MainActivity launch() throws InterruptedException {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue("program shown", Backend.settleUntil(() -> list(activity).getAdapter() != null, 20000));
        return activity;
    }

    /** Downloads and stores the program and maps as the start does, without a screen. */
    static void storeProgram() {
        Backend.start();
        App app = App.getInstance();
        app.databaseInteractor.storeFullProgram(app.apiInteractor.obtainFullProgram().toBlocking().first()).toBlocking().last();
        app.databaseInteractor.storeMaps(app.apiInteractor.obtainMap().toBlocking().first()).toBlocking().last();
    }

    /** The detail screen for the bundle, opened with the intent the app builds, once its content shows. */
    static DetailActivity detail(Bundle bundle) throws InterruptedException {
        Intent intent = BaseFragmentActivity.generateIntent(RuntimeEnvironment.getApplication(), DetailFragment.TAG, bundle, DetailActivity.class);
        return shown(Robolectric.buildActivity(DetailActivity.class, intent).setup().get());
    }

    /** Waits until the detail screen shows its content. */
    static DetailActivity shown(DetailActivity activity) throws InterruptedException {
        RecyclerView content = activity.findViewById(R.id.recycler_detail);
        assertTrue("detail shown", Backend.settleUntil(() -> content.getAdapter() != null, 20000));
        return activity;
    }

    /** Selects a bottom tab and waits until its list shows an adapter of the given class. */
    static RecyclerView tab(MainActivity activity, int position, Class<?> adapter) throws InterruptedException {
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        assertTrue("tab " + position, Backend.settleUntil(() -> adapter.isInstance(list(activity).getAdapter()), 20000));
        return list(activity);
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(android.R.id.list);
    }

    /** A row as the list binds it, outside the layout (its listeners are the adapter's). */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The visible texts of each row from the given position on, joined by " | ". */
    static List<String> rows(RecyclerView list, int from) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" | ", texts(row(list, i))));
        }
        return rows;
    }

    /** The laid-out row at the position, scrolled into view. */
    static View shown(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        Backend.settleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }

    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The visible view whose text is the given one. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view that handles clicks gets it. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The activity the given one started last, created and resumed as Android would. */
    static DetailActivity startedDetail(Activity from) throws InterruptedException {
        return shown(started(from, DetailActivity.class));
    }

    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The session ids the backend last got from this device, sorted. */
    static List<String> favourites(BackendServer backend) {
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
}
