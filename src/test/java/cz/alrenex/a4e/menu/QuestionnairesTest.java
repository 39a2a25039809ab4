/*
 * Tests the questionnaires screen: it lists the event's questions, sends an answer to the backend
 * server, shows result percentages and yes/no bars from the answer counts written to Firebase, and
 * on reopening shows thanks in place of the submit button. publishCounts writes the counts the way
 * the server would, then lets listeners update the views. The tall w360dp-h2000dp qualifier keeps
 * every question laid out.
 */
package cz.alrenex.a4e.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.QuestionnairesFragment;
import stub.backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 38: the event's own questionnaires; an answer goes to the backend, the results come from Firebase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class QuestionnairesTest {

    private static View question(Activity screen, String text) {
        // Climbs from the question text to the nearest ancestor with a submit button, which is
        // that question's card.
        return Screen.around(Screen.find(screen.getWindow().getDecorView(), text), R.id.btn_submit);
    }

    /** The server's counts of a question's answers, as Firebase hands them to every device. */
    private static void publishCounts(String question, Map<String, Object> counts) throws InterruptedException {
        // The path is made of the fixed event id, "questionaire-" and the question id; the settle
        // lets the screen's listeners redraw.
        FirebaseDatabase.getInstance().getReference("event/5c546b04908b9400112cc2b8/questionaire/questionaire-" + question)
                .setValue(counts);
        Backend.settle(500);
    }

    @Test
    public void answerGoesToTheBackendAndResultsShow() throws Exception {
        MainActivity main = Screen.launch();
        Intent intent = Screen.menuRow(main, "Questionnaires");
        assertEquals(QuestionnairesFragment.class.getName(), intent.getStringExtra("fragment"));
        Activity screen = Screen.open(intent);
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList(
                "How do you rate the conference so far?", "Will you come again next year?",
                "Which day did you enjoy most?", "Which topics should we cover more next year?")));

        View bestDay = question(screen, "Which day did you enjoy most?");
        ((View) Screen.find(bestDay, "Thursday").getParent().getParent()).performClick();
        bestDay.findViewById(R.id.btn_submit).performClick();
        Backend.settle(1000);
        // The server's recorded answers; the last one must be this submit, with question id
        // q-best-day and answer a-best-day-2.
        List<BackendServer.Answer> answers = Backend.start().getAnswers();
        BackendServer.Answer last = answers.get(answers.size() - 1);
        assertEquals("q-best-day", last.questionaire);
        assertArrayEquals(new String[]{"a-best-day-2"}, last.answer);

        // the server's count of the answers, as Firebase hands it to every device
        Map<String, Object> counts = new HashMap<>();
        counts.put("a-best-day-1", 1);
        counts.put("a-best-day-2", 3);
        publishCounts("q-best-day", counts);
        // Trace: 3 of 1 + 3 = 4 votes is 75 %, shown in txt_percents inside the view tagged
        // a-best-day-2.
        assertEquals("75 %", ((TextView) Screen.find(bestDay, "Thursday").getRootView()
                .findViewWithTag("a-best-day-2").findViewById(R.id.txt_percents)).getText().toString());

        Activity again = Screen.open(Screen.menuRow(main, "Questionnaires"));
        View answered = question(again, "Which day did you enjoy most?");
        // On reopening, an answered question hides its submit button and shows the thanks text.
        assertEquals(View.GONE, answered.findViewById(R.id.btn_submit).getVisibility());
        assertTrue(Screen.texts(answered).contains("Thank you for your vote"));
    }

    /** Each Firebase update replaces the counts; the yes bar takes the yes share. */
    @Test
    public void yesNoBarsFollowTheCurrentCounts() throws Exception {
        Activity screen = Screen.open(Screen.menuRow(Screen.launch(), "Questionnaires"));
        View nextYear = Screen.around(Screen.find(screen.getWindow().getDecorView(), "Will you come again next year?"), R.id.layout_or);
        // the toggle dragged to the left end answers yes
        nextYear.findViewById(R.id.layout_or).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        Backend.settle(1000);

        Map<String, Object> counts = new HashMap<>();
        counts.put("a-next-year-yes", 3);
        counts.put("a-next-year-no", 1);
        publishCounts("q-next-year", counts);
        View yes = nextYear.findViewById(R.id.view_yes), no = nextYear.findViewById(R.id.view_no);
        // With 3 yes and 1 no, the yes bar is three times the no bar's width, within 3 px.
        assertEquals(3 * no.getLayoutParams().width, yes.getLayoutParams().width, 3);

        // Dropping the no key proves each update replaces the counts, so the no bar falls to width
        // 0 while yes keeps a width.
        counts.remove("a-next-year-no");
        publishCounts("q-next-year", counts);
        assertEquals(0, no.getLayoutParams().width);
        assertTrue(yes.getLayoutParams().width > 0);
    }
}
