/*
 * Builds detail data for a session group by combining the group record with the program items that
 * share the group, both looked up by group id. combineLatest reruns the mapping overload whenever
 * either source emits. The result is a container with the group's name, description and images
 * plus the program item list.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import java.util.List;

import rx.Observable;

public class SessionGroupDetailDataContainerCreator implements IDetailDataCreator{

    public static final String TAG = SessionGroupDetailDataContainerCreator.class.getCanonicalName();

    private final ProgramItemListFactory programItemListFactory;
    private final IDatabaseInteractor databaseInteractor;
    private final String groupId;


    SessionGroupDetailDataContainerCreator(@NonNull IDatabaseInteractor databaseInteractor, @NonNull Environment environment, @NonNull String groupId) {
        this.databaseInteractor = databaseInteractor;
        this.groupId = groupId;
        this.programItemListFactory = new ProgramItemListFactory(environment ,databaseInteractor);
    }

    @Override
    public Observable<DetailDataContainer> createDetailDataContainer() {

        // Both sources must emit once before any container is produced, and an error from either
        // one ends the stream.
        return Observable.combineLatest(databaseInteractor.obtainGroupForId(groupId),
                programItemListFactory.createProgramItemListWithCommonGroup(groupId),
                (group, programItems) -> createDetailDataContainer(group, programItems));
    }

    /**
     * Uses the same type value as the performer group creator but carries program items instead of
     * performers; no id is set.
     */
    final DetailDataContainer createDetailDataContainer(@NonNull Group group, List<ProgramItem> programItems) {

        return new DetailDataContainer
                .Builder()
                .setType(3)
                .setTitle(group.getName())
                .setDescription(group.getDescription())
                .setImages(group.getImages())
                .setProgramItems(programItems)
                .build();
    }
}
