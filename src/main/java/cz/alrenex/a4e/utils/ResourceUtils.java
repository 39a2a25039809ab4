package cz.alrenex.a4e.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import cz.alrenex.a4e.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Resource utils class
 */
public class ResourceUtils {

    public static final String TAG = ResourceUtils.class.getCanonicalName();

    private static final String TAKEN_IMG_DIR = "App4Event";
    private static final String TAKEN_IMG_FORMAT = "IMG_A4E_%s.jpg";

    private ResourceUtils() {
    }

    /**
     * Find and return drawable id given a resource name, if not found then
     * return default id
     *
     * @param context             Valid context.
     * @param resourceName        Drawable resource name
     * @param defaultDrawableId   Default returning drawable id.
     * @return                    Resource id
     */
    public static int getDrawableIdFromName(@NonNull Context context, @NonNull String resourceName, int defaultDrawableId) {
        int id = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        // getIdentifier returns 0 when the name is missing, and a non-positive default is also
        // mapped to 0.
        if (id > 0) {
            return id;
        } else if (defaultDrawableId > 0) {
            return defaultDrawableId;
        } else {
            return 0;
        }
    }

    /**
     * Given an image name, return the image file in cache dir, does not guarantee that
     * the file exists at that path.
     *
     * @param context Valid context.
     * @param name    Image name.
     * @return File in cache dir.
     */
    public static File getImageCacheFile(Context context, String name) {
        // Neither the directory nor the file is created here.
        return Utils.joinPath(context.getCacheDir().getPath(), "app4fest_images", name);
    }

    /**
     * Given an image name, return the image file as an URI in cache dir, does not guaranty that
     * the file exists at that path.
     *
     * @param context Valid context.
     * @param name    Image name.
     * @return File as URI in cache dir.
     */
    public static String getImageCacheUrl(Context context, String name) {
        return "file://" + getImageCacheFile(context, name).getPath();
    }

    /**
     * Return image cache dir.
     *
     * @param context Valid context.
     * @return Dir in cache dir.
     */
    public static File getImageCacheDir(Context context) {
        return Utils.joinPath(context.getCacheDir().getPath(), "app4fest_images");
    }

    /**
     * @return Taken image Uri
     */
    public static Uri getTakenImageUri() {
        File imageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), TAKEN_IMG_DIR);
        // Creates the folder if it is absent and returns null when it cannot be made. The image
        // file itself is not created.
        if (!imageDir.exists() && !imageDir.mkdirs()) {
            return null;
        }

        Context context = App.getAppContext();
        // The name has one-second resolution in the default time zone, so two calls within the
        // same second produce the same file name.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = String.format(Locale.getDefault(), TAKEN_IMG_FORMAT, timestamp);
        File image = new File(imageDir.getPath(), imageFileName);
        // The authority ends with the simple class name, so renaming FestFileProvider changes it.
        // It must match the provider declared in the manifest, and the file must fall under that
        // provider's configured paths, or FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "cz.alrenex.a4e.modelica." + FestFileProvider.class.getSimpleName(), image);
    }
}
