package cz.alrenex.a;

import android.text.TextUtils;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds picture URLs on the image server. A URL is the image host setting (R.string.image_host_url),
 * the server name, an optional segment with size, mode and gravity, and the image id as the last
 * segment, e.g. {host}app4event/w_300,h_200,c_fill,g_face/{id}.
 */
public class c_2 {

    private final String serverName;

    public c_2(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Starts a new URL; each call gives a fresh builder, so builders never share options.
     */
    public Builder a() {
        return new Builder(serverName);
    }

    /**
     * One URL under construction. The setters return the builder; a(String) ends it.
     */
    public static class Builder {

        private final String serverName;
        private int width;
        private int height;
        private a_2 mode;
        private b_2 gravity;

        Builder(String serverName) {
            this.serverName = serverName;
        }

        /** Width in pixels; 0 or less leaves it out. */
        public Builder a(int width) {
            this.width = width;
            return this;
        }

        /** Height in pixels; 0 or less leaves it out. */
        public Builder b(int height) {
            this.height = height;
            return this;
        }

        public Builder a(a_2 mode) {
            this.mode = mode;
            return this;
        }

        public Builder a(b_2 gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Returns the URL of the image with this id. The host is read from the settings on each
         * call.
         */
        public String a(String id) {
            List<String> options = new ArrayList<>();
            if (width > 0) options.add("w_" + width);
            if (height > 0) options.add("h_" + height);
            if (mode != null) options.add(mode.segment);
            if (gravity != null) options.add(gravity.segment);

            StringBuilder url = new StringBuilder(App.getAppContext().getString(R.string.image_host_url));
            url.append(serverName).append('/');
            if (!options.isEmpty()) {
                url.append(TextUtils.join(",", options)).append('/');
            }
            url.append(id);
            return url.toString();
        }
    }
}
