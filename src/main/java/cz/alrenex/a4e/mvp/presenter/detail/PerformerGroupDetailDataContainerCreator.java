/*
 * Builds the detail screen data for a performer group by combining the group record and that
 * group's performers, both read by group id through the database interactor.
 * createDetailDataContainer() joins the two observables with combineLatest. Each pairing of their
 * latest values goes through the package-visible overload, which maps the group fields and the
 * performer list into a DetailDataContainer.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PerformerGroupDetailDataContainerCreator implements IDetailDataCreator{

    public static final String TAG = PerformerGroupDetailDataContainerCreator.class.getCanonicalName();

    private final ProgramItemListFactory programItemListFactory;
    private final IDatabaseInteractor databaseInteractor;
    private final String groupId;


    PerformerGroupDetailDataContainerCreator(@NonNull IDatabaseInteractor databaseInteractor,
                                             @NonNull Environment environment, @NonNull String groupId) {
        this.databaseInteractor = databaseInteractor;
        this.groupId = groupId;
        this.programItemListFactory = new ProgramItemListFactory(environment ,databaseInteractor);
    }

    @Override
    public Observable<DetailDataContainer> createDetailDataContainer() {

        // combineLatest emits nothing until both sources have emitted once. After that, each new
        // group or performer list rebuilds the container from the latest pair, and an error in
        // either source ends the stream.
        return Observable.combineLatest(databaseInteractor.obtainGroupForId(groupId),
                databaseInteractor.obtainPerformersForGroup(groupId),
                (group, performers) -> createDetailDataContainer(group, performers));
    }

    final DetailDataContainer createDetailDataContainer(Group group, List<Performer> performers) {
        // The builder gets a newly created empty list, so this container carries no program items;
        // no id, date or links are set either.
        List<ProgramItem> programItems = new ArrayList<>();

        return new DetailDataContainer
                .Builder()
                .setType(3)
                .setTitle(group.getName())
                .setDescription(group.getDescription())
                .setImages(group.getImages())
                .setPerformers(performers)
                .setProgramItems(programItems)
                .build();
    }
}
