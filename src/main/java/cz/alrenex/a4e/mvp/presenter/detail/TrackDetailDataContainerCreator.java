/*
 * Builds detail data for a track from three observables keyed by the track id: the track with its
 * objects, the map objects for the track, and the program items that share the track.
 * combineLatest passes the latest value of each into the mapping overload. That overload copies
 * the track fields and both lists into a DetailDataContainer.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import java.util.List;

import rx.Observable;

public class TrackDetailDataContainerCreator implements IDetailDataCreator {

    public static final String TAG = TrackDetailDataContainerCreator.class.getCanonicalName();

    private final ProgramItemListFactory programItemListFactory;
    private final IDatabaseInteractor databaseInteractor;
    private final String trackId;


    TrackDetailDataContainerCreator(@NonNull IDatabaseInteractor databaseInteractor,
                                            @NonNull Environment environment, @NonNull String trackId) {
        this.databaseInteractor = databaseInteractor;
        this.trackId = trackId;
        this.programItemListFactory = new ProgramItemListFactory(environment ,databaseInteractor);
    }

    @Override
    public Observable<DetailDataContainer> createDetailDataContainer() {

        // The first container appears once all three sources have emitted. Any later emission
        // rebuilds the container, reusing the latest values of the other two sources.
        return Observable.combineLatest(databaseInteractor.obtainTrackWithItsObjectsForId(trackId),
                databaseInteractor.obtainMapObjectsForTrackId(trackId),
                programItemListFactory.createProgramItemListWithCommonTrackId(trackId),
                (track, mapObjects, programItems) -> createDetailDataContainer(track, mapObjects, programItems));
    }

    /**
     * Unlike the session creator, the id here comes from the track object itself, and the track
     * name fills both the title and the stage name.
     */
    final DetailDataContainer createDetailDataContainer(Track track, List<MapObject> mapObjects, List<ProgramItem> programItems) {

        return new DetailDataContainer
                .Builder()
                .setId(track.getId())
                .setType(2)
                .setTitle(track.getName())
                .setDescription(track.getDescription())
                .setLinks(track.getLinks())
                .setImages(track.getImages())
                .setStageName(track.getName())
                .setCustomFields(track.getCustomFields())
                .setProgramItems(programItems)
                .setMapObjects(mapObjects)
                .build();
    }
}
