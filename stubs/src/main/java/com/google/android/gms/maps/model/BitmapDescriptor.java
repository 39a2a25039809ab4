// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps, not served for the
// support library): a marker image, here only the hue of the default pin.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
