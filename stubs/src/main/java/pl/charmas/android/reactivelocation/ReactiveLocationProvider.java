// Stand-in for ReactiveLocationProvider (pl.charmas.android:android-reactive-location, not served): the
// last known location, read from Android's LocationManager instead of Play services.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import rx.Observable;

public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    /**
     * On subscribe: the newest last-known location of the enabled providers, or nothing when none has
     * one. Fails with SecurityException without the location permission.
     */
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(() -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
            return best == null ? Observable.<Location>empty() : Observable.just(best);
        });
    }
}
