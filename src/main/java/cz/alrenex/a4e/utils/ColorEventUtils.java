package cz.alrenex.a4e.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.graphics.Palette;

/**
 * Color helpers used for colorizing drawables and checking color lightness
 */
public class ColorEventUtils {

    /**
     * Set color for different colorizing drawable
     *
     * @param drawable  that should be colored
     * @param colorId   is a id of color resource
     * @param context   is a application context
     * @return a colored drawable
     *
     */
    public static Drawable setColor(Drawable drawable, @ColorRes int colorId, @NonNull Context context) {
        return setColor(drawable, ContextCompat.getColor(context, colorId));
    }

    /**
     * @param drawable  that should be colored
     * @param color     is a hex color code
     * @return a colored drawable
     *
     */
    public static Drawable setColor(Drawable drawable, int color) {
        // SRC_ATOP paints the color only where the drawable already has pixels, so its alpha shape
        // is kept. The passed drawable is changed in place and returned.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /**
     * @return is state of color if it is light or dark
     *
     */
    public static boolean isDark(@NonNull Bitmap bitmap, int x, int y) {
        // Uses at most three palette colors. The pixel at (x, y) is read only when no swatch is
        // found, and it must lie inside the bitmap.
        Palette palette = Palette.from(bitmap)
                .maximumColorCount(3)
                .generate();

        if (palette.getSwatches().size() > 0) {
            return isDark(palette);
        } else {
            int pixel = bitmap.getPixel(x, y);
            return isDark(pixel);
        }
    }


    /**
     * @return is state of color if it is light or dark
     *
     */
    public static boolean isDark(Palette palette) {
        Palette.Swatch mostPopulous = getMostPopulousSwatch(palette);
        // A null palette or one with no swatches counts as light.
        if (mostPopulous == null) return false;
        return isDark(mostPopulous.getHsl());
    }

    /**
     * @return the swatch with the largest population, or null if there is none
     *
     */
    @Nullable
    public static Palette.Swatch getMostPopulousSwatch(Palette palette) {
        Palette.Swatch mostPopulous = null;
        if (palette != null) {
            for (Palette.Swatch swatch : palette.getSwatches()) {
                // The strict comparison keeps the earlier swatch on ties.
                if (mostPopulous == null || swatch.getPopulation() > mostPopulous.getPopulation()) {
                    mostPopulous = swatch;
                }
            }
        }
        return mostPopulous;
    }

    /**
     * @return is state of color if it is light or dark
     *
     */
    public static boolean isDark(float[] hsl) { // lightness below 0.5 is dark
        // Index 2 is lightness in 0..1, and exactly 0.5 counts as light.
        return hsl[2] < 0.5f;
    }

    /**
     * @return is state of color if it is light or dark
     *
     */
    public static boolean isDark(@ColorInt int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        return isDark(hsl);
    }

    /**
     * @return hex string from color int
     *
     */
    public static String colorIntToString(int color) {
        // Alpha is masked off and the result always has six uppercase digits: 0x80FF0000 gives
        // "#FF0000".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * @return color with removed alpha
     *
     */
    public static int stripAlphaFromColor(@ColorInt int argbColor, @ColorInt int bgColor) {
        float fgRed = Color.red(argbColor);
        float fgGreen = Color.green(argbColor);
        float fgBlue = Color.blue(argbColor);
        // Background alpha is ignored and the result is always opaque.
        float fgAlpha = Color.alpha(argbColor) / 255f;

        float bgRed = Color.red(bgColor);
        float bgGreen = Color.green(bgColor);
        float bgBlue = Color.blue(bgColor);

        // Blends over the background. For 0x80FF0000 on white, alpha is 128/255, so green is 255 *
        // 127/255 = 127, giving 0xFFFF7F7F. The int cast truncates rather than rounds.
        float resultRed = fgRed * fgAlpha + bgRed * (1f - fgAlpha);
        float resultGreen = fgGreen * fgAlpha + bgGreen * (1f - fgAlpha);
        float resultBlue = fgBlue * fgAlpha + bgBlue * (1f - fgAlpha);

        return Color.argb(255, (int) resultRed, (int) resultGreen, (int) resultBlue);
    }
}
