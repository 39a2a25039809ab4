package cz.alrenex.a4e;

/**
 * Build-time settings of this app. This build is a conference (event type 2), not the festival.
 */
public class Configuration {

    public static final String TAG = Configuration.class.getName();

    private Configuration() {
    }

    /**
     * Settings read by the presenters, factories and MainActivity. AppModule creates the one
     * instance that is injected; the values themselves are static.
     */
    public static class Environment {

        /**
         * Tags that mark the accompanying program. Empty here, so there is no accompanying-program
         * tab and no performer is filtered by these tags.
         */
        public static final String[] PERFORMERS_ACCOMPANYING_TAGS = new String[]{};

        /**
         * Tags never offered in the tag filter. Empty here, so every tag is offered.
         */
        public static final String[] FILTERED_TAGS = new String[]{};

        public static Environment createInstance() {
            return new Environment();
        }

        /**
         * False: this build is a conference, not the festival variant.
         */
        public static boolean isApp4Fest() {
            return false;
        }
    }
}
