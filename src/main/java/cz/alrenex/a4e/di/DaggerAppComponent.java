/*
 * Assembles the app's object graph from four modules and fills the injectable members of
 * presenters, interactors, services and helpers on request. The Builder collects the modules, and
 * build checks that the two required ones are present and creates defaults for the other two. The
 * constructor then runs initialize once to create every provider and members injector. Each
 * provider backed by a module factory is wrapped in DoubleCheck, so the first get call runs the
 * factory and every later call, from any injector, returns that cached object for the life of this
 * component. The inject methods are the entry points: each passes its argument to a prepared
 * injector, or to a no-op injector for types with nothing to fill.
 */
package cz.alrenex.a4e.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import android.app.Application;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.App_MembersInjector;
import cz.alrenex.a4e.Configuration.Environment;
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
import cz.alrenex.a4e.domain.rest.ApiDescription;
import cz.alrenex.a4e.domain.rest.ImageDescription;
import cz.alrenex.a4e.domain.rest.PushDescription;
import cz.alrenex.a4e.interactor.AlrenexInterceptor;
import cz.alrenex.a4e.interactor.DatabaseInteractor;
import cz.alrenex.a4e.interactor.DatabaseInteractor_MembersInjector;
import cz.alrenex.a4e.interactor.FirebaseInteractor;
import cz.alrenex.a4e.interactor.FirebaseInteractor_MembersInjector;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.IImageApiInteractor;
import cz.alrenex.a4e.interactor.IInstagramInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.IPushInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.interactor.InstagramInteractor;
import cz.alrenex.a4e.interactor.NetworkingDBInteractor;
import cz.alrenex.a4e.interactor.NetworkingDBInteractor_MembersInjector;
import cz.alrenex.a4e.interactor.PushInteractor;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.ChatImagePresenter;
import cz.alrenex.a4e.mvp.presenter.ChatImagePresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.ChatPresenter;
import cz.alrenex.a4e.mvp.presenter.ChatPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.ChatReplyPresenter;
import cz.alrenex.a4e.mvp.presenter.ChatReplyPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.InfoPresenter;
import cz.alrenex.a4e.mvp.presenter.InfoPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.InstagramPresenter;
import cz.alrenex.a4e.mvp.presenter.InstagramPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.MainPresenter;
import cz.alrenex.a4e.mvp.presenter.MainPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.MapGooglePresenter;
import cz.alrenex.a4e.mvp.presenter.MapGooglePresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.MapImagePresenter;
import cz.alrenex.a4e.mvp.presenter.MapImagePresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.MapOverviewPresenter;
import cz.alrenex.a4e.mvp.presenter.MapOverviewPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.MenuPresenter;
import cz.alrenex.a4e.mvp.presenter.MenuPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.MyProgramPresenter;
import cz.alrenex.a4e.mvp.presenter.MyProgramPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.NavigationPresenter;
import cz.alrenex.a4e.mvp.presenter.NavigationPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.NewsPresenter;
import cz.alrenex.a4e.mvp.presenter.NewsPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.PartnersPresenter;
import cz.alrenex.a4e.mvp.presenter.PartnersPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.PerformersPresenter;
import cz.alrenex.a4e.mvp.presenter.PerformersPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.ProgramPresenter;
import cz.alrenex.a4e.mvp.presenter.ProgramPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.QuestionnairesPresenter;
import cz.alrenex.a4e.mvp.presenter.QuestionnairesPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.SessionsPresenter;
import cz.alrenex.a4e.mvp.presenter.SessionsPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.SettingsPresenter;
import cz.alrenex.a4e.mvp.presenter.SettingsPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.TimelinePresenter;
import cz.alrenex.a4e.mvp.presenter.TimelinePresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.TracksPresenter;
import cz.alrenex.a4e.mvp.presenter.TracksPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.TwitterPresenter;
import cz.alrenex.a4e.mvp.presenter.TwitterPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.detail.QuestionnaireDelegate;
import cz.alrenex.a4e.mvp.presenter.detail.QuestionnaireDelegate_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.networking.LoginPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.LoginPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.networking.NotesPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.NotesPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.networking.ParticipantsPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.ParticipantsPresenter_MembersInjector;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter_MembersInjector;
import cz.alrenex.a4e.service.AlarmNotifReceiver;
import cz.alrenex.a4e.service.AlarmNotifReceiver_MembersInjector;
import cz.alrenex.a4e.service.MyFirebaseInstanceIDService;
import cz.alrenex.a4e.service.MyFirebaseInstanceIDService_MembersInjector;
import cz.alrenex.a4e.service.MyFirebaseMessagingService;
import cz.alrenex.a4e.ui.fragment.TracksFragment;
import cz.alrenex.a4e.ui.fragment.TracksFragment_UnfollowedTrackDialogFragment_MembersInjector;
import cz.alrenex.a4e.utils.BackupManager;
import cz.alrenex.a4e.utils.BackupManager_MembersInjector;
import cz.alrenex.a4e.utils.EventState;
import cz.alrenex.a4e.utils.EventState_MembersInjector;

import javax.inject.Provider;

/**
 * Implements AppComponent so callers work through the interface. The constructor is private, so
 * the only way to get an instance is Builder.build, which has already validated the modules.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Application from AppModule. It is handed to 25 presenter injectors, so all of
   * them receive the one cached instance rather than separate lookups.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * The factory behind this provider is given only InteractorsModule and no DAO providers. The DAO
   * fields of a DatabaseInteractor are filled separately, through
   * databaseInteractorMembersInjector, when inject(DatabaseInteractor) is called.
   */
  private Provider<IDatabaseInteractor> provideDatabaseInteractorProvider;

  private Provider<Environment> provideEnvironmentProvider;

  /**
   * Its only consumer is the IApiInteractor factory, which takes it as a dependency.
   */
  private Provider<ApiDescription> provideApiDescriptionProvider;

  /**
   * Cached IApiInteractor. Its factory takes provideApiDescriptionProvider, so that field has to
   * be assigned before this one in initialize.
   */
  private Provider<IApiInteractor> provideApiInteractorProvider;

  /**
   * Shared preferences access handed to presenters, both delegates, FirebaseInteractor,
   * EventState, the tracks dialog fragment, the instance-ID service and the alarm receiver. All of
   * them get the same cached object.
   */
  private Provider<ISharedPreferencesInteractor> provideSharedPreferencesInteractorProvider;

  /**
   * Members injectors are not cached the way providers are. Each keeps the provider objects it was
   * created with and fills a target every time inject is called on it.
   */
  private MembersInjector<ProgramPresenter> programPresenterMembersInjector;

  private MembersInjector<MyProgramPresenter> myProgramPresenterMembersInjector;

  /**
   * Cached Firebase interactor, passed to main, questionnaire, chat, navigation, profile, message
   * and menu injectors.
   */
  private Provider<IFirebaseInteractor> provideFBInteractorProvider;

  /**
   * Feeds only the push interactor factory on the next field.
   */
  private Provider<PushDescription> providePushDescriptionProvider;

  /**
   * Built from the module plus the push description. It is used by MainPresenter, LoginPresenter
   * and the instance-ID service.
   */
  private Provider<IPushInteractor> providePushInteractorProvider;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<IInstagramInteractor> provideInstagramInteractorProvider;

  /**
   * EventDao provider, shared by the Instagram, Twitter and Partners presenters and by
   * DatabaseInteractor. All of them therefore see the same DAO instance.
   */
  private Provider<EventDao> eventDaoProvider;

  private MembersInjector<InstagramPresenter> instagramPresenterMembersInjector;

  private Provider<AnswerDao> provideAnswerDaoProvider;

  private Provider<CustomFieldDao> provideCustomFieldDaoProvider;

  private Provider<DayDao> provideDayDaoProvider;

  private Provider<GroupDao> groupDaoProvider;

  private Provider<ImageDao> provideImageDaoProvider;

  private Provider<LinkDao> provideLinkDaoProvider;

  /**
   * Supplies a MyAnswerDao despite the field name. It is shared by DatabaseInteractor and
   * QuestionnaireDelegate.
   */
  private Provider<MyAnswerDao> myAnswerObjectDaoProvider;

  /**
   * NewsDao provider, used by DatabaseInteractor, NewsPresenter and BackupManager, which all
   * receive the same cached instance.
   */
  private Provider<NewsDao> provideNewsDaoProvider;

  private Provider<PerformerDao> providePerformerDaoProvider;

  private Provider<QuestionnaireDao> provideQuestionnaireDaoProvider;

  /**
   * Also given directly to SessionsPresenter, alongside the database interactor that wraps the
   * same DAO.
   */
  private Provider<SessionDao> provideSessionDaoProvider;

  private Provider<TagDao> provideTagDaoProvider;

  private Provider<TrackDao> provideTrackDaoProvider;

  private Provider<InfoDao> provideInfoDaoProvider;

  private Provider<SectionDao> provideSectionDaoProvider;

  /**
   * Also handed straight to BackupManager, in addition to DatabaseInteractor.
   */
  private Provider<MapObjectDao> provideMapObjectDaoProvider;

  private Provider<MultieventDao> multiEventDaoProvider;

  private Provider<LikeStatDao> likeStatDaoProvider;

  private Provider<ColorsDao> colorsDaoProvider;

  /**
   * Built from twenty DAO providers. Because each is a cached singleton, the DatabaseInteractor
   * shares DAO objects with the presenters and BackupManager that take the same providers
   * directly.
   */
  private MembersInjector<DatabaseInteractor> databaseInteractorMembersInjector;

  /**
   * UserDao provider, used by NetworkingDBInteractor and also passed directly to LoginPresenter.
   */
  private Provider<UserDao> userDaoProvider;

  private Provider<NoteDao> noteDaoProvider;

  /**
   * Supplies a BadgeDao through DaoModule_UserTagDaoFactory. Its one consumer is the networking
   * injector.
   */
  private Provider<BadgeDao> userTagDaoProvider;

  /**
   * Fills a NetworkingDBInteractor with the user, note and badge DAOs when
   * inject(NetworkingDBInteractor) is called.
   */
  private MembersInjector<NetworkingDBInteractor> networkingDBInteractorMembersInjector;

  /**
   * FirebaseInteractor needs only shared preferences from this component.
   */
  private MembersInjector<FirebaseInteractor> firebaseInteractorMembersInjector;

  private MembersInjector<TwitterPresenter> twitterPresenterMembersInjector;

  private MembersInjector<MapOverviewPresenter> mapOverviewPresenterMembersInjector;

  private MembersInjector<MapGooglePresenter> mapGooglePresenterMembersInjector;

  private MembersInjector<MapImagePresenter> mapImagePresenterMembersInjector;

  private MembersInjector<NewsPresenter> newsPresenterMembersInjector;

  private MembersInjector<InfoPresenter> infoPresenterMembersInjector;

  private MembersInjector<QuestionnairesPresenter> questionnairesPresenterMembersInjector;

  private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private MembersInjector<DetailPresenter> detailPresenterMembersInjector;

  private MembersInjector<PerformersPresenter> performersPresenterMembersInjector;

  private MembersInjector<PartnersPresenter> partnersPresenterMembersInjector;

  private MembersInjector<SessionsPresenter> sessionsPresenterMembersInjector;

  private MembersInjector<TracksPresenter> tracksPresenterMembersInjector;

  /**
   * Injector for the dialog fragment nested in TracksFragment. It supplies only shared
   * preferences.
   */
  private MembersInjector<TracksFragment.UnfollowedTrackDialogFragment>
      unfollowedTrackDialogFragmentMembersInjector;

  private MembersInjector<TimelinePresenter> timelinePresenterMembersInjector;

  private MembersInjector<BackupManager> backupManagerMembersInjector;

  private MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  private MembersInjector<ChatReplyPresenter> chatReplyPresenterMembersInjector;

  /**
   * Consumed only by the image API interactor factory.
   */
  private Provider<ImageDescription> provideImageDescriptionProvider;

  /**
   * The only injector that uses this provider is ChatImagePresenter's.
   */
  private Provider<IImageApiInteractor> provideImageApiInteractorProvider;

  private MembersInjector<ChatImagePresenter> chatImagePresenterMembersInjector;

  private MembersInjector<ChatDelegate> chatDelegateMembersInjector;

  private MembersInjector<App> appMembersInjector;

  private MembersInjector<QuestionnaireDelegate> questionnaireDelegateMembersInjector;

  private MembersInjector<MyFirebaseInstanceIDService> myFirebaseInstanceIDServiceMembersInjector;

  private MembersInjector<NavigationPresenter> navigationPresenterMembersInjector;

  private MembersInjector<EventState> eventStateMembersInjector;

  /**
   * Cached INetworkingDBInteractor from InteractorsModule, separate from the
   * NetworkingDBInteractor members injector. It is used by the Profile, Participants, Messages,
   * MessagesDetail, Notes, Login and Menu presenters.
   */
  private Provider<INetworkingDBInteractor> provideNetworkingDbInteractorProvider;

  private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private MembersInjector<ParticipantsPresenter> participantsPresenterMembersInjector;

  private MembersInjector<MessagesPresenter> messagesPresenterMembersInjector;

  private MembersInjector<MessagesDetailPresenter> messagesDetailPresenterMembersInjector;

  private MembersInjector<NotesPresenter> notesPresenterMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<MenuPresenter> menuPresenterMembersInjector;

  /**
   * Last field wired in initialize. The alarm receiver gets only shared preferences.
   */
  private MembersInjector<AlarmNotifReceiver> alarmNotifReceiverMembersInjector;

  /**
   * The builder arrives here only after build has checked it, so appModule and daoModule are
   * non-null and the other two modules hold defaults.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder. Two components built from separate builders keep separate
   * DoubleCheck caches, so they hand out separate singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields it
   * names, so a provider must be assigned before any injector or factory that takes it, or that
   * consumer would hold null. No module method runs here; each factory runs only on the first get
   * of its provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // AppModule is mandatory in build because this provider and the environment provider read from
    // it.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // Assigned early because the Program and MyProgram injectors just below take it.
    this.provideDatabaseInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideDatabaseInteractorFactory.create(builder.interactorsModule));

    this.provideEnvironmentProvider =
        DoubleCheck.provider(AppModule_ProvideEnvironmentFactory.create(builder.appModule));

    // Assigned before provideApiInteractorProvider, whose factory takes this provider as an
    // argument.
    this.provideApiDescriptionProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideApiDescriptionFactory.create(builder.serviceModule));

    // Combines the interactors module with the cached API description. The description is created
    // only when the interactor itself is first requested.
    this.provideApiInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideApiInteractorFactory.create(
                builder.interactorsModule,
                provideApiDescriptionProvider));

    // Built from InteractorsModule alone, with no other provider dependencies.
    this.provideSharedPreferencesInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideSharedPreferencesInteractorFactory.create(
                builder.interactorsModule));

    // ProgramPresenter takes five providers. MyProgramPresenter below takes the same set without
    // the API interactor.
    this.programPresenterMembersInjector =
        ProgramPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideDatabaseInteractorProvider,
            provideEnvironmentProvider,
            provideApiInteractorProvider,
            provideSharedPreferencesInteractorProvider);

    this.myProgramPresenterMembersInjector =
        MyProgramPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideDatabaseInteractorProvider,
            provideEnvironmentProvider,
            provideSharedPreferencesInteractorProvider);

    // Assigned only now because its first consumer, mainPresenterMembersInjector, comes a few
    // steps later.
    this.provideFBInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideFBInteractorFactory.create(builder.interactorsModule));

    this.providePushDescriptionProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePushDescriptionFactory.create(builder.serviceModule));

    // Depends on providePushDescriptionProvider, assigned just above, which keeps the order rule
    // in this method.
    this.providePushInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvidePushInteractorFactory.create(
                builder.interactorsModule,
                providePushDescriptionProvider));

    // MainPresenter takes six providers, the largest set among the presenters wired so far, and
    // shares all of them with other injectors.
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideDatabaseInteractorProvider,
            provideFBInteractorProvider,
            providePushInteractorProvider,
            provideSharedPreferencesInteractorProvider);

    // Used only by the Instagram presenter injector that follows.
    this.provideInstagramInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideInstagramInteractorFactory.create(builder.interactorsModule));

    // EventDao is assigned here, ahead of the other DAOs, because
    // instagramPresenterMembersInjector on the next statement needs it.
    this.eventDaoProvider =
        DoubleCheck.provider(DaoModule_EventDaoFactory.create(builder.daoModule));

    // Combines the Instagram interactor with direct DAO access to events.
    this.instagramPresenterMembersInjector =
        InstagramPresenter_MembersInjector.create(provideInstagramInteractorProvider, eventDaoProvider);

    // The remaining content DAOs are all assigned before databaseInteractorMembersInjector, which
    // takes every one of them.
    this.provideAnswerDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideAnswerDaoFactory.create(builder.daoModule));

    this.provideCustomFieldDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideCustomFieldDaoFactory.create(builder.daoModule));

    this.provideDayDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideDayDaoFactory.create(builder.daoModule));

    this.groupDaoProvider = DoubleCheck.provider(DaoModule_GroupDaoFactory.create(builder.daoModule));

    this.provideImageDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideImageDaoFactory.create(builder.daoModule));

    this.provideLinkDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideLinkDaoFactory.create(builder.daoModule));

    this.myAnswerObjectDaoProvider =
        DoubleCheck.provider(DaoModule_MyAnswerObjectDaoFactory.create(builder.daoModule));

    this.provideNewsDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideNewsDaoFactory.create(builder.daoModule));

    this.providePerformerDaoProvider =
        DoubleCheck.provider(DaoModule_ProvidePerformerDaoFactory.create(builder.daoModule));

    this.provideQuestionnaireDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideQuestionnaireDaoFactory.create(builder.daoModule));

    this.provideSessionDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideSessionDaoFactory.create(builder.daoModule));

    this.provideTagDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideTagDaoFactory.create(builder.daoModule));

    this.provideTrackDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideTrackDaoFactory.create(builder.daoModule));

    this.provideInfoDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideInfoDaoFactory.create(builder.daoModule));

    this.provideSectionDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideSectionDaoFactory.create(builder.daoModule));

    this.provideMapObjectDaoProvider =
        DoubleCheck.provider(DaoModule_ProvideMapObjectDaoFactory.create(builder.daoModule));

    this.multiEventDaoProvider =
        DoubleCheck.provider(DaoModule_MultiEventDaoFactory.create(builder.daoModule));

    this.likeStatDaoProvider =
        DoubleCheck.provider(DaoModule_LikeStatDaoFactory.create(builder.daoModule));

    this.colorsDaoProvider =
        DoubleCheck.provider(DaoModule_ColorsDaoFactory.create(builder.daoModule));

    // The twenty DAO providers are passed in this order. Every one of them was assigned in the
    // statements above, so none is null here.
    this.databaseInteractorMembersInjector =
        DatabaseInteractor_MembersInjector.create(
            provideAnswerDaoProvider,
            provideCustomFieldDaoProvider,
            provideDayDaoProvider,
            eventDaoProvider,
            groupDaoProvider,
            provideImageDaoProvider,
            provideLinkDaoProvider,
            myAnswerObjectDaoProvider,
            provideNewsDaoProvider,
            providePerformerDaoProvider,
            provideQuestionnaireDaoProvider,
            provideSessionDaoProvider,
            provideTagDaoProvider,
            provideTrackDaoProvider,
            provideInfoDaoProvider,
            provideSectionDaoProvider,
            provideMapObjectDaoProvider,
            multiEventDaoProvider,
            likeStatDaoProvider,
            colorsDaoProvider);

    // The networking DAOs follow the content DAOs and are assigned before the networking injector
    // that needs them.
    this.userDaoProvider = DoubleCheck.provider(DaoModule_UserDaoFactory.create(builder.daoModule));

    this.noteDaoProvider = DoubleCheck.provider(DaoModule_NoteDaoFactory.create(builder.daoModule));

    this.userTagDaoProvider =
        DoubleCheck.provider(DaoModule_UserTagDaoFactory.create(builder.daoModule));

    // Consumes the three networking DAO providers assigned just above.
    this.networkingDBInteractorMembersInjector =
        NetworkingDBInteractor_MembersInjector.create(
            userDaoProvider, noteDaoProvider, userTagDaoProvider);

    // Needs only the shared preferences provider, which was assigned at the start.
    this.firebaseInteractorMembersInjector =
        FirebaseInteractor_MembersInjector.create(
            provideSharedPreferencesInteractorProvider);

    // TwitterPresenter gets only the EventDao, not the database interactor.
    this.twitterPresenterMembersInjector =
        TwitterPresenter_MembersInjector.create(eventDaoProvider);

    // The map overview uses preferences, while the Google and image map presenters below use the
    // database interactor.
    this.mapOverviewPresenterMembersInjector =
        MapOverviewPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideSharedPreferencesInteractorProvider);

    this.mapGooglePresenterMembersInjector =
        MapGooglePresenter_MembersInjector.create(
            provideApplicationProvider, provideDatabaseInteractorProvider);

    this.mapImagePresenterMembersInjector =
        MapImagePresenter_MembersInjector.create(
            provideApplicationProvider, provideDatabaseInteractorProvider);

    // NewsPresenter receives both the raw NewsDao and the database interactor that also holds it,
    // so both paths reach the same cached DAO.
    this.newsPresenterMembersInjector =
        NewsPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideNewsDaoProvider,
            provideDatabaseInteractorProvider);

    this.infoPresenterMembersInjector =
        InfoPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideDatabaseInteractorProvider);

    // Questionnaires get the Firebase interactor, not the database interactor.
    this.questionnairesPresenterMembersInjector =
        QuestionnairesPresenter_MembersInjector.create(
            provideApplicationProvider, provideFBInteractorProvider);

    this.settingsPresenterMembersInjector =
        SettingsPresenter_MembersInjector.create(
            provideSharedPreferencesInteractorProvider,
            provideDatabaseInteractorProvider);

    // DetailPresenter and PerformersPresenter below take the same three providers.
    this.detailPresenterMembersInjector =
        DetailPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideDatabaseInteractorProvider,
            provideEnvironmentProvider);

    this.performersPresenterMembersInjector =
        PerformersPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideDatabaseInteractorProvider,
            provideEnvironmentProvider);

    // PartnersPresenter, like TwitterPresenter, takes only the EventDao.
    this.partnersPresenterMembersInjector =
        PartnersPresenter_MembersInjector.create(eventDaoProvider);

    // SessionsPresenter is the only presenter here given the SessionDao directly, next to the
    // interactor and environment.
    this.sessionsPresenterMembersInjector =
        SessionsPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideDatabaseInteractorProvider,
            provideEnvironmentProvider,
            provideSessionDaoProvider,
            provideApiInteractorProvider);

    this.tracksPresenterMembersInjector =
        TracksPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideDatabaseInteractorProvider,
            provideSharedPreferencesInteractorProvider);

    // The dialog fragment injector reuses the same preferences provider as the presenters.
    this.unfollowedTrackDialogFragmentMembersInjector =
        TracksFragment_UnfollowedTrackDialogFragment_MembersInjector.create(
            provideSharedPreferencesInteractorProvider);

    // TimelinePresenter takes the DayDao directly as its fourth dependency.
    this.timelinePresenterMembersInjector =
        TimelinePresenter_MembersInjector.create(
            provideApplicationProvider,
            provideDatabaseInteractorProvider,
            provideSharedPreferencesInteractorProvider,
            provideDayDaoProvider);

    // BackupManager mixes the API and database interactors with direct MapObject and News DAOs.
    this.backupManagerMembersInjector =
        BackupManager_MembersInjector.create(
            provideApiInteractorProvider,
            provideDatabaseInteractorProvider,
            provideMapObjectDaoProvider,
            provideNewsDaoProvider);

    this.chatPresenterMembersInjector =
        ChatPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideSharedPreferencesInteractorProvider);

    this.chatReplyPresenterMembersInjector =
        ChatReplyPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideSharedPreferencesInteractorProvider);

    // Assigned late, just before the image API interactor whose factory consumes it.
    this.provideImageDescriptionProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideImageDescriptionFactory.create(builder.serviceModule));

    // Requires provideImageDescriptionProvider, assigned on the previous statement.
    this.provideImageApiInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideImageApiInteractorFactory.create(
                builder.interactorsModule,
                provideImageDescriptionProvider));

    // ChatImagePresenter is the only consumer of the image API interactor.
    this.chatImagePresenterMembersInjector =
        ChatImagePresenter_MembersInjector.create(
            provideApplicationProvider,
            provideSharedPreferencesInteractorProvider,
            provideImageApiInteractorProvider);

    // ChatDelegate uses database, preferences and Firebase access, all shared with other
    // injectors.
    this.chatDelegateMembersInjector  =
        ChatDelegate_MembersInjector.create(
            provideDatabaseInteractorProvider,
            provideSharedPreferencesInteractorProvider,
            provideFBInteractorProvider);

    // The application class receives the API and database interactors only.
    this.appMembersInjector = App_MembersInjector.create(
        provideApiInteractorProvider,
        provideDatabaseInteractorProvider);

    // QuestionnaireDelegate takes five providers, including the MyAnswerDao provider stored under
    // myAnswerObjectDaoProvider.
    this.questionnaireDelegateMembersInjector =
        QuestionnaireDelegate_MembersInjector.create(
            provideApiInteractorProvider,
            provideDatabaseInteractorProvider,
            myAnswerObjectDaoProvider,
            provideSharedPreferencesInteractorProvider,
            provideFBInteractorProvider);

    // The instance-ID service gets the push, API, preferences and database interactors.
    this.myFirebaseInstanceIDServiceMembersInjector =
        MyFirebaseInstanceIDService_MembersInjector.create(
            providePushInteractorProvider,
            provideApiInteractorProvider,
            provideSharedPreferencesInteractorProvider,
            provideDatabaseInteractorProvider);

    // NavigationPresenter takes five providers, including Firebase, which is assigned well above.
    this.navigationPresenterMembersInjector =
        NavigationPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideSharedPreferencesInteractorProvider,
            provideDatabaseInteractorProvider,
            provideFBInteractorProvider);

    // EventState needs only the shared preferences provider.
    this.eventStateMembersInjector =
        EventState_MembersInjector.create(provideSharedPreferencesInteractorProvider);

    // Assigned just before the networking presenters, which are its only consumers.
    this.provideNetworkingDbInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideNetworkingDbInteractorFactory.create(builder.interactorsModule));

    // Profile, Messages, MessagesDetail and Menu below each take this same five-provider set, in
    // varying order.
    this.profilePresenterMembersInjector =
        ProfilePresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideNetworkingDbInteractorProvider,
            provideSharedPreferencesInteractorProvider,
            provideFBInteractorProvider);

    this.participantsPresenterMembersInjector =
        ParticipantsPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideNetworkingDbInteractorProvider,
            provideSharedPreferencesInteractorProvider);

    this.messagesPresenterMembersInjector =
        MessagesPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideNetworkingDbInteractorProvider,
            provideFBInteractorProvider,
            provideSharedPreferencesInteractorProvider);

    this.messagesDetailPresenterMembersInjector =
        MessagesDetailPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideNetworkingDbInteractorProvider,
            provideSharedPreferencesInteractorProvider,
            provideFBInteractorProvider);

    this.notesPresenterMembersInjector =
        NotesPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideNetworkingDbInteractorProvider);

    // LoginPresenter takes both the networking interactor and the raw UserDao, plus the push
    // interactor.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideNetworkingDbInteractorProvider,
            providePushInteractorProvider,
            userDaoProvider,
            provideSharedPreferencesInteractorProvider);

    this.menuPresenterMembersInjector =
        MenuPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideNetworkingDbInteractorProvider,
            provideSharedPreferencesInteractorProvider,
            provideFBInteractorProvider);

    // The final assignment. Once initialize returns, every field of this component is non-null.
    this.alarmNotifReceiverMembersInjector =
        AlarmNotifReceiver_MembersInjector.create(
            provideSharedPreferencesInteractorProvider);
  }

  /**
   * Fills the presenter's members from the cached providers. Calling it again on the same object
   * sets them again with the same singletons.
   */
  @Override
  public void inject(ProgramPresenter programPresenter) {
    programPresenterMembersInjector.injectMembers(programPresenter);
  }

  @Override
  public void inject(MyProgramPresenter myProgramPresenter) {
    myProgramPresenterMembersInjector.injectMembers(myProgramPresenter);
  }

  @Override
  public void inject(MainPresenter mainPresenter) {
    mainPresenterMembersInjector.injectMembers(mainPresenter);
  }

  @Override
  public void inject(InstagramPresenter instagramPresenter) {
    instagramPresenterMembersInjector.injectMembers(instagramPresenter);
  }

  /**
   * Sets the twenty DAO members on an existing DatabaseInteractor. The interactor handed out by
   * provideDatabaseInteractorProvider is not passed through here by this component.
   */
  @Override
  public void inject(DatabaseInteractor interactor) {
    databaseInteractorMembersInjector.injectMembers(interactor);
  }

  /**
   * Sets the user, note and badge DAOs on the given NetworkingDBInteractor.
   */
  @Override
  public void inject(NetworkingDBInteractor interactor) {
    networkingDBInteractorMembersInjector.injectMembers(interactor);
  }

  /**
   * Dagger's no-op injector leaves the argument unchanged, because this component has nothing to
   * inject into InstagramInteractor.
   */
  @Override
  public void inject(InstagramInteractor instagramInteractor) {
    MembersInjectors.<InstagramInteractor>noOp().injectMembers(instagramInteractor);
  }

  /**
   * No-op, so the SharedPreferencesInteractor is returned untouched.
   */
  @Override
  public void inject(SharedPreferencesInteractor sharedPreferencesInteractor) {
    MembersInjectors.<SharedPreferencesInteractor>noOp().injectMembers(sharedPreferencesInteractor);
  }

  /**
   * Gives the FirebaseInteractor its shared preferences dependency.
   */
  @Override
  public void inject(FirebaseInteractor firebaseInteractor) {
    firebaseInteractorMembersInjector.injectMembers(firebaseInteractor);
  }

  /**
   * No-op, so nothing is set on the PushInteractor.
   */
  @Override
  public void inject(PushInteractor pushInteractor) {
    MembersInjectors.<PushInteractor>noOp().injectMembers(pushInteractor);
  }

  @Override
  public void inject(TwitterPresenter twitterPresenter) {
    twitterPresenterMembersInjector.injectMembers(twitterPresenter);
  }

  @Override
  public void inject(MapOverviewPresenter mapOverviewPresenter) {
    mapOverviewPresenterMembersInjector.injectMembers(mapOverviewPresenter);
  }

  @Override
  public void inject(MapGooglePresenter mapGooglePresenter) {
    mapGooglePresenterMembersInjector.injectMembers(mapGooglePresenter);
  }

  @Override
  public void inject(MapImagePresenter mapImagePresenter) {
    mapImagePresenterMembersInjector.injectMembers(mapImagePresenter);
  }

  @Override
  public void inject(NewsPresenter newsPresenter) {
    newsPresenterMembersInjector.injectMembers(newsPresenter);
  }

  @Override
  public void inject(InfoPresenter infoPresenter) {
    infoPresenterMembersInjector.injectMembers(infoPresenter);
  }

  @Override
  public void inject(QuestionnairesPresenter questionnairesPresenter) {
    questionnairesPresenterMembersInjector.injectMembers(questionnairesPresenter);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    settingsPresenterMembersInjector.injectMembers(settingsPresenter);
  }

  @Override
  public void inject(DetailPresenter detailPresenter) {
    detailPresenterMembersInjector.injectMembers(detailPresenter);
  }

  @Override
  public void inject(PerformersPresenter pPerformersPresenter) {
    performersPresenterMembersInjector.injectMembers(pPerformersPresenter);
  }

  @Override
  public void inject(PartnersPresenter partnersPresenter) {
    partnersPresenterMembersInjector.injectMembers(partnersPresenter);
  }

  @Override
  public void inject(SessionsPresenter sessionsPresenter) {
    sessionsPresenterMembersInjector.injectMembers(sessionsPresenter);
  }

  @Override
  public void inject(TracksPresenter tracksPresenter) {
    tracksPresenterMembersInjector.injectMembers(tracksPresenter);
  }

  /**
   * Fills the nested dialog fragment with the preferences interactor.
   */
  @Override
  public void inject(TracksFragment.UnfollowedTrackDialogFragment unfollowedTrackDialogFragment) {
    unfollowedTrackDialogFragmentMembersInjector.injectMembers(unfollowedTrackDialogFragment);
  }

  @Override
  public void inject(TimelinePresenter timelinePresenter) {
    timelinePresenterMembersInjector.injectMembers(timelinePresenter);
  }

  /**
   * BackupManager receives two interactors and two DAOs, which are the same cached objects the
   * presenters see.
   */
  @Override
  public void inject(BackupManager backupManager) {
    backupManagerMembersInjector.injectMembers(backupManager);
  }

  @Override
  public void inject(ChatPresenter chatPresenter) {
    chatPresenterMembersInjector.injectMembers(chatPresenter);
  }

  @Override
  public void inject(ChatReplyPresenter chatReplyPresenter) {
    chatReplyPresenterMembersInjector.injectMembers(chatReplyPresenter);
  }

  @Override
  public void inject(ChatImagePresenter chatImagePresenter) {
    chatImagePresenterMembersInjector.injectMembers(chatImagePresenter);
  }

  @Override
  public void inject(ChatDelegate chatDelegate) {
    chatDelegateMembersInjector.injectMembers(chatDelegate);
  }

  /**
   * Gives the App its API and database interactors.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(QuestionnaireDelegate questionnaireDelegate) {
    questionnaireDelegateMembersInjector.injectMembers(questionnaireDelegate);
  }

  /**
   * No-op, so the interceptor gets nothing from this component.
   */
  @Override
  public void inject(AlrenexInterceptor alrenexInterceptor) {
    MembersInjectors.<AlrenexInterceptor>noOp().injectMembers(alrenexInterceptor);
  }

  @Override
  public void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService) {
    myFirebaseInstanceIDServiceMembersInjector.injectMembers(myFirebaseInstanceIDService);
  }

  /**
   * No-op, so this messaging service gets nothing from this component.
   */
  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    MembersInjectors.<MyFirebaseMessagingService>noOp().injectMembers(myFirebaseMessagingService);
  }

  @Override
  public void inject(NavigationPresenter navigationPresenter) {
    navigationPresenterMembersInjector.injectMembers(navigationPresenter);
  }

  /**
   * Fills EventState with the shared preferences interactor.
   */
  @Override
  public void inject(EventState eventState) {
    eventStateMembersInjector.injectMembers(eventState);
  }

  @Override
  public void inject(ProfilePresenter profilePresenter) {
    profilePresenterMembersInjector.injectMembers(profilePresenter);
  }

  @Override
  public void inject(ParticipantsPresenter participantsPresenter) {
    participantsPresenterMembersInjector.injectMembers(participantsPresenter);
  }

  @Override
  public void inject(MessagesPresenter messagesPresenter) {
    messagesPresenterMembersInjector.injectMembers(messagesPresenter);
  }

  @Override
  public void inject(MessagesDetailPresenter messagesDetailPresenter) {
    messagesDetailPresenterMembersInjector.injectMembers(messagesDetailPresenter);
  }

  @Override
  public void inject(NotesPresenter notesPresenter) {
    notesPresenterMembersInjector.injectMembers(notesPresenter);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    // Fills LoginPresenter with its six providers' objects.
    loginPresenterMembersInjector.injectMembers(loginPresenter);
  }

  @Override
  public void inject(MenuPresenter menuPresenter) {
    menuPresenterMembersInjector.injectMembers(menuPresenter);
  }

  @Override
  public void inject(AlarmNotifReceiver alarmNotifReceiver) {
    // The last entry point, which supplies the alarm receiver with preferences access.
    alarmNotifReceiverMembersInjector.injectMembers(alarmNotifReceiver);
  }

  /**
   * Collects modules before the component exists. Each setter replaces any earlier value and
   * returns the builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private InteractorsModule interactorsModule;

    private ServiceModule serviceModule;

    private DaoModule daoModule;

    private Builder() {
    }

    /**
     * AppModule is checked first, then defaults are made for InteractorsModule and ServiceModule,
     * then DaoModule is checked. If both required modules are missing, the exception names
     * AppModule. For example, builder().appModule(a).daoModule(d).build() succeeds with new
     * default modules, while omitting daoModule throws an IllegalStateException reading
     * "cz.alrenex.a4e.di.DaoModule must be set". Calling build again yields a second component
     * with its own caches that shares the same module objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Filled lazily, so a module passed explicitly is kept and the default is only a fallback.
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Checked after the defaults are filled in, so an appModule-only builder fails here, and the
      // defaults it just set remain on this builder.
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module fails at this call rather
     * than later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. Supplying one replaces the default InteractorsModule that build would create.
     */
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      this.interactorsModule = Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    /**
     * Optional. Supplying one replaces the default ServiceModule that build would otherwise
     * create.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Required. Without this call, build throws even if every other module is set.
     */
    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }
  }
}
