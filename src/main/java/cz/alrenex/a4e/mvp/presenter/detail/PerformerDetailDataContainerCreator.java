/*
 * Builds the detail screen data for one performer by joining three live sources: the performer
 * record, the program items that share this performer, and the questionnaires tied to the
 * performer id. combineLatest waits until every source has emitted once, then builds a new
 * container each time any of them emits again. The mapping method turns the performer's fields and
 * the program items into a DetailDataContainer.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import java.util.List;

import rx.Observable;

public class PerformerDetailDataContainerCreator implements IDetailDataCreator {

    public static final String TAG = PerformerDetailDataContainerCreator.class.getName();

    private final IDatabaseInteractor databaseInteractor;
    private final ProgramItemListFactory programItemListFactory;
    private final String performerId;

    PerformerDetailDataContainerCreator(@NonNull IDatabaseInteractor databaseInteractor,
                                        @NonNull Environment environment,
                                        @NonNull String performerId){
        this.databaseInteractor = databaseInteractor;
        this.performerId = performerId;
        // The factory gets the same interactor, so program items come from the same database as
        // the performer record.
        this.programItemListFactory = new ProgramItemListFactory(environment, databaseInteractor);
    }

    @Override
    public Observable<DetailDataContainer> createDetailDataContainer() {

        // Nothing is emitted until all three sources have emitted at least once, and an error from
        // any of them ends the whole stream.
        return Observable.combineLatest(databaseInteractor.obtainPerformerForId(performerId),
                programItemListFactory.createProgramItemListWithCommonPerformer(performerId),
                databaseInteractor.obtainAllQuestionnairesForForeignId(performerId),
                (performer, programItemList, questionnaires) ->
                        createDetailDataContainer(performer, programItemList, questionnaires));
    }

    /**
     * Type is fixed to 0 here; ChatDelegate likewise treats type 0 as a performer channel. The id
     * set is taken from the loaded record, not from the constructor argument.
     */
    final DetailDataContainer createDetailDataContainer(@NonNull Performer performer,
                                                        List<ProgramItem> programItems,
                                                        List<Questionnaire> questionnaires) {
        return new DetailDataContainer.Builder()
                .setType(0)
                .setTitle(performer.getName())
                .setTags(performer.getTags())
                .setDescription(performer.getDescription())
                .setImages(performer.getImages())
                .setLinks(performer.getLinks())
                .setCustomFields(performer.getCustomFields())
                .setTags(performer.getTags())
                .setProgramItems(programItems)
                .setId(performer.getId())
                .setIsDiscussionAllowed(performer.isDiscussionAllowed())
                .build();
    }
}
