/*
 * Small string helpers, plus one that appends a tinted drawable to the end of a text as an
 * ImageSpan.
 */
package cz.alrenex.a4e.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.List;

public class TextUtils {

    @NonNull
    public static String firstToUppercase(@NonNull String text) {
        // Despite the annotation, null and empty input come back unchanged instead of failing on
        // charAt.
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static boolean stringEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static String join(List<String> list, char ch) {
        StringBuffer buf = new StringBuffer();
        int size = list.size();
        int i = 0;
        // The separator goes only between items, so an empty list gives "" and a single item comes
        // back alone.
        for (String item : list) {
            buf.append(item);
            if (++i < size) buf.append(ch);
        }
        return buf.toString();
    }

    public static SpannableString getTextWithEndImage(Context context, String text, int imgRes, int imgResSize, int imgColor){
        // Two spaces are appended and the span covers only the last one, so the first stays as a
        // gap; for example, "Hi" becomes "Hi  " and the span covers index 3 to 4.
        text = android.text.TextUtils.concat(text, "  ").toString();
        SpannableString ss = new SpannableString(text);

        Drawable d = ResourcesCompat.getDrawable(context.getResources(), imgRes, null);
        ImageSpan imageSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        int fontSize = context.getResources().getDimensionPixelSize(imgResSize);
        d.setColorFilter(imgColor, PorterDuff.Mode.SRC_ATOP);
        // The drawable is sized to a square whose side is the pixel size of the imgResSize
        // dimension, and SRC_ATOP tints only its drawn pixels.
        d.setBounds(0, 0, fontSize, fontSize);
        ss.setSpan(imageSpan, text.length() - 1, text.length(), 0);

        return ss;
    }
}
