package cz.alrenex.a4e.interactor;

import com.google.gson.GsonBuilder;

import cz.alrenex.a4e.domain.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A session written by SessionDao through SessionMapper's ContentValues and read back through its MAPPER. */
@RunWith(RobolectricTestRunner.class)
public class SessionRowTest {

    @Test
    public void sessionRowKeepsEveryColumn() {
        Session session = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").create().fromJson(
                "{id: 's-9', title: 'Sub talk', trackId: 'trk-lab', parentId: 's-8', description: 'About it',"
                        + " type: 2, length: 45, discussionAllowed: true,"
                        + " timeFrom: '2083-03-17T10:30:00.000Z', timeTo: '2083-03-17T11:15:00.000Z'}", Session.class);
        DatabaseInteractor db = new DatabaseInteractor();
        db.sessionDao.insertItem(session);

        Session read = db.sessionDao.obtainSession("s-9").toBlocking().first();
        assertEquals("Sub talk", read.getTitle());
        assertEquals("trk-lab", read.getTrackId());
        assertEquals("s-8", read.getParentId());
        assertEquals("About it", read.getDescription());
        assertEquals(2, read.getType());
        assertEquals(45, read.getLength());
        assertTrue(read.isDiscussionAllowed());
        assertEquals(session.getTimeFrom(), read.getTimeFrom());
        assertEquals(session.getTimeTo(), read.getTimeTo());
        assertFalse(read.isFavoured());
    }
}
