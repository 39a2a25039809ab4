/*
 * Unit checks of ProgramItem's two orderings used to sort program lists. item fills only the id,
 * title, start, length and likes, with every other field null, false or a fixed place, so the
 * orders seen can depend only on those five values.
 */
package cz.alrenex.a4e.domain.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The orders the program lists use. */
@RunWith(RobolectricTestRunner.class)
public class ProgramOrderTest {

    /**
     * from is milliseconds since the epoch; length is passed in the constructor's length position.
     */
    private static ProgramItem item(String id, String title, long from, int length, int likes) {
        return new ProgramItem(id, null, title, new Date(from), null, "Stage", null, length, false, false, false, likes);
    }

    private static List<String> ids(List<ProgramItem> items) {
        List<String> ids = new ArrayList<>();
        for (ProgramItem item : items) {
            ids.add(item.getSessionId());
        }
        return ids;
    }

    @Test
    public void programByStartThenShorterThenTitle() {
        List<ProgramItem> items = new ArrayList<>(Arrays.asList(
                item("late", "A", 2000, 30, 0), item("long", "A", 1000, 60, 0),
                item("b", "B", 1000, 30, 0), item("a", "A", 1000, 30, 0)));
        // Trace: "late" starts at 2000, so it is last; of the three starting at 1000, "long" with
        // length 60 follows the 30s; between the two 30s title A precedes B, giving a, b, long,
        // late.
        items.sort(ProgramItem::compareTo);
        assertEquals(Arrays.asList("a", "b", "long", "late"), ids(items));
    }

    @Test
    public void trendingByMostLikesThenStart() {
        List<ProgramItem> items = new ArrayList<>(Arrays.asList(
                item("few", "A", 1000, 30, 3), item("manyLate", "B", 2000, 30, 12), item("manyEarly", "C", 1000, 30, 12)));
        // Trace: both 12-like items beat the one with 3; they tie on likes, so the earlier start
        // 1000 comes first, giving manyEarly, manyLate, few.
        items.sort(ProgramItem::compareToByLikes);
        assertEquals(Arrays.asList("manyEarly", "manyLate", "few"), ids(items));
    }
}
