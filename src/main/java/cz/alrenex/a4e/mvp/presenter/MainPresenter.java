package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.model.LikeStats;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.request.DeviceRequest;
import cz.alrenex.a4e.domain.response.FullProgramResponse;
import cz.alrenex.a4e.domain.rx.event.FavouredChangeEvent;
import cz.alrenex.a4e.domain.rx.event.UpdateProgramEvent;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.IPushInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter;
import cz.alrenex.a4e.mvp.view.IMainView;
import cz.alrenex.a4e.service.MyFirebaseInstanceIDService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class MainPresenter extends BaseRxPresenter<IMainView> {

    public static final String TAG = MainPresenter.class.getName();

    @Inject
    IDatabaseInteractor databaseInteractor;

    @Inject
    IApiInteractor apiInteractor;

    @Inject
    IFirebaseInteractor firebaseInteractor;

    @Inject
    ISharedPreferencesInteractor spInteractor;

    @Inject
    IPushInteractor pushInteractor;

    MyFirebaseInstanceIDService myFirebaseInstanceIDService = new MyFirebaseInstanceIDService();

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        if (refreshedToken != null) {
            spInteractor.setFirebaseToken(refreshedToken);
            DeviceRequest registerRequest;
            if (spInteractor.getUserId() != null) {
                registerRequest = new DeviceRequest(refreshedToken, spInteractor.getUserId());
            } else {
                registerRequest = new DeviceRequest(refreshedToken);
            }
            pushInteractor.registerDevice(registerRequest).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    response -> onRegisterDeviceSuccess(response),
                    e -> onRegisterDeviceFailed(e)
            );

            myFirebaseInstanceIDService.sendRegistrationToServer();
        }

        // Re-download the program at most once per hour
        if ((int) ((System.currentTimeMillis() - spInteractor.getLastProgramDownloadTime()) / 1000L) >= 3600) {
            add(storeDataAndTrendings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            b -> {
                            }, e -> e.printStackTrace()
                    )
            );
        }

        // Listen for favoured state changes
        add(App.getBus().observe(FavouredChangeEvent.class)
                .subscribeOn(Schedulers.newThread())
                .flatMap( event -> Observable
                        .from((Iterable) ((FavouredChangeEvent) event).data())
                        .flatMap( sessionId -> databaseInteractor.obtainSessionById((String) sessionId))
                        .flatMap( session -> updateFavouredState((Session) session))
                        .toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        sessions -> {
                            myFirebaseInstanceIDService.sendRegistrationToServer();
                        }, e -> {
                            ((Throwable) e).printStackTrace();
                        }
                )
        );

        getUnreadMessages();
    }

    void onRegisterDeviceSuccess(Object response) { }

    void onRegisterDeviceFailed(Throwable e) { e.printStackTrace(); }

    public Observable<Boolean> storeDataAndTrendings() {
        return Observable.combineLatest(storeProgram(), storeTrendings(), storeMaps(), this::onDataDownloaded);
    }

    public int getEventType() {
        return spInteractor.getEventType();
    }

    public void setEventType(int type) {
        spInteractor.setEventType(type);
    }

    Boolean onDataDownloaded(Boolean programInsertResult, Boolean trendingsInsertResult, Boolean mapsInsertResult) {
        if (Environment.isApp4Fest()) {
            databaseInteractor.obtainTrendingPerformersList()
                    .flatMap(performers -> {
                        setTrendingPerformers(performers);
                        return Observable.just(true);
                    })
                    .subscribe(
                            this::onTrendingsSet,
                            e -> onError(e)
                    );
        } else {
            databaseInteractor.obtainTrendingSessionsList()
                    .flatMap(sessions -> {
                        setTrendingSessions(sessions);
                        return Observable.just(true);
                    })
                    .subscribe(
                            this::onTrendingsSet,
                            e -> onError(e)
                    );
        }


        return true;
    }

    void onTrendingsSet(Boolean b) {
        spInteractor.setLastProgramDownloadTime(System.currentTimeMillis());
        App.getBus().post(new UpdateProgramEvent(null));
    }

    private Observable<Boolean> storeProgram() {
        return apiInteractor
                    .obtainFullProgram()
                    .doOnNext(response -> {
                        databaseInteractor.deleteSharedTables();
                    })
                    .doOnNext(
                            response -> spInteractor.setColors(((FullProgramResponse) response).getEvent().getColors()))
                    .flatMap( response -> databaseInteractor.storeFullProgram((FullProgramResponse) response));

    }

    private Observable<Boolean> storeTrendings() {
            return apiInteractor
                    .getLikeStats()
                    .subscribeOn(Schedulers.io())
                    .flatMap( response -> databaseInteractor.storeLikeStats(((LikeStats) response).getLikes()));

    }

    private Observable<Boolean> storeMaps() {
        return apiInteractor
                .obtainMap()
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> setUpMapTabs(response))
                .flatMap( response -> databaseInteractor.storeMaps(response));

    }

    private void setUpMapTabs(List<MapObject> maps) {

        if (maps.isEmpty()) {
            spInteractor.setImageMap(false);
            spInteractor.setGoogleMap(false);
        }

        // Type 0 is a Google map, type 1 an image map
        for (MapObject map : maps) {
            if (map.getType() == 0) spInteractor.setGoogleMap(true);
            if (map.getType() == 1) spInteractor.setImageMap(true);
        }
    }

    private void setTrendingPerformers(List<Performer> t) {
        Set<String> ids = new HashSet<>();
        int maxLikes = 10;

        for (Performer performer : t) {
            if (performer.getLikes() < maxLikes) break;

            ids.add(performer.getId());
        }

        spInteractor.setTrendingIds(ids);
    }

    private void setTrendingSessions(List<Session> t) {
        Set<String> ids = new HashSet<>();
        int maxLikes = 10;

        for (Session session : t) {
            if (session.getLikes() < maxLikes) break;

            ids.add(session.getId());
        }

        spInteractor.setTrendingIds(ids);
    }

    void onError(Throwable e) {
        App.getAnalytics().reportEvent("Program", "Program download failed", "Networking");
    }

    public void deleteEvent() {
        App.getInstance().reInit("database_a4e");

        spInteractor.setEventId(null);
        spInteractor.deleteColors();
        spInteractor.setDbName(null);
    }

    @NonNull
    Observable<List<String>> updateFavouredState(Session t) {

        return    Observable
                .just(t)
                .doOnNext(session -> {
                    databaseInteractor.updateSessionFavouredState(((Session)session).getId(), !((Session)session).isFavoured(), true);
                }).flatMap( signal -> {
                    return updateParentSession((Session) signal);
                }).filter( id -> {
                    return id != null;
                })
                .toList();
    }

    private Observable<String> updateParentSession(Session t) {
        if (t.getParentId() != null) {
            return
                    databaseInteractor.obtainAllSessionByParentId(t.getParentId())
                            .flatMap(x -> parentSessionStatus(x))
                            .doOnNext(favoured -> {
                                databaseInteractor.updateSessionFavouredState(t.getParentId(), (Boolean) favoured, true);
                            })
                            .map(b -> {
                                return t.getId();
                            });

        } else {
            return Observable.just(null);
        }
    }

    Observable<Boolean> parentSessionStatus(List<Session> t) {

        for (Session f : t) {
            if (f.isFavoured()) {
                return Observable.just(true);
            }
        }


        return Observable.just(false);
    }

    @Override
    protected void onDropView() {
        super.onDropView();
    }

    public void openMessageWindow(String itemRecipientId) {

        firebaseInteractor.listenForConversationIdbyUserIds(itemRecipientId, spInteractor.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( (String id) -> createBundle(id, itemRecipientId),
                        e ->  e.printStackTrace()
                );
    }

    private void createBundle(String id, String itemRecipientId) {
        Bundle bundle = new Bundle();
        viewIfExists().subscribe( viewMain -> ((IMainView)viewMain).openConversation(MessagesDetailPresenter.getMessageBundle(itemRecipientId, spInteractor.getUsername(), id)));

    }

    public void getUnreadMessages() {
        firebaseInteractor.listenForUnreadMessages(spInteractor.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( (Integer x) -> {
                    viewIfExists().subscribe( view -> ((IMainView)view).showUnreadMessages(x));
                },
                e -> {
                    e.printStackTrace();
                });
    }

}
