/*
 * Tests the News screen: ongoing news is listed first and then the newest, and a tap on a news
 * item's picture pager opens GalleryActivity, whose toolbar shows a picture counter. The tall
 * w360dp-h2000dp qualifier keeps all three items laid out, so their texts can be found.
 */
package cz.alrenex.a4e.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.ui.activity.GalleryActivity;
import cz.alrenex.a4e.ui.fragment.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: the news feed, ongoing news first, then newest; a tap on the pictures opens the gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsTest {

    @Test
    public void newsInOrderAndPicturesOpenTheGallery() throws Exception {
        Intent intent = Screen.menuRow(Screen.launch(), "News");
        assertEquals(NewsFragment.class.getName(), intent.getStringExtra("fragment"));
        Activity news = Screen.open(intent);
        List<String> texts = Screen.texts(news);
        int first = texts.indexOf("Registration opens at 8:00");
        int second = texts.indexOf("Workshop seats are limited");
        int third = texts.indexOf("Speaker line-up complete");
        // indexOf gives -1 for a missing text, so a missing second or third item makes a
        // comparison false; first must exist and precede second, and second must precede third.
        assertEquals(Arrays.asList(true, true), Arrays.asList(first >= 0 && first < second, second < third));

        View pictures = Screen.around(Screen.waitFor(news, "Workshop seats are limited"), R.id.viewpager_gallery)
                .findViewById(R.id.viewpager_gallery);
        // A down and an up at the same point 50 ms apart form a tap, not a swipe; the settle that
        // follows gives tap detection time to fire.
        long now = SystemClock.uptimeMillis();
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Backend.settle(600);

        Intent gallery = shadowOf(news).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Activity shown = Screen.open(gallery);
        // "1/2" is the first of the item's two pictures.
        assertEquals("1/2", ((Toolbar) shown.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
