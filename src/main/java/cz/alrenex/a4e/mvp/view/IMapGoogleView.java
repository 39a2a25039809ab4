/*
 * Map contract that plots map objects as markers, asks for a permission, shows a device location
 * and reports errors through a snackbar.
 */
package cz.alrenex.a4e.mvp.view;

import android.location.Location;

import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.mvp.view.base.IBaseView;

import java.util.List;

public interface IMapGoogleView extends IBaseView {
    void showMarkers(List<MapObject> mapList);
    void requestPermission();
    void showPosition(Location location);
    void showErrorSnackbar();
}
