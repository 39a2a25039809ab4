package cz.alrenex.a4e;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import cz.alrenex.a4e.di.AppComponent;
import cz.alrenex.a4e.di.AppModule;
import cz.alrenex.a4e.di.DaggerAppComponent;
import cz.alrenex.a4e.di.DaoModule;
import cz.alrenex.a4e.domain.rx.RxBus;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.service.AnalyticsComposite;
import cz.alrenex.a4e.service.FBAnalyticsTracker;
import cz.alrenex.a4e.service.GATracker;
import cz.alrenex.a4e.service.IAnalyticsService;
import cz.alrenex.a4e.utils.EventState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The application. It builds the injection component over the event's database, and holds the
 * event state, the event bus and the analytics that the rest of the app reaches through the static
 * getters. Everything is set up in onCreate, before any activity starts.
 */
public class App extends Application {

    public static final String TAG = App.class.getName();

    /**
     * Database used when no event has stored its own database name.
     */
    public static final String DEFAULT_DB_NAME = "database_a4e";

    /**
     * True until the first program screen of this process has read it and cleared it.
     */
    public static boolean startApp = true;

    private static App instance;
    private static Context context;
    private static AppComponent appComponent;
    private static EventState eventManager;
    private static RxBus bus;
    private static IAnalyticsService analytics;

    @Inject
    IApiInteractor apiInteractor;

    @Inject
    IDatabaseInteractor databaseInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;

        createNotificationChannels();

        // The component must exist before the event state, the interactors and the DAOs are
        // created, because their constructors inject themselves through it.
        appComponent = buildComponent(getStoredDbName());
        eventManager = new EventState();

        bus = new RxBus();

        List<IAnalyticsService> analyticsServices = new ArrayList<>();
        analyticsServices.add(new GATracker());
        analyticsServices.add(new FBAnalyticsTracker());
        analytics = new AnalyticsComposite(analyticsServices);
        analytics.initialize(this);

        appComponent.inject(this);
    }

    /**
     * Switches to the database named dbName: the component is built again with a new DaoModule, so
     * every object injected afterwards gets DAOs and interactors over that database. Objects
     * injected earlier keep the old ones.
     */
    public void reInit(String dbName) {
        appComponent = buildComponent(dbName);
        appComponent.inject(this);
    }

    private AppComponent buildComponent(String dbName) {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .daoModule(new DaoModule(this, dbName))
                .build();
    }

    /**
     * The database name the preferences hold (written when an event is chosen), read directly
     * because the preferences interactor itself needs the component.
     */
    private String getStoredDbName() {
        return getSharedPreferences(SharedPreferencesInteractor.APP_SHARED_PREFERENCES, Context.MODE_PRIVATE)
                .getString(SharedPreferencesInteractor.DB_NAME, DEFAULT_DB_NAME);
    }

    /**
     * The alarm, news and message notifications each post to their own channel, which must exist
     * on API 26 and up.
     */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(new NotificationChannel(
                getString(R.string.notification_channel_alarms_id),
                getString(R.string.notification_channel_alarms_name),
                NotificationManager.IMPORTANCE_HIGH));
        notificationManager.createNotificationChannel(new NotificationChannel(
                getString(R.string.notification_channel_news_id),
                getString(R.string.notification_channel_news_name),
                NotificationManager.IMPORTANCE_DEFAULT));
        notificationManager.createNotificationChannel(new NotificationChannel(
                getString(R.string.notification_channel_messages_id),
                getString(R.string.notification_channel_messages_name),
                NotificationManager.IMPORTANCE_HIGH));
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return context;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static EventState getEventManager() {
        return eventManager;
    }

    public static RxBus getBus() {
        return bus;
    }

    public static IAnalyticsService getAnalytics() {
        return analytics;
    }
}
