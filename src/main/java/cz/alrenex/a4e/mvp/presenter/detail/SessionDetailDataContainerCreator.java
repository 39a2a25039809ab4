/*
 * Assembles the detail screen data for one session from four observables keyed by the session id:
 * the session paired with its track, the program items whose parent is that session, the session's
 * performers, and its questionnaires. combineLatest merges their latest values, and the
 * package-visible overload maps them into a DetailDataContainer. When the session lacks its own
 * title or images, these are filled from the performers.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SessionDetailDataContainerCreator implements IDetailDataCreator {

    public static final String TAG = SessionDetailDataContainerCreator.class.getCanonicalName();

    private final ProgramItemListFactory programItemListFactory;
    private final IDatabaseInteractor databaseInteractor;
    private final String sessionId;


    SessionDetailDataContainerCreator(@NonNull IDatabaseInteractor databaseInteractor, @NonNull Environment environment, @NonNull String sessionId) {
        this.databaseInteractor = databaseInteractor;
        this.sessionId = sessionId;
        // The factory is built from the same environment and database interactor this creator
        // holds, so program items are read through the same interactor as the other sources.
        this.programItemListFactory = new ProgramItemListFactory(environment ,databaseInteractor);
    }

    @Override
    public Observable<DetailDataContainer> createDetailDataContainer() {

        // All four sources must emit at least once before the first container appears. Any later
        // emission from one of them rebuilds the container from the latest values of all four.
        return Observable.combineLatest(databaseInteractor.obtainSessionWithTrackForId(sessionId),
                programItemListFactory.createProgramItemListWithCommonParentSessionId(sessionId),
                databaseInteractor.obtainPerformersForSession(sessionId),
                databaseInteractor.obtainAllQuestionnairesForForeignId(sessionId),
                (sessionTrack, programItems, performers, questionnaires) -> createDetailDataContainer(sessionTrack, programItems, performers, questionnaires));
    }

    final DetailDataContainer createDetailDataContainer(Pair<Session, Track> sessionTrack,
                                                  List<ProgramItem> programItems, List<Performer> performers,
                                                  List<Questionnaire> questionnaires) {

        // The pair is unpacked once; the session feeds most builder fields, while the track
        // supplies only the stage name.
        Session session = sessionTrack.first;
        Track track = sessionTrack.second;

        // The id comes from the constructor argument, not from the session object.
        return new DetailDataContainer
                .Builder()
                .setType(1)
                .setId(sessionId)
                .setTitle(setTitle(session, performers))
                .setDateFrom(session.getTimeFrom())
                .setDescription(session.getDescription())
                .setLength(session.getLength())
                .setFavoured(session.isFavoured())
                .setImages(setImages(session, performers))
                .setLinks(session.getLinks())
                .setPerformers(performers)
                .setCustomFields(session.getCustomFields())
                .setTags(session.getTags())
                .setStageName(track.getName())
                .setProgramItems(programItems)
                .setIsDiscussionAllowed(session.isDiscussionAllowed())
                .build();
    }

    /**
     * The title falls back to performer names only when the session title is null; an empty title
     * string is kept as is. Example: a null title with performers named A and B gives "A, B", and
     * a null title with no performers gives an empty string.
     */
    private String setTitle(Session session, List<Performer> performers) {
        String title;
        if (session.getTitle() != null) {
            title = session.getTitle();
        } else {
            List<String> names = new ArrayList<>();
            if (!ArrayUtils.isEmpty(performers)) {
                for (Performer performer : performers) {
                    names.add(performer.getName());
                }
            }
            title = TextUtils.join(", ", names);
        }
        return title;
    }

    /**
     * Session images win when that list is non-empty. Otherwise the images of each performer are
     * concatenated in performer order, and performers without images are skipped.
     */
    private List<Image> setImages(Session session, List<Performer> performers) {
        List<Image> images;
        if (!ArrayUtils.isEmpty(session.getImages())) {
            images = session.getImages();
        } else {
            images = new ArrayList<>();
            for (Performer performer : performers) {
                if (!ArrayUtils.isEmpty(performer.getImages())) {
                    // Example: performers with 2, 0 and 1 images give a combined list of 3 images,
                    // in that performer order.
                    images.addAll(performer.getImages());
                }
            }
        }
        return images;
    }
}
