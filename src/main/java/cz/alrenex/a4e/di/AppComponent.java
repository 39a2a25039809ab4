/*
 * Lists the members-injection entry points of the app's singleton-scoped dependency component.
 * Each inject overload takes an object that already exists, such as the App, an interactor, a
 * presenter, a service, a receiver or a dialog fragment, and fills its injectable fields. Those
 * fields stay unset until the call for that object is made.
 */
package cz.alrenex.a4e.di;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.interactor.AlrenexInterceptor;
import cz.alrenex.a4e.interactor.DatabaseInteractor;
import cz.alrenex.a4e.interactor.FirebaseInteractor;
import cz.alrenex.a4e.interactor.InstagramInteractor;
import cz.alrenex.a4e.interactor.NetworkingDBInteractor;
import cz.alrenex.a4e.interactor.PushInteractor;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.ChatImagePresenter;
import cz.alrenex.a4e.mvp.presenter.ChatPresenter;
import cz.alrenex.a4e.mvp.presenter.ChatReplyPresenter;
import cz.alrenex.a4e.mvp.presenter.InfoPresenter;
import cz.alrenex.a4e.mvp.presenter.InstagramPresenter;
import cz.alrenex.a4e.mvp.presenter.MainPresenter;
import cz.alrenex.a4e.mvp.presenter.MapGooglePresenter;
import cz.alrenex.a4e.mvp.presenter.MapImagePresenter;
import cz.alrenex.a4e.mvp.presenter.MapOverviewPresenter;
import cz.alrenex.a4e.mvp.presenter.MenuPresenter;
import cz.alrenex.a4e.mvp.presenter.MyProgramPresenter;
import cz.alrenex.a4e.mvp.presenter.NavigationPresenter;
import cz.alrenex.a4e.mvp.presenter.NewsPresenter;
import cz.alrenex.a4e.mvp.presenter.PartnersPresenter;
import cz.alrenex.a4e.mvp.presenter.PerformersPresenter;
import cz.alrenex.a4e.mvp.presenter.ProgramPresenter;
import cz.alrenex.a4e.mvp.presenter.QuestionnairesPresenter;
import cz.alrenex.a4e.mvp.presenter.SessionsPresenter;
import cz.alrenex.a4e.mvp.presenter.SettingsPresenter;
import cz.alrenex.a4e.mvp.presenter.TimelinePresenter;
import cz.alrenex.a4e.mvp.presenter.TracksPresenter;
import cz.alrenex.a4e.mvp.presenter.TwitterPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.QuestionnaireDelegate;
import cz.alrenex.a4e.mvp.presenter.networking.LoginPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.NotesPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.ParticipantsPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.service.AlarmNotifReceiver;
import cz.alrenex.a4e.service.MyFirebaseInstanceIDService;
import cz.alrenex.a4e.service.MyFirebaseMessagingService;
import cz.alrenex.a4e.ui.fragment.TracksFragment;
import cz.alrenex.a4e.utils.BackupManager;
import cz.alrenex.a4e.utils.EventState;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {

    /**
     * Overloads are picked by the argument's static type at compile time, so a caller must hold a
     * reference typed as one of the listed classes. A reference of an unlisted type does not
     * compile, and a subclass passed under a listed type gets only the fields that listed type
     * declares. App is also the object AppModule returns as Application, so it is both an
     * injection target and a provided value.
     */
    void inject(App app);
    // interactors
    void inject(AlrenexInterceptor alrenexInterceptor);
    /**
     * Each interactor overload fills only that interactor's fields; an interactor with no overload
     * here gets nothing from this component.
     */
    void inject(DatabaseInteractor databaseInteractor);
    void inject(FirebaseInteractor firebaseInteractor);
    void inject(InstagramInteractor instagramInteractor);
    void inject(NetworkingDBInteractor networkingDBInteractor);
    void inject(PushInteractor pushInteractor);
    void inject(SharedPreferencesInteractor sharedPreferencesInteractor);
    // presenters
    void inject(ChatImagePresenter chatImagePresenter);
    void inject(ChatPresenter chatPresenter);
    void inject(ChatReplyPresenter chatReplyPresenter);
    void inject(InfoPresenter infoPresenter);
    void inject(InstagramPresenter instagramPresenter);
    void inject(MainPresenter mainPresenter);
    void inject(MapGooglePresenter mapGooglePresenter);
    void inject(MapImagePresenter mapImagePresenter);
    void inject(MapOverviewPresenter mapOverviewPresenter);
    void inject(MenuPresenter menuPresenter);
    void inject(MyProgramPresenter myProgramPresenter);
    void inject(NavigationPresenter navigationPresenter);
    void inject(NewsPresenter newsPresenter);
    void inject(PartnersPresenter partnersPresenter);
    void inject(PerformersPresenter performersPresenter);
    void inject(ProgramPresenter programPresenter);
    void inject(QuestionnairesPresenter questionnairesPresenter);
    void inject(SessionsPresenter sessionsPresenter);
    void inject(SettingsPresenter settingsPresenter);
    void inject(TimelinePresenter timelinePresenter);
    void inject(TracksPresenter tracksPresenter);
    void inject(TwitterPresenter twitterPresenter);
    // detail presenter
    void inject(ChatDelegate chatDelegate);
    void inject(DetailPresenter detailPresenter);
    void inject(QuestionnaireDelegate questionnaireDelegate);

    // networking
    void inject(LoginPresenter loginPresenter);
    void inject(MessagesDetailPresenter messagesDetailPresenter);
    void inject(MessagesPresenter messagesPresenter);
    void inject(NotesPresenter notesPresenter);
    void inject(ParticipantsPresenter participantsPresenter);
    void inject(ProfilePresenter profilePresenter);

    // services
    void inject(AlarmNotifReceiver alarmNotifReceiver);
    /**
     * The receiver and both Firebase services, along with the nested dialog fragment of
     * TracksFragment below, are instantiated by Android rather than by this component, so an
     * inject call is how they get their fields.
     */
    void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService);
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    // fragment
    void inject(TracksFragment.UnfollowedTrackDialogFragment unfollowedTrackDialogFragment);


    void inject(BackupManager backupManager);
    void inject(EventState eventState);
}
