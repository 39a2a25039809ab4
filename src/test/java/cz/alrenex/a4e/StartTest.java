package cz.alrenex.a4e;

import android.support.v7.widget.RecyclerView;

import cz.alrenex.a4e.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.iid.FirebaseInstanceId;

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
        MainActivity activity = Screen.launch();

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.bottomNavigation.getItemsCount(); i++) {
            titles.add(activity.bottomNavigation.getItem(i).getTitle(activity));
        }
        assertEquals(Arrays.asList("Program", "Timeline", "Speakers", "Sessions", "Menu"), titles);

        // The rows after the three fixed ones: sessions by start time, without sub-sessions and,
        // logged out, without the networking-only track's; trending ones (>= 10 likes) marked.
        RecyclerView list = Screen.list(activity);
        List<String> rows = Screen.rows(list, 3);
        assertEquals(11, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Opening Keynote: Building for the Next Decade"));
        assertTrue(rows.get(0), rows.get(0).contains("Main Hall") && rows.get(0).contains("Trending"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Workshop Block: Hands-on Data") && !rows.get(1).contains("Trending"));
        assertTrue(rows.get(10), rows.get(10).startsWith("Closing Keynote"));

        // The device registration carries the app's Firebase token (job 4).
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(Backend.settleUntil(() -> backend.getDevices().stream().anyMatch(d -> token.equals(d.firebaseToken)), 5000));
    }
}
