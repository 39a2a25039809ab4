/*
 * Provides view and image helpers: unit and screen-size lookups, soft keyboard control, bitmap
 * decoding and EXIF rotation, and image URL building. The URL methods share one imageServer
 * instance and pass every id through modifyId. Most of them first check the local cache through
 * ResourceUtils and return the cached address when the file exists. generateImageBitmap and
 * rotateBitmapCorrectly both read a content Uri: the first decodes a downsampled bitmap, and the
 * second reads the EXIF orientation and recycles its input bitmap whenever it transforms it.
 */
package cz.alrenex.a4e.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.media.ExifInterface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cz.alrenex.a.a_2;
import cz.alrenex.a.b_2;
import cz.alrenex.a.c_2;
import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UiUtils {
    public static final String TAG = UiUtils.class.getName();

    /**
     * A single shared instance that every urlFromImageServer method builds from.
     */
    public static c_2 imageServer = new c_2("app4event");

    /**
     * Scales by densityDpi / 160 and truncates, so at 480 dpi, 16 dp becomes 48 px.
     */
    public static int dpToPx(Context context, int dipValue)
    {
        float multiplier = context.getResources().getDisplayMetrics().densityDpi / (float)DisplayMetrics.DENSITY_DEFAULT;
        int margin = (int)(dipValue * multiplier);

        return margin;
    }

    /**
     * Reads the default display's size through WindowManager on every call; getScreenWidth does
     * the same and returns x instead of y.
     */
    public static int getScreenHeight(Context context) {
        Point size = new Point();
        {
            WindowManager w = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
            w.getDefaultDisplay().getSize(size);
        }
        return size.y;
    }
    public static int getScreenWidth(Context context) {
        Point size = new Point();
        {
            WindowManager w = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
            w.getDefaultDisplay().getSize(size);
        }
        return size.x;
    }


    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels, returning 0 when the
     * theme does not resolve it.
     */
    public static int getActionBarHeight(Context context) {
        int result = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data,context.getResources().getDisplayMetrics());
        }
        return result;
    }

    /**
     * Looks up the platform dimen by name and returns 0 if it is absent or on API levels below 19.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0 && Build.VERSION.SDK_INT >= 19) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }

    /**
     * Does nothing for a null view. The view's window token tells the input method manager which
     * window to hide the keyboard from.
     */
    public static void hideIme(View viewToHide) {
        if (viewToHide != null) {
            InputMethodManager imm = (InputMethodManager) viewToHide.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(viewToHide.getWindowToken(), 0);
            }
        }
    }

    /**
     * toggleSoftInput flips the keyboard's state, so calling this while the keyboard is already
     * shown can hide it.
     */
    public static void showIme(View viewToHide) {
        if (viewToHide != null) {
            InputMethodManager imm = (InputMethodManager) viewToHide.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * View.setBackground exists only from API 16, so older devices go through the deprecated call.
     */
    public static void setBackground(View view, Drawable background) {
        if (Build.VERSION.SDK_INT < 16) {
            //noinspection deprecation
            view.setBackgroundDrawable(background);
        } else {
            view.setBackground(background);
        }
    }

    /**
     * Decodes in two passes, opening the Uri twice because the first decode consumes the stream.
     * The first pass reads only the bounds; the second decodes the pixels with a power-of-two
     * inSampleSize. Returns null on IOException.
     */
    public static Bitmap generateImageBitmap(Uri uri, int maxSize) {
        try
        {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            InputStream inputStream = App.getAppContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            //Find the correct scale value. It should be the power of 2
            int imageHeight = o.outHeight;
            int imageWidth = o.outWidth;
            int scale = 1;

            if (imageHeight > maxSize || imageWidth > maxSize) {
                int longestSide = Math.max(imageHeight, imageWidth);
                double ratio = (double)maxSize / (double)longestSide;
                // scale is 2 raised to ceil(log2(longestSide/maxSize)), so the decoded longest
                // side ends at or below maxSize. For 4000x3000 and maxSize 1000: ratio 0.25,
                // exponent 2, scale 4, giving 1000x750. With maxSize 1200 the exponent is
                // ceil(1.74) = 2, which gives the same result.
                scale = (int)Math.pow(2, (int) Math.ceil(Math.log(ratio) / Math.log(0.5)));
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = App.getAppContext().getContentResolver().openInputStream(uri);
            Bitmap bitmapThumbnail = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            return bitmapThumbnail;
        }
        catch (IOException ioe) {//ничего не делаем если не удалось
            return null;
        }
    }

    /**
     * Reads EXIF from a separate stream; if that fails, the orientation counts as undefined and
     * the input comes back unchanged. For each handled orientation it builds a transformed copy
     * and recycles userImage, so callers must use only the returned bitmap.
     */
    public static Bitmap rotateBitmapCorrectly(Uri uri, Bitmap userImage) {
        // Rotacni klic
        ExifInterface exif = null;
        InputStream exifStream = null;
        try {
            exifStream = App.getAppContext().getContentResolver().openInputStream(uri);
            exif = new ExifInterface(exifStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (exifStream != null) {
                try {
                    exifStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Matrix matrix = new Matrix();
        int orientation = exif != null
                ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                : ExifInterface.ORIENTATION_UNDEFINED;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                // Rotating by -90 gives the same result as rotating by 270.
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // The flip cases combine a rotation with a horizontal mirror applied after it.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            default:
                // Normal, undefined and any other values need no transform, so the input is
                // neither copied nor recycled.
                return userImage;
        }
        Bitmap rotated = Bitmap.createBitmap(userImage, 0, 0, userImage.getWidth(), userImage.getHeight(), matrix, true);
        userImage.recycle();
        return rotated;
    }

    /**
     * Turns on the view's drawing cache and leaves it enabled after returning.
     */
    public static Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap b = v.getDrawingCache();

        return b;
    }

    /**
     * Prefers the locally cached file; otherwise it builds a server URL from the screen width with
     * the FILL and FACE constants.
     */
    public static String urlFromImageServerScreenWidth(String imageUrl, Context context) {

        File f = ResourceUtils.getImageCacheFile(context, imageUrl);
        if(f.exists()) {
            return ResourceUtils.getImageCacheUrl(context, imageUrl);
        }
        else {
            return imageServer.a().a(UiUtils.getScreenWidth(context)).a(a_2.FILL).a(b_2.FACE).a(modifyId(imageUrl));
        }

    }

    /**
     * Same cache check as above, with the icon_width dimension in pixels passed as both numeric
     * arguments of the chain.
     */
    public static String urlFromImageServerIcon(String imageUrl, Context context) {

        File f = ResourceUtils.getImageCacheFile(context, imageUrl);
        if(f.exists()) {
            return ResourceUtils.getImageCacheUrl(context, imageUrl);
        }
        else {
            return imageServer.a().a((int) (context.getResources().getDimension(R.dimen.icon_width))).
                    b((int) (context.getResources().getDimension(R.dimen.icon_width))).
                    a(a_2.FILL).a(b_2.FACE).a(modifyId(imageUrl));
        }
    }

    /**
     * Has no cache check and always builds the server URL from the given width and height.
     */
    public static String urlFromImageServerHeightWidth(String imageUrl, int screenHeight, int screenWidth) {
        String res =  imageServer.a().a(screenWidth).b(screenHeight).a(a_2.FILL).a(b_2.FACE).a(modifyId(imageUrl));
        return res;
    }

    /**
     * Uses a fixed 2048 by 2048 with FIT and CENTER instead of FILL and FACE, and has no cache
     * check.
     */
    public static String urlFromImageServerBigImages(String imageUrl) {
        String res =  imageServer.a().a(2048).b(2048).a(a_2.FIT).a(b_2.CENTER).a(modifyId(imageUrl));
        return res;
    }

    /**
     * Returns the cached address when the file exists; otherwise builds the server URL from the id
     * alone.
     */
    public static String urlFromImageServer(String imageUrl, Context context) {
        File f = ResourceUtils.getImageCacheFile(context, imageUrl);
        if(f.exists()) {
            return ResourceUtils.getImageCacheUrl(context, imageUrl);
        }
        else {
            return imageServer.a().a(modifyId(imageUrl));
        }
    }

    /**
     * Returns the id unchanged; every server URL builder passes its id through here.
     */
    private static String modifyId(String id) {
        return id;
    }

}
