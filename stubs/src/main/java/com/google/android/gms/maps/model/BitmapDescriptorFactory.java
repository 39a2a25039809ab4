// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps, not served
// for the support library): default pins of a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** The default pin, red (hue 0). */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0f);
    }

    /** The default pin in a hue from 0 to 360 degrees. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
