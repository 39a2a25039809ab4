/*
 * Shows a list of map objects as maps and adds nothing else to the base view.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.mvp.view.base.IBaseView;

import java.util.List;

public interface IMapImageView extends IBaseView {
    void showMaps(List<MapObject> maps);
}
