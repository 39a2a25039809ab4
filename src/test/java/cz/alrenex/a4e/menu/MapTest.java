/*
 * Tests the map screen: a ViewPager whose pages depend on two preference flags, one for image
 * plans and one for the Google map, plus a gallery of zoomable plan pictures and a map page whose
 * pins open their track and whose my-position button needs location permission. pages and
 * tabsShown read the pager titles and the tab strip's visibility. The flags are read when a screen
 * opens, so each change is followed by a fresh Screen.open.
 */
package cz.alrenex.a4e.menu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.map.MapFragment;
import cz.alrenex.a4e.ui.fragment.map.MapGoogleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30-32: the map screen, its plans and its Google map. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private static List<String> pages(Activity map) {
        ViewPager pager = (ViewPager) map.findViewById(R.id.view_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    private static int tabsShown(Activity map) {
        // Returns the visibility constant, compared with VISIBLE or GONE.
        return map.findViewById(R.id.layout_tab).getVisibility();
    }

    @Test
    public void tabsFollowTheKindsOfMapTheEventHas() throws Exception {
        MainActivity main = Screen.launch();
        Intent intent = Screen.menuRow(main, "Map");
        assertEquals(MapFragment.class.getName(), intent.getStringExtra("fragment"));
        Activity both = Screen.open(intent);
        assertEquals(Arrays.asList("Plans", "Map"), pages(both));
        assertEquals(View.VISIBLE, tabsShown(both));

        SharedPreferencesInteractor sp = new SharedPreferencesInteractor();
        // With the Google map off only the plans page remains, and a single page hides the tab
        // strip.
        sp.setGoogleMap(false);
        Activity plansOnly = Screen.open(Screen.menuRow(main, "Map"));
        assertEquals(Arrays.asList("Plans"), pages(plansOnly));
        assertEquals(View.GONE, tabsShown(plansOnly));

        sp.setGoogleMap(true);
        // The Google flag is restored and plans are turned off, leaving only the Map page.
        sp.setImageMap(false);
        Activity googleOnly = Screen.open(Screen.menuRow(main, "Map"));
        assertEquals(Arrays.asList("Map"), pages(googleOnly));
        assertEquals(View.GONE, tabsShown(googleOnly));
    }

    @Test
    public void plansArePagesOfZoomablePictures() throws Exception {
        Activity map = Screen.open(Screen.menuRow(Screen.launch(), "Map"));
        // Plans load asynchronously, so settle gives them time before the count is read.
        Backend.settle(1500);
        ViewPager plans = (ViewPager) map.findViewById(R.id.viewpager_gallery);
        assertEquals(2, plans.getAdapter().getCount());
        // With two plan pages the page indicator is shown.
        assertEquals(View.VISIBLE, map.findViewById(R.id.indicator).getVisibility());
        ImageView plan = (ImageView) plans.findViewById(R.id.img_map);
        assertNotNull(plan.getDrawable());
        // MATRIX scale type means zooming is done by changing the image matrix.
        assertEquals(ImageView.ScaleType.MATRIX, plan.getScaleType());
    }

    @Test
    public void pinsLeadToTheirTrackAndMyPositionNeedsPermission() throws Exception {
        Activity map = Screen.open(Screen.menuRow(Screen.launch(), "Map"));
        TabLayout tabs = (TabLayout) map.findViewById(R.id.layout_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        Backend.settle(500);
        MapGoogleFragment google = null;
        // Map pages are child fragments of the fragment in layout_container; the loop keeps the
        // MapGoogleFragment among them.
        for (Fragment page : ((FragmentActivity) map).getSupportFragmentManager()
                .findFragmentById(R.id.layout_container).getChildFragmentManager().getFragments()) {
            if (page instanceof MapGoogleFragment) {
                google = (MapGoogleFragment) page;
            }
        }
        // A one-element array lets the lambda store the map; getMapAsync delivers it later, hence
        // the settle that follows.
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) google.getChildFragmentManager().findFragmentById(R.id.container_map))
                .getMapAsync(ready -> shown[0] = ready);
        Backend.settle(100);
        List<String> pins = new ArrayList<>();
        for (Marker marker : shown[0].getMarkers()) {
            pins.add(marker.getTitle());
        }
        // Pins are expected in this order, by title.
        assertEquals(Arrays.asList("Riverside Convention Centre", "Garden Stage"), pins);

        // The second pin's info window opens DetailActivity with its track id inside the
        // "arguments" bundle.
        shown[0].clickInfoWindow(shown[0].getMarkers().get(1));
        Intent track = shadowOf(map).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("trk-garden", track.getBundleExtra("arguments").getString("track_id"));

        View myPosition = map.findViewById(R.id.img_nav);
        // Without permission the click requests fine location and adds no marker, so the count
        // stays at 2.
        myPosition.performClick();
        assertTrue(Arrays.asList(shadowOf(map).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(2, shown[0].getMarkers().size());
        Backend.settle(100);

        // After the grant, with GPS enabled and a last known location set, the same click adds a
        // third marker and moves the camera to latitude 50.1.
        shadowOf(map.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.1);
        here.setLongitude(14.4);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) map.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        myPosition.performClick();
        Backend.settle(200);
        assertEquals(3, shown[0].getMarkers().size());
        assertEquals(50.1, shown[0].getCameraPosition().target.latitude, 1e-9);
    }
}
