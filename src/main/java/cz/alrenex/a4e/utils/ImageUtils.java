/*
 * Builds image URLs from the host string resource, an optional dash-joined list of tokens such as
 * those from getResizeWidthUrl, and a file name.
 */
package cz.alrenex.a4e.utils;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.util.UUID;

/**
 * Create urls for resizin.com image resizing service
 */
public class ImageUtils {

    public static String getResizeWidthUrl(int width) {
        return "w_" + width;
    }

    /**
     * For example, getUrl("a.jpg", "w_300", "h_200") gives host +
     * "app4event/image/w_300-h_200/a.jpg". With no tokens, that segment and its slash are left
     * out, and a null or empty filename gives null.
     */
    public static String getUrl(String filename, String... preferences) {
        if (filename == null || filename.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(App.getAppContext().getString(R.string.image_host_url)).append("app4event/image/");

        for (int i = 0; i < preferences.length; i++) {
            sb.append(preferences[i]);
            if (i < preferences.length - 1) {
                sb.append("-");
            }
        }

        if (preferences.length > 0) {
            sb.append("/");
        }

        sb.append(filename);

        return sb.toString();
    }

    public static String parseUUID(UUID uuid) {
        return uuid.toString().replaceAll("-", "");
    }
}
