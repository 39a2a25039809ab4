/*
 * Fills the twenty DAO fields of an existing DatabaseInteractor from javax.inject providers, one
 * provider per DAO type. The providers are captured once, through create or the constructor, and
 * every injectMembers call asks each of them for a value again, so an interactor receives whatever
 * its providers return at that moment. The static inject methods do the same job for one field at
 * a time and need no injector object. Because fields are assigned directly, every target field in
 * DatabaseInteractor must be reachable from this package, that is, not private.
 */
package cz.alrenex.a4e.interactor;

import dagger.MembersInjector;

import cz.alrenex.a4e.db.dao.AnswerDao;
import cz.alrenex.a4e.db.dao.ColorsDao;
import cz.alrenex.a4e.db.dao.CustomFieldDao;
import cz.alrenex.a4e.db.dao.DayDao;
import cz.alrenex.a4e.db.dao.EventDao;
import cz.alrenex.a4e.db.dao.GroupDao;
import cz.alrenex.a4e.db.dao.ImageDao;
import cz.alrenex.a4e.db.dao.InfoDao;
import cz.alrenex.a4e.db.dao.LikeStatDao;
import cz.alrenex.a4e.db.dao.LinkDao;
import cz.alrenex.a4e.db.dao.MapObjectDao;
import cz.alrenex.a4e.db.dao.MultieventDao;
import cz.alrenex.a4e.db.dao.MyAnswerDao;
import cz.alrenex.a4e.db.dao.NewsDao;
import cz.alrenex.a4e.db.dao.PerformerDao;
import cz.alrenex.a4e.db.dao.QuestionnaireDao;
import cz.alrenex.a4e.db.dao.SectionDao;
import cz.alrenex.a4e.db.dao.SessionDao;
import cz.alrenex.a4e.db.dao.TagDao;
import cz.alrenex.a4e.db.dao.TrackDao;

import javax.inject.Provider;

public final class DatabaseInteractor_MembersInjector implements MembersInjector<DatabaseInteractor> {
    /**
     * Each provider is the source for the DatabaseInteractor field of the same name; they are set
     * once in the constructor, never replaced, and queried anew on every injection.
     */
    private final Provider<AnswerDao> answerDaoProvider;
    private final Provider<ColorsDao> colorsDaoProvider;
    private final Provider<CustomFieldDao> customFieldDaoProvider;
    private final Provider<DayDao> dayDaoProvider;
    private final Provider<EventDao> eventDaoProvider;
    private final Provider<GroupDao> groupDaoProvider;
    private final Provider<ImageDao> imageDaoProvider;
    private final Provider<InfoDao> infoDaoProvider;
    private final Provider<LikeStatDao> likeStatDaoProvider;
    private final Provider<LinkDao> linkDaoProvider;
    private final Provider<MapObjectDao> mapObjectDaoProvider;
    private final Provider<MultieventDao> multieventDaoProvider;
    private final Provider<MyAnswerDao> myAnswerDaoProvider;
    private final Provider<NewsDao> newsDaoProvider;
    private final Provider<PerformerDao> performerDaoProvider;
    private final Provider<QuestionnaireDao> questionnaireDaoProvider;
    private final Provider<SectionDao> sectionDaoProvider;
    private final Provider<SessionDao> sessionDaoProvider;
    private final Provider<TagDao> tagDaoProvider;
    private final Provider<TrackDao> trackDaoProvider;

    /**
     * Takes exactly the constructor's parameters in the same order and forwards them unchanged;
     * that order lists fourteen DAOs from answer to track first and then info, section, mapObject,
     * multievent, likeStat and colors, which is not the field declaration order, so callers must
     * follow this signature.
     */
    public static MembersInjector<DatabaseInteractor> create(Provider<AnswerDao> answerDaoProvider, Provider<CustomFieldDao> customFieldDaoProvider, Provider<DayDao> dayDaoProvider, Provider<EventDao> eventDaoProvider, Provider<GroupDao> groupDaoProvider, Provider<ImageDao> imageDaoProvider, Provider<LinkDao> linkDaoProvider, Provider<MyAnswerDao> myAnswerDaoProvider, Provider<NewsDao> newsDaoProvider, Provider<PerformerDao> performerDaoProvider, Provider<QuestionnaireDao> questionnaireDaoProvider, Provider<SessionDao> sessionDaoProvider, Provider<TagDao> tagDaoProvider, Provider<TrackDao> trackDaoProvider, Provider<InfoDao> infoDaoProvider, Provider<SectionDao> sectionDaoProvider, Provider<MapObjectDao> mapObjectDaoProvider, Provider<MultieventDao> multieventDaoProvider, Provider<LikeStatDao> likeStatDaoProvider, Provider<ColorsDao> colorsDaoProvider) {
        return new DatabaseInteractor_MembersInjector(answerDaoProvider, customFieldDaoProvider, dayDaoProvider, eventDaoProvider, groupDaoProvider, imageDaoProvider, linkDaoProvider, myAnswerDaoProvider, newsDaoProvider, performerDaoProvider, questionnaireDaoProvider, sessionDaoProvider, tagDaoProvider, trackDaoProvider, infoDaoProvider, sectionDaoProvider, mapObjectDaoProvider, multieventDaoProvider, likeStatDaoProvider, colorsDaoProvider);
    }

    /**
     * Only stores the providers and calls none of them, so no DAO is obtained until an injection
     * runs; a null provider is not rejected here and surfaces later as a NullPointerException at
     * its get call.
     */
    public DatabaseInteractor_MembersInjector(Provider<AnswerDao> answerDaoProvider, Provider<CustomFieldDao> customFieldDaoProvider, Provider<DayDao> dayDaoProvider, Provider<EventDao> eventDaoProvider, Provider<GroupDao> groupDaoProvider, Provider<ImageDao> imageDaoProvider, Provider<LinkDao> linkDaoProvider, Provider<MyAnswerDao> myAnswerDaoProvider, Provider<NewsDao> newsDaoProvider, Provider<PerformerDao> performerDaoProvider, Provider<QuestionnaireDao> questionnaireDaoProvider, Provider<SessionDao> sessionDaoProvider, Provider<TagDao> tagDaoProvider, Provider<TrackDao> trackDaoProvider, Provider<InfoDao> infoDaoProvider, Provider<SectionDao> sectionDaoProvider, Provider<MapObjectDao> mapObjectDaoProvider, Provider<MultieventDao> multieventDaoProvider, Provider<LikeStatDao> likeStatDaoProvider, Provider<ColorsDao> colorsDaoProvider) {
        this.answerDaoProvider = answerDaoProvider;
        this.customFieldDaoProvider = customFieldDaoProvider;
        this.dayDaoProvider = dayDaoProvider;
        this.eventDaoProvider = eventDaoProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.imageDaoProvider = imageDaoProvider;
        this.linkDaoProvider = linkDaoProvider;
        this.myAnswerDaoProvider = myAnswerDaoProvider;
        this.newsDaoProvider = newsDaoProvider;
        this.performerDaoProvider = performerDaoProvider;
        this.questionnaireDaoProvider = questionnaireDaoProvider;
        this.sessionDaoProvider = sessionDaoProvider;
        this.tagDaoProvider = tagDaoProvider;
        this.trackDaoProvider = trackDaoProvider;
        this.infoDaoProvider = infoDaoProvider;
        this.sectionDaoProvider = sectionDaoProvider;
        this.mapObjectDaoProvider = mapObjectDaoProvider;
        this.multieventDaoProvider = multieventDaoProvider;
        this.likeStatDaoProvider = likeStatDaoProvider;
        this.colorsDaoProvider = colorsDaoProvider;
    }

    /**
     * Calls get on each of the twenty providers once per injection and writes the result straight
     * into the target. If one provider throws, the fields written before it keep their new values
     * while the rest keep whatever they held, so the interactor is left partly injected.
     */
    public final void injectMembers(DatabaseInteractor instance) {
        // A null target is refused before any provider is asked for a value, so no provider work
        // happens for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in constructor parameter order rather than field declaration order,
        // which decides which fields are already set if a provider fails midway.
        instance.answerDao = this.answerDaoProvider.get();
        instance.customFieldDao = this.customFieldDaoProvider.get();
        instance.dayDao = this.dayDaoProvider.get();
        instance.eventDao = this.eventDaoProvider.get();
        instance.groupDao = this.groupDaoProvider.get();
        instance.imageDao = this.imageDaoProvider.get();
        instance.linkDao = this.linkDaoProvider.get();
        instance.myAnswerDao = this.myAnswerDaoProvider.get();
        instance.newsDao = this.newsDaoProvider.get();
        instance.performerDao = this.performerDaoProvider.get();
        instance.questionnaireDao = this.questionnaireDaoProvider.get();
        instance.sessionDao = this.sessionDaoProvider.get();
        instance.tagDao = this.tagDaoProvider.get();
        instance.trackDao = this.trackDaoProvider.get();
        // These last six follow trackDao, matching their place at the end of the constructor's
        // parameter list.
        instance.infoDao = this.infoDaoProvider.get();
        instance.sectionDao = this.sectionDaoProvider.get();
        instance.mapObjectDao = this.mapObjectDaoProvider.get();
        instance.multieventDao = this.multieventDaoProvider.get();
        instance.likeStatDao = this.likeStatDaoProvider.get();
        instance.colorsDao = this.colorsDaoProvider.get();
    }

    /**
     * Static single-field variants: each calls get on the supplied provider and stores the result
     * in one field, leaving all other fields alone. They do not check the target for null; because
     * Java evaluates the right-hand side first, the provider is still called before a null
     * instance throws NullPointerException.
     */
    public static void injectAnswerDao(DatabaseInteractor instance, Provider<AnswerDao> answerDaoProvider) {
        instance.answerDao = answerDaoProvider.get();
    }

    public static void injectCustomFieldDao(DatabaseInteractor instance, Provider<CustomFieldDao> customFieldDaoProvider) {
        instance.customFieldDao = customFieldDaoProvider.get();
    }

    public static void injectDayDao(DatabaseInteractor instance, Provider<DayDao> dayDaoProvider) {
        instance.dayDao = dayDaoProvider.get();
    }

    public static void injectEventDao(DatabaseInteractor instance, Provider<EventDao> eventDaoProvider) {
        instance.eventDao = eventDaoProvider.get();
    }

    public static void injectGroupDao(DatabaseInteractor instance, Provider<GroupDao> groupDaoProvider) {
        instance.groupDao = groupDaoProvider.get();
    }

    public static void injectImageDao(DatabaseInteractor instance, Provider<ImageDao> imageDaoProvider) {
        instance.imageDao = imageDaoProvider.get();
    }

    public static void injectLinkDao(DatabaseInteractor instance, Provider<LinkDao> linkDaoProvider) {
        instance.linkDao = linkDaoProvider.get();
    }

    public static void injectMyAnswerDao(DatabaseInteractor instance, Provider<MyAnswerDao> myAnswerDaoProvider) {
        instance.myAnswerDao = myAnswerDaoProvider.get();
    }

    public static void injectNewsDao(DatabaseInteractor instance, Provider<NewsDao> newsDaoProvider) {
        instance.newsDao = newsDaoProvider.get();
    }

    public static void injectPerformerDao(DatabaseInteractor instance, Provider<PerformerDao> performerDaoProvider) {
        instance.performerDao = performerDaoProvider.get();
    }

    public static void injectQuestionnaireDao(DatabaseInteractor instance, Provider<QuestionnaireDao> questionnaireDaoProvider) {
        instance.questionnaireDao = questionnaireDaoProvider.get();
    }

    public static void injectSessionDao(DatabaseInteractor instance, Provider<SessionDao> sessionDaoProvider) {
        instance.sessionDao = sessionDaoProvider.get();
    }

    public static void injectTagDao(DatabaseInteractor instance, Provider<TagDao> tagDaoProvider) {
        instance.tagDao = tagDaoProvider.get();
    }

    public static void injectTrackDao(DatabaseInteractor instance, Provider<TrackDao> trackDaoProvider) {
        instance.trackDao = trackDaoProvider.get();
    }

    public static void injectInfoDao(DatabaseInteractor instance, Provider<InfoDao> infoDaoProvider) {
        instance.infoDao = infoDaoProvider.get();
    }

    public static void injectSectionDao(DatabaseInteractor instance, Provider<SectionDao> sectionDaoProvider) {
        instance.sectionDao = sectionDaoProvider.get();
    }

    public static void injectMapObjectDao(DatabaseInteractor instance, Provider<MapObjectDao> mapObjectDaoProvider) {
        instance.mapObjectDao = mapObjectDaoProvider.get();
    }

    public static void injectMultieventDao(DatabaseInteractor instance, Provider<MultieventDao> multieventDaoProvider) {
        instance.multieventDao = multieventDaoProvider.get();
    }

    public static void injectLikeStatDao(DatabaseInteractor instance, Provider<LikeStatDao> likeStatDaoProvider) {
        instance.likeStatDao = likeStatDaoProvider.get();
    }

    /**
     * Sets only colorsDao, which injectMembers writes last, so this method can fill it even where
     * a full injection stopped at an earlier failing provider.
     */
    public static void injectColorsDao(DatabaseInteractor instance, Provider<ColorsDao> colorsDaoProvider) {
        instance.colorsDao = colorsDaoProvider.get();
    }
}
