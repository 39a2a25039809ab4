/*
 * Creates one instance of every DAO in its constructor, giving the query-based DAOs a fresh query
 * factory each. It then registers them all with a single sqlbrite-dao DaoManager bound to the
 * given database path. The same instances are handed out through parameterless provider methods.
 * Since every provider returns a final field, repeated calls always yield the same object, and the
 * DAOs handed out are the ones the manager was built with. The DaoModule_*Factory classes call
 * these providers by method name.
 */
package cz.alrenex.a4e.di;

import android.content.Context;
import android.database.DefaultDatabaseErrorHandler;

import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import cz.alrenex.a4e.db.dao.AnswerDao;
import cz.alrenex.a4e.db.dao.BadgeDao;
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
import cz.alrenex.a4e.db.dao.NoteDao;
import cz.alrenex.a4e.db.dao.PerformerDao;
import cz.alrenex.a4e.db.dao.QuestionnaireDao;
import cz.alrenex.a4e.db.dao.SectionDao;
import cz.alrenex.a4e.db.dao.SessionDao;
import cz.alrenex.a4e.db.dao.TagDao;
import cz.alrenex.a4e.db.dao.TrackDao;
import cz.alrenex.a4e.db.dao.UserDao;
import cz.alrenex.a4e.db.dao.queryFactory.GroupQueryFactory;
import cz.alrenex.a4e.db.dao.queryFactory.MapObjectQueryFactory;
import cz.alrenex.a4e.db.dao.queryFactory.PerformerQueryFactory;
import cz.alrenex.a4e.db.dao.queryFactory.SessionQueryFactory;
import cz.alrenex.a4e.db.dao.queryFactory.TagQueryFactory;
import cz.alrenex.a4e.db.dao.queryFactory.TrackQueryFactory;

import javax.inject.Singleton;

public class DaoModule {

    public static final String TAG = "cz.alrenex.a4e.di.DaoModule";

    private final AnswerDao answerDao;
    private final CustomFieldDao customFieldDao;
    private final DayDao dayDao;
    private final EventDao eventDao;
    private final InfoDao infoDao;
    private final ImageDao imageDao;
    private final LinkDao linkDao;
    private final MultieventDao multieventDao;
    private final MapObjectDao mapObjectDao;
    private final MyAnswerDao myAnswerDao;
    private final NewsDao newsDao;
    private final PerformerDao performerDao;
    private final QuestionnaireDao questionnaireDao;
    private final SectionDao sectionDao;
    private final SessionDao sessionDao;
    private final TagDao tagDao;
    private final TrackDao trackDao;
    private final GroupDao groupDao;

    private final LikeStatDao likeStatDao;

    private final ColorsDao colorsDao;

    private final UserDao userDao;
    /**
     * Holds a BadgeDao under this name; the provider userTagDao() returns it.
     */
    private final BadgeDao userTagDao;
    private final NoteDao noteDao;

    /**
     * Built last in the constructor, after every DAO exists, because each DAO is passed to it
     * through add.
     */
    private final DaoManager daoManager;

    /**
     * dbPath goes to databaseName unchanged, and the context is used only by DaoManager.with. All
     * DAOs and the manager are built here, before any provider can be called.
     */
    public DaoModule(Context context, final String dbPath) {
        answerDao = new AnswerDao();
        customFieldDao = new CustomFieldDao();
        dayDao = new DayDao();
        eventDao = new EventDao();
        infoDao = new InfoDao();
        imageDao = new ImageDao();
        linkDao = new LinkDao();
        // Six DAOs take a query factory (tag, track, performer, session, group and map object),
        // and each gets its own new factory. For example, TrackDao gets a TrackQueryFactory whose
        // track queries read the login state on every call.
        tagDao = new TagDao(new TagQueryFactory());
        trackDao = new TrackDao(new TrackQueryFactory());
        questionnaireDao = new QuestionnaireDao();
        performerDao = new PerformerDao(new PerformerQueryFactory());
        sectionDao = new SectionDao();
        sessionDao = new SessionDao(new SessionQueryFactory());
        groupDao = new GroupDao(new GroupQueryFactory());
        newsDao = new NewsDao();
        mapObjectDao = new MapObjectDao(new MapObjectQueryFactory());
        myAnswerDao = new MyAnswerDao();
        multieventDao = new MultieventDao();
        likeStatDao = new LikeStatDao();

        colorsDao = new ColorsDao();

        userDao = new UserDao();
        userTagDao = new BadgeDao();
        noteDao = new NoteDao();

        // All 23 DAO fields are added here, so a new DAO needs a field, a constructor line, an add
        // call and a provider. The version is fixed at 1. DefaultDatabaseErrorHandler is Android's
        // handler that deletes the database file when SQLite reports corruption.
        this.daoManager = DaoManager.with(context)
                .databaseName(dbPath)
                .version(1)
                .errorHandler(new DefaultDatabaseErrorHandler())
                .add(answerDao)
                .add(customFieldDao)
                .add(dayDao)
                .add(eventDao)
                .add(groupDao)
                .add(imageDao)
                .add(infoDao)
                .add(linkDao)
                .add(newsDao)
                .add(mapObjectDao)
                .add(myAnswerDao)
                .add(performerDao)
                .add(questionnaireDao)
                .add(sectionDao)
                .add(sessionDao)
                .add(tagDao)
                .add(trackDao)
                .add(multieventDao)
                .add(likeStatDao)
                .add(colorsDao)
                .add(userDao)
                .add(userTagDao)
                .add(noteDao)
                .build();
    }

    /**
     * Like every provider below, returns the instance built in the constructor, so it hands out
     * the same object on each call whatever the scope annotation does.
     */
    @Singleton
    public AnswerDao provideAnswerDao() {
        return answerDao;
    }

    @Singleton
    public CustomFieldDao provideCustomFieldDao() {
        return customFieldDao;
    }

    @Singleton
    public DayDao provideDayDao() {
        return dayDao;
    }

    /**
     * Named without the provide prefix, as are several providers below; DaoModule_EventDaoFactory
     * calls eventDao() directly, so a rename must be mirrored there.
     */
    @Singleton
    public EventDao eventDao() {
        return eventDao;
    }

    @Singleton
    public GroupDao groupDao() {
        return groupDao;
    }

    @Singleton
    public ImageDao provideImageDao() {
        return imageDao;
    }

    @Singleton
    public InfoDao provideInfoDao() {
        return infoDao;
    }

    @Singleton
    public LinkDao provideLinkDao() {
        return linkDao;
    }

    @Singleton
    public MapObjectDao provideMapObjectDao() {
        return mapObjectDao;
    }

    /**
     * The factory that calls this is DaoModule_MyAnswerObjectDaoFactory, named after this method
     * rather than the MyAnswerDao type.
     */
    @Singleton
    public MyAnswerDao myAnswerObjectDao() {
        return myAnswerDao;
    }

    @Singleton
    public NewsDao provideNewsDao() {
        return newsDao;
    }

    @Singleton
    public TagDao provideTagDao() {
        return tagDao;
    }

    @Singleton
    public QuestionnaireDao provideQuestionnaireDao() {
        return questionnaireDao;
    }

    @Singleton
    public TrackDao provideTrackDao() {
        return trackDao;
    }

    @Singleton
    public PerformerDao providePerformerDao() {
        return performerDao;
    }

    @Singleton
    public SectionDao provideSectionDao() {
        return sectionDao;
    }

    @Singleton
    public SessionDao provideSessionDao() {
        return sessionDao;
    }

    /**
     * Spelled multiEventDao although the type is MultieventDao; DaoModule_MultiEventDaoFactory
     * depends on this exact spelling.
     */
    @Singleton
    public MultieventDao multiEventDao() {
        return multieventDao;
    }

    @Singleton
    public LikeStatDao likeStatDao() {
        return likeStatDao;
    }

    @Singleton
    public ColorsDao colorsDao() {
        return colorsDao;
    }

    @Singleton
    public UserDao userDao() {
        return userDao;
    }

    /**
     * Returns the BadgeDao under the name userTagDao, matching the field rather than the type.
     */
    @Singleton
    public BadgeDao userTagDao() {
        return userTagDao;
    }

    @Singleton
    public NoteDao noteDao() {
        return noteDao;
    }

    /**
     * Returns the manager whose add calls in the constructor registered the same DAO instances the
     * other providers return.
     */
    @Singleton
    public DaoManager provideDaoManager() {
        return daoManager;
    }
}
