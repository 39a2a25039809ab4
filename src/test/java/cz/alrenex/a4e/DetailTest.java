/*
 * Checks what DetailActivity shows and does for sessions, performers, tracks and groups under
 * Robolectric: the sections each kind lists, the header pictures, favouring, and questionnaire
 * answers sent to the test backend server. Each test first launches MainActivity or stores the
 * program with Screen.storeProgram(), then opens a detail from a DetailPresenter bundle or a row
 * click. Loading and sending run in the background, so results are polled with
 * Backend.settleUntil. Private helpers find the detail's list, the shown question view in it, the
 * favour picker dialog and the newest answer the server got for a questionnaire; rateKeynote and
 * tap fake touches on a RatingBar.
 */
package cz.alrenex.a4e;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.GalleryDetailActivity;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.adapter.SessionsWithGroupsAdapter;
import cz.alrenex.a4e.ui.adapter.base.BaseDetailRecyclerViewAdapter;
import cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-23 and 25: the detail of a session, performer, track or group, and what can be done there. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Test
    public void sessionRowOpensItsDetail() throws Exception {
        MainActivity main = Screen.launch();
        RecyclerView sessions = Screen.tab(main, 3, SessionsWithGroupsAdapter.class);
        Screen.row(sessions, 7).performClick();
        DetailActivity detail = Screen.shown((DetailActivity) Screen.next(main));
        assertEquals(Arrays.asList("Opening Keynote: Building for the Next Decade"), Screen.texts(detail.findViewById(R.id.float_header_view)));
        View info = Screen.shown(content(detail), 0);
        // The info row fills in while its questionnaire loads, so the test waits up to ten seconds
        // for the questionnaire's title before reading the row's texts.
        assertTrue(Backend.settleUntil(() -> Screen.texts(info).contains("Keynote rating"), 10000));
        // Day, start and stage first (times in the device's zone), then the sections.
        List<String> texts = Screen.texts(info);
        // Texts 0 and 1 are the day and start time, which change with the device's zone, so they
        // are not compared; the stage is compared at index 2 and the rest as one list.
        assertEquals("Main Hall", texts.get(2));
        assertEquals(Arrays.asList("What will still matter in the software we write ten years from now?", "Maya Lindqvist",
                "Principal Engineer, Northwind Labs", "Length", "01:00", "Language:", "English", "Tags", "Cloud",
                "Keynote rating", "How did you like the keynote?", "Rate"), texts.subList(3, texts.size()));
    }

    @Test
    public void eachDetailKindBuildsItsSections() throws Exception {
        Screen.storeProgram();
        // A performer: the sessions, then the description, tags and the performer's questionnaire.
        DetailActivity performer = Screen.detail(DetailPresenter.createBundleWithPerformerId("perf-3"));
        List<String> rows = Screen.rows(content(performer), 0);
        // Screen.rows gives each row's texts joined by " | "; startsWith and endsWith leave the
        // middle of a session row unchecked, so the test does not fix its exact text.
        assertTrue(rows.get(0), rows.get(0).startsWith("Secure by Default | ") && rows.get(0).endsWith("March 17, 2083 | Main Hall"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Panel: Privacy and Trust | "));
        assertTrue(rows.get(2), rows.get(2).startsWith("Threat Modelling Workshop | "));
        assertTrue(Screen.rows(content(performer), 3).get(0).startsWith("Priya studies how real teams ship secure software. | Tags | Security"));
        assertEquals(View.VISIBLE, performer.findViewById(R.id.fab_detail).getVisibility());
        // A track: custom fields, links and the venue first, then its sessions; nothing to favour.
        DetailActivity track = Screen.detail(DetailPresenter.createBundleWithTrackId("trk-main"));
        rows = Screen.rows(content(track), 0);
        assertEquals("The big room on the ground floor. | Seats: | 400 | Links | Room plan | 1 River Walk, Riverside", rows.get(0));
        // Seven rows: the info row and six session rows, the last being the closing keynote.
        assertEquals(7, rows.size());
        assertTrue(rows.get(6), rows.get(6).startsWith("Closing Keynote"));
        assertEquals(View.GONE, track.findViewById(R.id.fab_detail).getVisibility());
        // A session with sub-sessions lists them before its own details.
        DetailActivity parent = Screen.detail(DetailPresenter.createBundleWithSessionId("s-102"));
        rows = Screen.rows(content(parent), 0);
        assertTrue(rows.get(0), rows.get(0).startsWith("Cleaning Messy Data"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Visualising Results"));
        assertTrue(rows.get(2), rows.get(2).contains("Length | 02:00 | Tags | Data | Workshop"));
        // Groups: the description, then the sessions or the performers.
        DetailActivity sessionGroup = Screen.detail(DetailPresenter.createBundleWithGroupIdforSessions("grp-keynotes"));
        rows = Screen.rows(content(sessionGroup), 0);
        assertEquals("The opening and closing keynotes.", rows.get(0));
        // Three rows: the description and the group's two sessions.
        assertEquals(3, rows.size());
        DetailActivity performerGroup = Screen.detail(DetailPresenter.createBundleWithGroupIdforPerformers("grp-security-speakers"));
        assertEquals(Arrays.asList("Speakers on security and infrastructure. | Lena Kovac | Cloud Architect | Priya Raman | Security Researcher"),
                Screen.rows(content(performerGroup), 0));
        // A sub-session seen from the timeline shows its performer.
        DetailActivity fromTimeline = Screen.detail(DetailPresenter.createBundleWithSessionWithPerformerId("s-102a"));
        // Opened this way, the header names the sub-session's performer instead of the session's
        // title.
        assertEquals(Arrays.asList("Tomas Ferreira"), Screen.texts(fromTimeline.findViewById(R.id.float_header_view)));
    }

    @Test
    public void headerGalleryAndFullScreenPhoto() throws Exception {
        Screen.storeProgram();
        // The panel has no pictures of its own: its two speakers' photos are shown.
        DetailActivity detail = Screen.detail(DetailPresenter.createBundleWithSessionId("s-204"));
        ViewPager pager = detail.findViewById(R.id.detail_placeholder);
        // The pager holds one page per speaker photo, and the indicator is shown for more than one
        // page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.indicator).getVisibility());
        // Both pages must be laid out and the first must show a decoded picture; isPhoto tells it
        // apart from any other drawable by the bitmap's width.
        assertTrue(Backend.settleUntil(() -> pager.getChildCount() == 2 && isPhoto((ImageView) pager.getChildAt(0)), 15000));

        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Either speaker's image id is accepted, since the test does not fix which photo comes
        // first.
        assertTrue(intent.getStringExtra("image"), Arrays.asList("img-perf-1", "img-perf-3").contains(intent.getStringExtra("image")));
        // Screen.open builds the activity from the started intent; its preview then loads the
        // full-size picture in the background.
        GalleryDetailActivity photo = (GalleryDetailActivity) Screen.open(intent);
        assertTrue(Backend.settleUntil(() -> isPhoto(photo.findViewById(R.id.preview)), 15000));
    }

    @Test
    public void favouriteFromTheDetail() throws Exception {
        BackendServer backend = Backend.start();
        Screen.launch();
        DetailActivity closing = Screen.detail(DetailPresenter.createBundleWithSessionId("s-303"));
        View fab = closing.findViewById(R.id.fab_detail);
        fab.performClick();
        // The favourite is sent to the server first; the fab turns selected only after that, so
        // the two waits are in this order.
        assertTrue(Backend.settleUntil(() -> Screen.favourites(backend).contains("s-303"), 10000));
        assertTrue("the heart turns to its cancel look", Backend.settleUntil(fab::isSelected, 10000));

        // A session with sub-sessions offers them: like all, then drop one.
        DetailActivity workshop = Screen.detail(DetailPresenter.createBundleWithSessionId("s-102"));
        // For a session with sub-sessions the fab opens FavourSessionDialogFragment's picker, and
        // its positive button favours every sub-session.
        workshop.findViewById(R.id.fab_detail).performClick();
        AlertDialog picker = picker(workshop);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.settleUntil(() -> Screen.favourites(backend).containsAll(Arrays.asList("s-102a", "s-102b")), 10000));
        workshop.findViewById(R.id.fab_detail).performClick();
        // The second click reopens the picker; tapping its first list row unfavours that
        // sub-session alone.
        Screen.row(picker(workshop).findViewById(android.R.id.list), 0).performClick();
        assertTrue(Backend.settleUntil(() -> !Screen.favourites(backend).contains("s-102a"), 10000));
        // The server keeps favourites for the whole test, so the other sub-session and the session
        // favoured at the start stay.
        assertTrue(Screen.favourites(backend).containsAll(Arrays.asList("s-102b", "s-303")));
    }

    @Test
    public void ratingReachesTheBackendAndIsRemembered() throws Exception {
        BackendServer backend = Backend.start();
        // A tap at 70% of the bar's width is read as four stars: the answer sent is a-s-101-4, and
        // the reopened detail later shows a rating of 4.
        View rating = rateKeynote(0.7f);
        rating.findViewById(R.id.btn_rate).performClick();
        assertTrue(Backend.settleUntil(() -> answer(backend, "q-s-101") != null, 10000));
        BackendServer.Answer answer = answer(backend, "q-s-101");
        assertArrayEquals(new String[]{"a-s-101-4"}, answer.answer);
        assertEquals("s-101", answer.sessionId);
        // An answer from a session's questionnaire names the session and no performer.
        assertNull(answer.performerId);

        // Opened again, the detail shows the vote instead of asking; public results give the average.
        View again = questionnaire(Screen.detail(DetailPresenter.createBundleWithSessionId("s-101")), "Keynote rating");
        // The reopened detail looks up the earlier vote and hides the rate button.
        assertTrue(Backend.settleUntil(() -> again.findViewById(R.id.btn_rate).getVisibility() == View.GONE, 5000));
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.rating_bar)).getRating(), 0f);
        // Votes are counted per answer id: two for a-s-101-4 and one for a-s-101-5 average (2 × 4
        // + 1 × 5) / 3 = 13 / 3 ≈ 4.33, shown rounded to one decimal as "Average rating 4.3".
        Map<String, Object> votes = new HashMap<>();
        votes.put("a-s-101-4", 2);
        votes.put("a-s-101-5", 1);
        FirebaseDatabase.getInstance().getReference("event/" + App.getEventManager().getEventId()
                + "/session-s-101/questionaire-q-s-101").setValue(votes);
        TextView average = again.findViewById(R.id.txt_avg_rating);
        // The average is filled in when Firebase delivers the new value, so the test waits for
        // text before checking it.
        assertTrue(Backend.settleUntil(() -> average.length() > 0, 5000));
        assertEquals(View.VISIBLE, average.getVisibility());
        assertEquals("Average rating 4.3", average.getText().toString());
    }

    @Test
    public void answersNameTheirPerformerOrSessionAndEveryChoice() throws Exception {
        BackendServer backend = Backend.start();
        Screen.storeProgram();
        // A single-choice question: one option tapped, then Submit; the answer names the performer
        // and no session.
        View single = questionnaire(Screen.detail(DetailPresenter.createBundleWithPerformerId("perf-2")), "Talk level");
        Screen.tap(single, "Just right");
        Screen.tap(single, "Submit");
        assertTrue(Backend.settleUntil(() -> answer(backend, "q-perf-2") != null, 10000));
        assertArrayEquals(new String[]{"a-perf-2-2"}, answer(backend, "q-perf-2").answer);
        assertEquals("perf-2", answer(backend, "q-perf-2").performerId);
        assertNull(answer(backend, "q-perf-2").sessionId);

        // Yes or no: the toggle dragged to the left end answers yes.
        View yesNo = questionnaire(Screen.detail(DetailPresenter.createBundleWithPerformerId("perf-3")), "Another talk");
        // The toggle takes a lone ACTION_UP at x = 0, its left end, and sends the answer straight
        // away; this question has no Submit step.
        yesNo.findViewById(R.id.layout_or).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(Backend.settleUntil(() -> answer(backend, "q-perf-3") != null, 10000));
        assertArrayEquals(new String[]{"a-perf-3-yes"}, answer(backend, "q-perf-3").answer);

        View multiple = questionnaire(Screen.detail(DetailPresenter.createBundleWithSessionId("s-204")), "Panel topics");
        Screen.tap(multiple, "Data retention");
        Screen.tap(multiple, "Encryption");
        Screen.tap(multiple, "Submit");
        assertTrue(Backend.settleUntil(() -> answer(backend, "q-s-204") != null, 10000));
        // Both ticked choices go in one answer, in the order the assertion expects.
        assertArrayEquals(new String[]{"a-s-204-1", "a-s-204-3"}, answer(backend, "q-s-204").answer);
        assertEquals("s-204", answer(backend, "q-s-204").sessionId);
    }

    @Test
    public void ratingOfflineSendsNothing() throws Exception {
        BackendServer backend = Backend.start();
        View rating = rateKeynote(0.3f);
        // The answer count is taken before the network goes away, so any send after the click
        // would raise it.
        int answers = backend.getAnswers().size();
        // A null active network makes the app see no connection; the click then shows a message
        // and keeps the rate button visible so the vote can be retried.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        rating.findViewById(R.id.btn_rate).performClick();
        assertEquals("No internet connection", ((TextView) rating.findViewById(R.id.txt_thank_you)).getText().toString());
        assertEquals(View.VISIBLE, rating.findViewById(R.id.btn_rate).getVisibility());
        // Waiting 1.5 seconds gives any background send time to reach the server before the count
        // is compared.
        Backend.settle(1500);
        assertEquals(answers, backend.getAnswers().size());
    }

    @Test
    public void linksVenueAndPerformerOpenWhereTheyPoint() throws Exception {
        Screen.storeProgram();
        DetailActivity track = Screen.detail(DetailPresenter.createBundleWithTrackId("trk-main"));
        View info = Screen.shown(content(track), 0);
        // A tapped link starts an ACTION_VIEW intent for its URL; the address row starts a maps
        // intent whose URL carries the venue's coordinates to six decimals.
        Screen.tap(info, "Room plan");
        Intent link = shadowOf(track).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/riverside/main-hall", link.getDataString());
        info.findViewById(R.id.layout_detail_address).performClick();
        assertEquals("http://maps.google.com/maps?daddr=50.087500,14.421300", shadowOf(track).getNextStartedActivity().getDataString());

        DetailActivity session = Screen.detail(DetailPresenter.createBundleWithSessionId("s-101"));
        // Tapping the performer's name in a session's info row opens that performer's detail, read
        // back with Screen.next.
        Screen.tap(Screen.shown(content(session), 0), "Maya Lindqvist");
        DetailActivity performer = Screen.shown((DetailActivity) Screen.next(session));
        assertEquals(Arrays.asList("Maya Lindqvist"), Screen.texts(performer.findViewById(R.id.float_header_view)));
    }

    private static RecyclerView content(DetailActivity detail) {
        return detail.findViewById(R.id.recycler_detail);
    }

    /** The shown question view in the detail row (before the comments, if any) once its questionnaire has loaded. */
    private static View questionnaire(DetailActivity detail, String title) throws InterruptedException {
        // The first row whose view type is VIEW_DETAIL holds the questionnaire; rows before it,
        // such as sub-sessions, have other types.
        int row = 0;
        while (content(detail).getAdapter().getItemViewType(row) != BaseDetailRecyclerViewAdapter.VIEW_DETAIL) {
            row++;
        }
        // Screen.waitFor returns a view inside the question once the title has appeared; the loop
        // below climbs its parents to the BaseQuestionView, whose children hold the stars and
        // buttons.
        View view = Screen.waitFor(Screen.shown(content(detail), row), title);
        while (!(view instanceof cz.alrenex.a4e.ui.view.survey.BaseQuestionView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The keynote's rating question, its stars tapped at the given part of their width. */
    private static View rateKeynote(float at) throws Exception {
        Screen.storeProgram();
        View rating = questionnaire(Screen.detail(DetailPresenter.createBundleWithSessionId("s-101")), "Keynote rating");
        RatingBar stars = rating.findViewById(R.id.rating_bar);
        // The tap position is a fraction of the bar's width, which is 0 until layout, so the test
        // waits for layout first.
        assertTrue(Backend.settleUntil(() -> stars.getWidth() > 0, 5000));
        tap(stars, stars.getWidth() * at);
        return rating;
    }

    /**
     * A DOWN and an UP at the same point 10 ms apart, at half the view's height; a RatingBar sets
     * its rating from the x coordinate.
     */
    private static void tap(View view, float x) {
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static AlertDialog picker(DetailActivity detail) throws InterruptedException {
        // The fragment is added before its dialog is created and shown, so all three are checked
        // before the dialog is read; it is then looked up again by tag outside the lambda.
        assertTrue(Backend.settleUntil(() -> {
            android.support.v4.app.Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag(FavourSessionDialogFragment.TAG);
            return dialog != null && ((android.support.v4.app.DialogFragment) dialog).getDialog() != null
                    && ((android.support.v4.app.DialogFragment) dialog).getDialog().isShowing();
        }, 10000));
        return (AlertDialog) ((android.support.v4.app.DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(FavourSessionDialogFragment.TAG)).getDialog();
    }

    /** A picture from the image host: the stand-in's PNGs are 16 x 16. */
    private static boolean isPhoto(ImageView view) {
        // Any other drawable, or a bitmap of another width, counts as not yet loaded.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 16;
    }

    /**
     * Returns the newest matching answer, so a questionnaire answered twice is checked by its last
     * answer; null until one arrives, which the settleUntil conditions wait on.
     */
    private static BackendServer.Answer answer(BackendServer backend, String questionnaire) {
        BackendServer.Answer last = null;
        for (BackendServer.Answer answer : backend.getAnswers()) {
            if (questionnaire.equals(answer.questionaire)) {
                last = answer;
            }
        }
        return last;
    }

}
