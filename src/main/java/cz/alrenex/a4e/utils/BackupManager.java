/*
 * Downloads the full program data from the API, stores it in the local database, caches the map
 * images and copies both the database and the image cache to a backup folder on external storage.
 * The download runs as one chained Rx pipeline, so each stage starts only after the previous store
 * step emits. Maps and news are replaced by deleting the old rows and then batch inserting the new
 * list. A second entry point seeds the database and images from bundled assets and needs no
 * injection.
 */
package cz.alrenex.a4e.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.MapObjectDao;
import cz.alrenex.a4e.db.dao.NewsDao;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 * Backup all program data
 */
public class BackupManager {
    public static final String TAG = "cz.alrenex.a4e.utils.BackupManager";

    /**
     * These four fields are filled by the app component only when downloadEverythingAndBackup
     * runs; until then they are null, and loadDBAndImagesFromAssets does not touch them.
     */
    @Inject IApiInteractor apiInteractor;
    @Inject IDatabaseInteractor databaseInteractor;

    @Inject MapObjectDao mapObjectDao;
    @Inject NewsDao newsDao;

    /**
     * Used for Picasso, building image URLs, resolving the image cache and opening assets and the
     * database path.
     */
    private Context context;


    public BackupManager(Context c) {
        this.context = c;
    }

    public void downloadEverythingAndBackup() {
        // Injection has to run before the pipeline below, because every stage reads the injected
        // interactors and DAOs.
        App.getAppComponent().inject(this);

        // Each flatMap ignores the value it receives and only waits for the previous step to emit.
        // An error in any stage skips all the stages after it and goes straight to the error
        // handler at the end.
        apiInteractor.obtainFullProgram()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(response -> databaseInteractor.storeFullProgram(response))

                // map
                .flatMap((x) -> apiInteractor.obtainMap())
                .doOnNext(mapObjectsList -> {
                    // Old map rows are cleared before the fresh list is inserted, so the table
                    // holds only the objects just downloaded.
                    databaseInteractor.deleteMaps();
                })
                .flatMap(mapObjectsList -> mapObjectDao.insertInBatch(mapObjectsList))

                // news
                .flatMap((x) -> apiInteractor.obtainNews())
                .doOnNext(newsList -> {
                    databaseInteractor.deleteNews();
                })
                .flatMap(newsList -> newsDao.insertInBatch(newsList))

                // questionnaire
                .flatMap((x) -> apiInteractor.obtainQuestionnaires())
                .flatMap((questionnaires) ->  databaseInteractor.storeQuestionnairesWithsItsAnswers(questionnaires))

                // sections
                .flatMap((x) -> apiInteractor.obtainSections())
                .flatMap((sections) ->  databaseInteractor.storeSectionsWithItsObjects(sections))

                // download map images
                .flatMap((x) -> databaseInteractor.obtainAllMapObjects().first())
                .doOnNext((mapObjects -> {
                    // backupDatabase subscribes on its own thread and returns at once, so the
                    // database copy runs alongside the image downloads that follow.
                    backupDatabase();
                }))
                .doOnNext(objects -> {
                    for(MapObject mapObject : (List<MapObject>) objects) {

                        // TextUtils.isEmpty is true for both null and "", so objects without an
                        // image name are skipped.
                        if (!TextUtils.isEmpty(mapObject.getImage())) {
                            String imageUrl = UiUtils.urlFromImageServer(mapObject.getImage(), context);

                            // A failed image is only printed and the loop moves on to the next map
                            // object.
                            try {
                                // load the bitmap synchronously through Picasso
                                Bitmap resource = Picasso.with(context).load(imageUrl).get();

                                // The cache file is named from the image name, and its parent
                                // directories are created next so that opening the stream does not
                                // fail on a fresh install.
                                File mapImageFile = ResourceUtils.getImageCacheFile(context,mapObject.getImage());

                                // store image in the cache
                                mapImageFile.getParentFile().mkdirs();
                                FileOutputStream out = null;
                                try {
                                    out = new FileOutputStream(mapImageFile);
                                    // PNG is lossless, so the quality value of 100 has no effect
                                    // on the output.
                                    resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    out.close();
                                    out.flush();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // This runs only after the loop, so the copied cache already holds every image
                    // written above.
                    backupImageCache();
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                }, e -> {
                    e.printStackTrace();
                });


    }

    // load pre-defined database and images from assets
    public void loadDBAndImagesFromAssets() {
        InputStream is = null;
        FileOutputStream dst = null;
        try {
            is = context.getAssets().open("database_a4e.db");
            File db = context.getDatabasePath("database_a4e");
            // An existing database is left as it is, so the asset copy happens only when no
            // database file exists yet.
            if (!db.exists()) {
                db.getParentFile().mkdirs();
                db.createNewFile();

                dst = new FileOutputStream(db, false);
                Utils.copyFile(is, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dst != null) {
                    dst.close();
                    dst.flush();
                }
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The asset images are copied into the cache whether or not the database was copied above.
        Utils.copyAssets("images", ResourceUtils.getImageCacheDir(context).getPath(), context.getAssets());
    }

    /**
     * Copies the live database file to a fixed path under external storage, replacing any earlier
     * backup there.
     */
    private void backupDatabase() {
        Observable.just(true)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(aBoolean -> {
                    FileInputStream src = null;
                    FileOutputStream dst = null;
                    try {

                        Context c = App.getAppContext();
                        File backupDB = Utils.joinPath(Environment.getExternalStorageDirectory().getPath(), "cz.alrenex.a4e.modelica_backup", "database_a4e.db");

                        backupDB.mkdirs();
                        // Any earlier backup at this path is removed before the new copy is
                        // written.
                        if (backupDB.exists())
                            backupDB.delete();

                        src = new FileInputStream(c.getDatabasePath("database_a4e"));
                        dst = new FileOutputStream(backupDB, false);
                        Utils.copyFile(src, dst);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (dst != null) {
                                dst.close();
                                dst.flush();
                            }
                            if (src != null)
                                src.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the whole image cache directory into an images folder under the same backup root as
     * the database.
     */
    private void backupImageCache() {
        Observable.just(true)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(aBoolean -> {
                    try {
                        Context c = App.getAppContext();
                        File backupImagesDir = Utils.joinPath(Environment.getExternalStorageDirectory().getPath(), "cz.alrenex.a4e.modelica_backup", "images");

                        backupImagesDir.mkdirs();


                        File imagesCache = ResourceUtils.getImageCacheDir(c);
                        Utils.copyDirectory(imagesCache, backupImagesDir);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });

    }
}
