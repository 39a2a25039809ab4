// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps, not served for the support
// library): a pin placed on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Runnable remove;
    private final Runnable showInfoWindow;

    /** Made by GoogleMap.addMarker, which passes what removing and showing the window do. */
    public Marker(String id, MarkerOptions options, Runnable remove, Runnable showInfoWindow) {
        this.id = id;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.remove = remove;
        this.showInfoWindow = showInfoWindow;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        showInfoWindow.run();
    }

    public void remove() {
        remove.run();
    }
}
