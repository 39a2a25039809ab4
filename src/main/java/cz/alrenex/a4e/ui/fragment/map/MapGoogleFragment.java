/*
 * Draws map objects as markers tinted with the event color on a Google map, and lets the user jump
 * to their own position or to a track's detail screen. onViewCreated checks Play Services, then
 * addMap reuses or adds a SupportMapFragment and asks for the map asynchronously. onMapReady
 * stores the map and notifies MapGooglePresenter, which then calls back into showMarkers,
 * showPosition, requestPermission or showErrorSnackbar. The map field stays null until onMapReady,
 * so showMarkers and showPosition do nothing before then. markerTrackMap links marker ids to track
 * ids, and the info-window click listener reads it to open the detail activity.
 */
package cz.alrenex.a4e.ui.fragment.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import nucleus.factory.RequiresPresenter;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.mvp.presenter.MapGooglePresenter;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.view.IMapGoogleView;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.PopupAdapter;
import cz.alrenex.a4e.ui.fragment.DetailFragment;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

import java.util.HashMap;
import java.util.List;

@RequiresPresenter(
        MapGooglePresenter.class
)
public class MapGoogleFragment extends BaseNucleusFragment<MapGooglePresenter> implements OnMapReadyCallback, IMapGoogleView {

    public static final String TAG = "MapGoogleFragment";

    /**
     * Request code passed to the Play Services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    @BindView(R.id.img_nav) ImageView imgNav;
    @BindView(R.id.layout_map) RelativeLayout layoutMap;
    /**
     * Kept so that showPosition can remove the previous own-position marker before it adds a new
     * one.
     */
    com.google.android.gms.maps.model.Marker myPosition;

    private GoogleMap map;
    /**
     * Marker id to track id of its MapObject. It is rebuilt on each showMarkers call and holds
     * only objects with a non-empty track id.
     */
    HashMap<String, String> markerTrackMap;

    private boolean show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        App.getAnalytics().reportScreen(getFragmentActivity(), "Map - interactive");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_google, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbarBackButton();

        layoutMap.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        imgNav.setColorFilter(App.getEventManager().getColors().getPrimaryColor1());

        // Without Play Services the map fragment is never added, so onMapReady never runs and map
        // stays null.
        if (checkPlayServices()) {
            addMap();
        }
    }

    @Override
    protected void initAB() {

    }



    /**
     * Returns true only when the availability result is 0. Otherwise it shows the library's
     * resolution dialog for fixable errors or finishes for unfixable ones, and returns false in
     * both cases.
     */
    private boolean checkPlayServices() {
        com.google.android.gms.common.GoogleApiAvailability googleAPI = com.google.android.gms.common.GoogleApiAvailability.getInstance();

        int result = googleAPI.isGooglePlayServicesAvailable(getContext());

        // 0 means Play Services are available
        if (result != 0) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(getActivity(), result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }

            return false;
        }

        return true;
    }

    private void addMap() {

        // Looks for an existing map fragment first, so that a child fragment restored by the
        // framework is reused instead of a second one being stacked in the same container.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.container_map);

        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();

            getChildFragmentManager().beginTransaction()
                    .add(R.id.container_map, mapFragment)
                    .commit();
        }

        mapFragment.getMapAsync(this);
    }

    @Override
    public void showMarkers(List<MapObject> list) {

        // Returns without drawing when the map is not ready yet.
        if (map == null) return;

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        map.setInfoWindowAdapter(new PopupAdapter(getActivity().getLayoutInflater()));

        // clear removes every earlier marker, including the own-position one, before the new set
        // is drawn.
        map.clear();

        markerTrackMap = new HashMap<>();

        // Only the hue is kept, because defaultMarker takes a hue in degrees. For example, a pure
        // red primary color gives 0 and a pure blue one gives 240.
        float hsv[] = new float[3];
        Color.colorToHSV(App.getEventManager().getColors().getPrimaryColor1(), hsv);
        float markerColor = hsv[0];

        for (MapObject mapObject : list) {

            com.google.android.gms.maps.model.Marker marker = map.addMarker(
                    new MarkerOptions().position(new LatLng(mapObject.getLatitude(),
                            mapObject.getLongitude()))
                            .title(mapObject.getName()).snippet(mapObject.getAddress())
                            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(markerColor)));

            // Objects without a track id still get a marker but no map entry, so tapping their
            // info window does nothing.
            if (!TextUtils.isEmpty(mapObject.getTrackId())) {
                markerTrackMap.put(marker.getId(), mapObject.getTrackId());
            }

            builder.include(marker.getPosition());
        }

        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {

                String trackId = markerTrackMap.get(marker.getId());
                if (trackId != null) {

                    App.getAnalytics().reportEvent("Map - interactive", "Go to track", null);

                    Intent intent = BaseFragmentActivity.generateIntent(getActivity(),
                            DetailFragment.TAG,
                            DetailPresenter.createBundleWithTrackId(trackId),
                            DetailActivity.class);

                    startActivity(intent);
                }
            }
        });

        // LatLngBounds.Builder.build throws when nothing was included, so bounds stays null for an
        // empty list. That null is never used, because an empty list takes the last camera branch.
        LatLngBounds bounds = list.isEmpty() ? null : builder.build();

        map.setOnMarkerClickListener(mOnMarkerClickListener);

        CameraUpdate cu;
        // Worked case: three objects frame all markers with 100 px padding, one object centers on
        // it at zoom 16, and an empty list centers on a fixed coordinate at zoom 10.
        if (list.size() > 1) {
            cu = CameraUpdateFactory.newLatLngBounds(bounds, 100);
        } else if (list.size() == 1) {
            cu = CameraUpdateFactory.newLatLngZoom(new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude()), 16);
        } else {
            cu = CameraUpdateFactory.newLatLngZoom(new LatLng(50.08804, 14.42076), 10);
        }

        map.moveCamera(cu);
        map.animateCamera(cu);
    }

    /**
     * Opens the tapped marker's info window and pans to it. Returning true marks the click as
     * handled, so the map's default marker behavior is skipped.
     */
    private GoogleMap.OnMarkerClickListener mOnMarkerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {

            App.getAnalytics().reportEvent("Map - interactive", "Pin selected", null);

            marker.showInfoWindow();

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(marker.getPosition());
            map.animateCamera(cameraUpdate);
            return true;
        }
    };

    @Override
    protected String getTitle() {
        return getString(R.string.menu_map);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // The presenter is told only after map is set, so any view call it makes right away can
        // draw.
        getPresenter().onMapReady();
    }

    @Override
    public void showErrorSnackbar() {
        showSnack(getString(R.string.error_no_connection));
    }

    @OnClick(R.id.img_nav)
    public void myPositionClicked() {
        getPresenter().showMyPosition();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 is the request code used in requestPermission; other codes are ignored here.
        switch (requestCode) {
            case 1: {
                // The platform passes an empty grant array when the request is cancelled, and that
                // is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onLocationPermissionGranted();
                } else {
                    onLocationPermissionDenied();
                }
                break;
            }
        }
    }

    public void onLocationPermissionDenied() {

    }

    public void onLocationPermissionGranted() {
        getPresenter().showMyPosition();
    }


    @Override
    public void requestPermission() {

        requestPermissions(new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION
        }, 1);

    }

    @Override
    public void showPosition(Location myLocation) {

        if (map != null) {

            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(),
                    myLocation.getLongitude()),
                    13));

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()))
                    .zoom(13)
                    .build();            // Creates a CameraPosition from the builder
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));


            MarkerOptions options = new MarkerOptions();

            options.position(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()))
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker())
                    .visible(true);

            // Ensures only one own-position marker is on the map at a time.
            if (myPosition != null) {
                myPosition.remove();
            }

            myPosition = map.addMarker(options);
        }
    }
}
