/*
 * Checks BackupManager's backup and restore under Robolectric. A backup run against the test
 * backend server writes a database and pictures to external storage. The test packs those files
 * into a zip laid out as an APK's assets, deletes the installed copies, and has a second
 * BackupManager load them through a context whose AssetManager reads only that zip.
 * Backend.start() supplies the server, Backend.settleUntil waits for the background download, and
 * count() reads row totals from a database file.
 */
package cz.alrenex.a4e;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cz.alrenex.a4e.utils.BackupManager;
import cz.alrenex.a4e.utils.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 52. Nothing in the program calls BackupManager; its own code gives the round trip: the
 * backup downloads everything and copies the database and the map pictures to external storage,
 * those files become the assets database_a4e.db and images/, and a fresh install loads them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @Test
    public void backupMadeOnOneDeviceIsPreloadedOnAFreshOne() throws Exception {
        Backend.start();
        App app = App.getInstance();
        new BackupManager(app).downloadEverythingAndBackup();
        File backup = new File(Environment.getExternalStorageDirectory(), "cz.alrenex.a4e.modelica_backup");
        File backupDb = new File(backup, "database_a4e.db");
        File images = new File(backup, "images");
        // The backup runs in the background, so the main looper is polled for up to 20 seconds
        // until the copied database has bytes and the images folder holds two pictures;
        // images.list() is null while the folder does not exist yet, which is why it is checked
        // before its length.
        assertTrue(Backend.settleUntil(() -> backupDb.length() > 0 && images.list() != null && images.list().length == 2, 20000));
        assertEquals(14, count(backupDb, "sessions"));
        assertEquals(3, count(backupDb, "news"));

        // The backup packed as the app's assets; the installed database and picture cache gone.
        File apk = new File(app.getCacheDir(), "assets.apk");
        // Every entry is put under "assets/", so an AssetManager that has this zip as its asset
        // path finds database_a4e.db and images/<name> as plain asset paths.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/database_a4e.db"));
            zip.write(Files.readAllBytes(backupDb.toPath()));
            for (File image : images.listFiles()) {
                zip.putNextEntry(new ZipEntry("assets/images/" + image.getName()));
                zip.write(Files.readAllBytes(image.toPath()));
            }
        }
        // addAssetPath is not public API, so it is reached by reflection; the new AssetManager
        // starts empty and so serves only the zip's files.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
        addAssetPath.setAccessible(true);
        addAssetPath.invoke(assets, apk.getPath());
        // The installed database and the cached pictures are deleted first, so the checks at the
        // end can pass only if the load from assets recreates them; assertTrue on each delete
        // fails early if a file was missing.
        File installed = app.getDatabasePath(App.DEFAULT_DB_NAME);
        assertTrue(installed.delete());
        File cache = ResourceUtils.getImageCacheDir(app);
        for (File image : cache.listFiles()) {
            assertTrue(image.delete());
        }

        // Only getAssets is overridden; BackupManager gets everything else, such as the database
        // path and the cache folder, from the real application.
        new BackupManager(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        }).loadDBAndImagesFromAssets();
        assertEquals(14, count(installed, "sessions"));
        // containsAll passes if the cache also holds other files; it requires only that every
        // backed-up picture name is there.
        assertTrue(Arrays.asList(cache.list()).containsAll(Arrays.asList(images.list())));
    }

    /**
     * The database is opened read-only, the cursor is closed by try-with-resources and the
     * database in finally; the table name is joined into the SQL, so callers pass fixed names.
     */
    private static int count(File database, String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT count(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }
}
