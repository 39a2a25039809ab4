// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms:play-services-maps, not served for
// the support library).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(current -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(current -> new CameraPosition(latLng, current.zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(current -> cameraPosition);
    }

    /**
     * Centres on the bounds, zoomed so that they about fill a map a few hundred pixels wide (the
     * padding is not used, as the stand-in map has no size).
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(current -> {
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) lngSpan += 360;
            double span = Math.max(Math.max(latSpan, lngSpan), 1e-6);
            float zoom = (float) Math.max(2, Math.min(21, Math.log(360 / span) / Math.log(2)));
            return new CameraPosition(bounds.getCenter(), zoom);
        });
    }
}
