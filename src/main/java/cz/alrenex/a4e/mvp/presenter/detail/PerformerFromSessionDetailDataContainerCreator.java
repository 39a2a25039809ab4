/*
 * Builds performer detail data starting from a session id. The session's performer list is taken
 * once and its first performer is picked. That performer is then loaded just as in
 * PerformerDetailDataContainerCreator, by joining the performer record, the program items sharing
 * the performer, and the questionnaires for the performer id. The resulting container has the same
 * shape, type 0 with the performer's fields.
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

public class PerformerFromSessionDetailDataContainerCreator implements IDetailDataCreator {

    public static final String TAG = PerformerFromSessionDetailDataContainerCreator.class.getName();

    private final IDatabaseInteractor databaseInteractor;
    private final ProgramItemListFactory programItemListFactory;
    private final String sessionId;

    PerformerFromSessionDetailDataContainerCreator(@NonNull IDatabaseInteractor databaseInteractor,
                                                   @NonNull Environment environment,
                                                   @NonNull String sessionId){
        this.databaseInteractor = databaseInteractor;
        this.sessionId = sessionId;
        this.programItemListFactory = new  ProgramItemListFactory(environment, databaseInteractor);
    }

    @Override
    public Observable<DetailDataContainer> createDetailDataContainer() {

        // take(1) uses only the first emitted list, so later changes to the session's performers
        // never switch the screen to another performer, while the inner combineLatest stays live.
        return databaseInteractor.obtainPerformersForSession(sessionId)
                .take(1)
                .flatMap(performers -> {
                    // Precondition: the first list holds at least one element; with an empty list,
                    // get(0) throws inside flatMap and the stream ends with an error. The cast is
                    // needed because the list's element type is not Performer as written.
                    String performerId = ((Performer) performers.get(0)).getId();
                    return Observable.combineLatest(
                            databaseInteractor.obtainPerformerForId(performerId),
                            programItemListFactory.createProgramItemListWithCommonPerformer(performerId),
                            databaseInteractor.obtainAllQuestionnairesForForeignId(performerId),
                            (performer, programItemList, questionnaires) ->
                                    createDetailDataContainer(performer, programItemList, questionnaires));
                });

    }

    /**
     * Same mapping as the performer-id creator, so both entry points produce identical screens and
     * should be changed together.
     */
    final DetailDataContainer createDetailDataContainer(@NonNull Performer performer,
                                                        List<ProgramItem> programItems,
                                                        List<Questionnaire> questionnaires){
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
