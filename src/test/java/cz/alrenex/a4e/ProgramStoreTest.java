package cz.alrenex.a4e;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.response.FullProgramResponse;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Jobs 3, 8, 13: the program downloaded through the app's ApiInteractorImpl and stored by
 * DatabaseInteractor reads back through what the Program and Timeline tabs call.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStoreTest {

    @Test
    public void downloadedProgramReadsBackForProgramAndTimeline() {
        Backend.start();
        App app = App.getInstance();
        IDatabaseInteractor db = app.databaseInteractor;
        // Stored twice, as the hourly download and pull-to-refresh do: the second replaces the first.
        for (int i = 0; i < 2; i++) {
            FullProgramResponse response = app.apiInteractor.obtainFullProgram().toBlocking().first();
            db.deleteSharedTables();
            db.storeFullProgram(response).toBlocking().first();
        }

        List<ProgramItem> program = new ProgramItemListFactory(Environment.createInstance(), db)
                .createProgramItemList(50, 0).toBlocking().first();
        assertEquals(11, program.size());
        assertEquals("Opening Keynote: Building for the Next Decade", program.get(0).getTitle());
        assertEquals("Main Hall", program.get(0).getStageName());
        assertEquals("1E88E5", program.get(0).getStageColor());
        assertEquals("Closing Keynote", program.get(10).getTitle());

        Day day2 = db.obtainDayForDate(new DateTime(2083, 3, 18, 12, 0, DateTimeZone.UTC)).toBlocking().first();
        List<String> titles = new ArrayList<>();
        for (Session session : db.obtainAllSessionsBaseDataForDay(day2, new String[]{}).toBlocking().first()) {
            titles.add(session.getTitle());
        }
        // By title: the order field is not stored.
        assertEquals(Arrays.asList("Designing Calm Interfaces", "Offline-first Mobile Apps",
                "Panel: Privacy and Trust", "Serverless in Practice"), titles);
        List<String> tracks = new ArrayList<>();
        for (Track track : db.obtainAllVisibleTracks().toBlocking().first()) {
            tracks.add(track.getName());
        }
        assertEquals(4, tracks.size());
    }
}
