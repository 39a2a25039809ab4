package cz.alrenex.a4e;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.iid.FirebaseInstanceId;

import cz.alrenex.a4e.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1, 3, 4, 8: the launcher starts MainActivity, which downloads the program and lists it on the Program tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void programTabListsTheDownloadedSessions() throws Exception {
        BackendServer backend = Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        AHBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getItemsCount(); i++) {
            titles.add(tabs.getItem(i).getTitle(activity));
        }
        assertEquals(Arrays.asList("Program", "Timeline", "Speakers", "Sessions", "Menu"), titles);

        RecyclerView list = activity.findViewById(android.R.id.list);
        assertTrue("program shown", Backend.settleUntil(() -> list.getAdapter() != null, 15000));
        // The rows after the three fixed ones: sessions by start time, without sub-sessions and,
        // logged out, without the networking-only track's; trending ones (>= 10 likes) marked.
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 3; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(String.join(" | ", texts(holder.itemView, new ArrayList<>())));
        }
        assertEquals(11, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Opening Keynote: Building for the Next Decade"));
        assertTrue(rows.get(0), rows.get(0).contains("Main Hall") && rows.get(0).contains("Trending"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Workshop Block: Hands-on Data") && !rows.get(1).contains("Trending"));
        assertTrue(rows.get(10), rows.get(10).startsWith("Closing Keynote"));

        // The device registration carries the app's Firebase token (job 4).
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(Backend.settleUntil(() -> backend.getDevices().stream().anyMatch(d -> token.equals(d.firebaseToken)), 5000));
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
}
