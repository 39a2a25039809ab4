/*
 * Loads all map objects from the database, keeps those without an image as pins, and shows them on
 * the attached map view. It also shows the device's last known position when asked. Pins are kept
 * in the presenter so they outlive view changes. updateView runs after the data arrives, when the
 * map is ready and when a view attaches, so the markers appear whichever of the three happens
 * last. View calls go through viewIfExists and small Action classes that carry the presenter or
 * the location into static helpers.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.IMapGoogleView;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

public class MapGooglePresenter extends BaseRxPresenter<IMapGoogleView> {

    //region fields
    @Inject
    IDatabaseInteractor databaseInteractor;

    /**
     * Map objects with no image, set by setMapObjects on the main thread; null until the database
     * load delivers.
     */
    List<MapObject> pins;
    //endregion

    //region lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the load, because obtainMapPinsAndImages reads
        // databaseInteractor.
        App.getAppComponent().inject(this);
        obtainMapPinsAndImages();
    }

    /**
     * Call interactor to get MapPins and Images
     */
    private void obtainMapPinsAndImages() {
        // The database read runs on an io thread and the list arrives on the main thread; the
        // subscription is registered through add.
        add(databaseInteractor.obtainAllMapObjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                MapObjectsAction.create(this),
                PrintErrorAction.create()
        ));
    }

    //endregion

    //region map view callback
    public void onMapReady() {
        // Pins that loaded before the map became ready are drawn once this is called.
        updateView();
    }
    //endregion

    //region view callback
    @Override
    protected void onTakeView(IMapGoogleView iView) {
        super.onTakeView(iView);
        // A newly attached view receives the pins already held, without a new database read.
        updateView();
    }

    //endregion

    //region update
    private void updateView() {
        // Nothing is sent while ArrayUtils reports no pins, so an empty result leaves the view as
        // it is.
        if (!ArrayUtils.isEmpty(pins)){
            viewIfExists().subscribe(ShowPinsAction.create(this));
        }
    }

    static void showPinsOn(MapGooglePresenter presenter, IMapGoogleView mapGoogleView) {
        mapGoogleView.showMarkers(presenter.pins);
    }
    //endregion

    //region logic
    final void setMapObjects(List<MapObject> mapObjects){
        // Builds a new list and then replaces pins with it. Example: of three objects, one has a
        // non-empty image, so two become pins. TextUtils.isEmpty counts both null and an empty
        // string as no image.
        List<MapObject> markers = new ArrayList<>();

        for (MapObject mapObject : mapObjects){
            if (TextUtils.isEmpty(mapObject.getImage())){
                markers.add(mapObject);
            }
        }
        pins = markers;
        updateView();
    }

    public void showMyPosition() {

        pl.charmas.android.reactivelocation.ReactiveLocationProvider reactiveLocationProvider = new pl.charmas.android.reactivelocation.ReactiveLocationProvider(App.getAppContext());


        // The location is read if either fine or coarse permission is granted. Only when both are
        // missing is the view asked to request permission, and the method stops there.
        if (ActivityCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            viewIfExists().subscribe(RequestPermissionAction.create());
            return;
        }

        // The last known location goes through onLocationObtained to whichever view viewIfExists
        // supplies.
        reactiveLocationProvider.getLastKnownLocation().subscribe(LocationObtainedAction.create(this),
                PrintErrorAction.create());
    }

    static void showPositionOn(Location location, IMapGoogleView mapGoogleView) {
        mapGoogleView.showPosition(location);
    }

    static void onLocationObtained(MapGooglePresenter presenter, Location location) {
        // The location is captured in the action, since the view is only known once viewIfExists
        // emits it.
        presenter.viewIfExists().subscribe(ShowPositionAction.create(location));
    }
    //endregion

    private static final class MapObjectsAction implements Action1 {

        /**
         * Kept so the loaded list can be passed to setMapObjects; the raw List is cast unchecked
         * to the type that method expects.
         */
        private final MapGooglePresenter presenter;


        private MapObjectsAction(MapGooglePresenter mapGooglePresenter) {
            presenter = mapGooglePresenter;

        }

        public static Action1 create(MapGooglePresenter mapGooglePresenter) {
            return new MapObjectsAction(mapGooglePresenter);
        }

        @Override
        public void call(Object obj) {
            presenter.setMapObjects((List) obj);
        }
    }

    /**
     * Holds no state, so one shared instance is reused; errors are only printed.
     */
    private static final class PrintErrorAction implements Action1 {

        private static final PrintErrorAction instance = new PrintErrorAction();

        private PrintErrorAction() {

        }

        public static Action1 create() {
            return instance;
        }

        @Override
        public void call(Object obj) {
            ((Throwable) obj).printStackTrace();
        }
    }

    /**
     * Carries the presenter so the view emitted by viewIfExists can be given the current pins.
     */
    private static final class ShowPinsAction implements Action1 {

        private final MapGooglePresenter presenter;


        private ShowPinsAction(MapGooglePresenter mapGooglePresenter) {
            presenter = mapGooglePresenter;

        }

        public static Action1 create(MapGooglePresenter mapGooglePresenter) {
            return new ShowPinsAction(mapGooglePresenter);
        }

        @Override
        public void call(Object obj) {
            MapGooglePresenter.showPinsOn(presenter, (IMapGoogleView) obj);
        }
    }

    /**
     * One shared instance is enough, because the call needs only the view it receives.
     */
    private static final class RequestPermissionAction implements Action1 {

        private static final RequestPermissionAction instance = new RequestPermissionAction();


        private RequestPermissionAction() {

        }

        public static Action1 create() {
            return instance;
        }

        @Override
        public void call(Object obj) {
            ((IMapGoogleView) obj).requestPermission();
        }
    }

    /**
     * Links the location stream to onLocationObtained, which then looks up the view.
     */
    private static final class LocationObtainedAction implements Action1 {

        private final MapGooglePresenter presenter;


        private LocationObtainedAction(MapGooglePresenter mapGooglePresenter) {
            presenter = mapGooglePresenter;

        }

        public static Action1 create(MapGooglePresenter mapGooglePresenter) {
            return new LocationObtainedAction(mapGooglePresenter);
        }

        @Override
        public void call(Object obj) {
            MapGooglePresenter.onLocationObtained(presenter, (Location) obj);
        }
    }

    /**
     * Holds one location per request, since the view arrives later through viewIfExists.
     */
    private static final class ShowPositionAction implements Action1 {

        private final Location location;


        private ShowPositionAction(Location location) {
            this.location = location;

        }

        public static Action1 create(Location location) {
            return new ShowPositionAction(location);
        }

        @Override
        public void call(Object obj) {
            MapGooglePresenter.showPositionOn(location, (IMapGoogleView) obj);
        }
    }
}
