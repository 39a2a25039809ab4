package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.IMapImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the image maps. It loads the stored map objects and shows those of the image type
 * (1), in the order they come from the database.
 */
public class MapImagePresenter extends BaseRxPresenter<IMapImageView> {

    public static final String TAG = MapImagePresenter.class.getName();

    /**
     * MapObject type of a picture map; type 0 is a pin on the Google map.
     */
    static final int TYPE_IMAGE_MAP = 1;

    @Inject
    IDatabaseInteractor databaseInteractor;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection has to happen first, because the load below reads databaseInteractor.
        App.getAppComponent().inject(this);

        add(databaseInteractor.obtainAllMapObjects()
                .subscribeOn(Schedulers.io())
                .map(this::filterImageMaps)
                .compose(deliverLatestCache())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((view, maps) -> view.showMaps(maps),
                        (view, throwable) -> throwable.printStackTrace()),
                        throwable -> throwable.printStackTrace()));
    }

    final List<MapObject> filterImageMaps(List<MapObject> mapObjects) {
        List<MapObject> maps = new ArrayList<>();
        for (MapObject mapObject : mapObjects) {
            if (mapObject.getType() == TYPE_IMAGE_MAP) {
                maps.add(mapObject);
            }
        }
        return maps;
    }
}
