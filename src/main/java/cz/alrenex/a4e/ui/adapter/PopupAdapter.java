/*
 * Fills Google Maps marker info windows. One popup view is inflated on first use and then refilled
 * with each marker's title and snippet. getInfoWindow returns null, so the map keeps its default
 * window frame and asks getInfoContents for the inside.
 */
package cz.alrenex.a4e.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import cz.alrenex.a4e.R;

public class PopupAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * A single cached view is reused for every marker, so only one info window's contents exist at
     * a time.
     */
    private View popup = null;
    private LayoutInflater inflater = null;

    public PopupAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
        if (popup == null) {
            // The parent is null because the map hosts the returned view, not a view group; hence
            // the lint suppression.
            popup = inflater.inflate(R.layout.map_popup, null);
        }

        TextView tvTitle = (TextView) popup.findViewById(R.id.txt_map_popup_title);
        tvTitle.setText(marker.getTitle());

        TextView tvSnippet = (TextView) popup.findViewById(R.id.txt_map_popup_snippet);
        tvSnippet.setText(marker.getSnippet());

        return popup;
    }

    @Override
    public View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
        // Null means no custom frame, which makes the map fall back to getInfoContents.
        return null;
    }
}
