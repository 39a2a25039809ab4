package cz.alrenex.a4e.interactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.a.a.a.e_2;
import com.a.a.a.f;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ColorSet;
import cz.alrenex.a4e.domain.model.Colors;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Keeps app state and theming in one private preferences file, with one typed handle per key built
 * once in the constructor. Each key string and its default are fixed here, so a getter returns the
 * default until a value has been set.
 */
public class SharedPreferencesInteractor implements ISharedPreferencesInteractor {

    private SharedPreferences appPreferences;

    /**
     * The file name comes from the App class's simple name, so renaming App changes the file and
     * leaves earlier stored values behind.
     */
    public static final String APP_SHARED_PREFERENCES = App.class.getSimpleName();

    public static final String TAG = SharedPreferencesInteractor.class.getCanonicalName();

    /**
     * These key strings are what sits on disk; changing one makes values stored under the old key
     * unreachable.
     */
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String FIREBASE_TOKEN_KEY = "firebase_token";
    public static final String USERNAME_KEY = "username";

    private final e_2<String> usernamePreference;
    private final e_2<Boolean> unfollowTrackPreference;
    private final e_2<Long> notificationIntervalPreference;
    private final e_2<Long> lastDownloadPreference;
    private final e_2<String> eventIdPreference;
    private final e_2<Integer> eventTypePreference;
    private final e_2<String> iconUrlPreference;
    private final e_2<Integer> colorPrimary1Preference;
    private final e_2<Integer> colorPrimary2Preference;
    private final e_2<Integer> colorSecondaryPreference;
    private final e_2<Integer> colorBackgroundPreference;
    private final e_2<Integer> colorText1Preference;
    private final e_2<Integer> colorText2Preference;
    private final e_2<Integer> colorContrastPreference;
    private final e_2<Integer> colorHamburgerPreference;
    private final e_2<Integer> colorTimelineBgPrerence;
    private final e_2<Integer> colorTimelineBgFavouredPrerence;
    private final e_2<Integer> colorToolbarPrerence;
    private final e_2<String> imageLogoPreference;
    private final e_2<String> imageBackgroundLogoPreference;
    private final e_2<String> imageLogoOverlayPreference;
    private final e_2<String> imageTimelinePreference;
    private final e_2<String> dbNamePreference;
    private final e_2<Set<String>> trendingIds;
    private final e_2<String> userIdPreference;
    private final e_2<String> accessTokenPreference;
    private final e_2<String> firebaseTokenPreference;
    private final e_2<Boolean> googleMapPreference;
    private final e_2<Boolean> imageMapPreference;

    public static final String FIRST_RUN = "first_run";

    public static final String DB_NAME = "db_name";

    public static final String USER_ID = "user_id";

    public static final String IMAGE_LOGO = "image_logo";

    public static final String IMAGE_BACKGROUND_LOGO = "image_background_logo";

    public static final String IMAGE_OVERLAY_LOGO = "image_overlay_logo";

    public static final String IMAGE_TIMELINE = "image_timeline";

    public static final String EVENT_ID = "event_id";
    public static final String EVENT_TYPE = "event_type";

    public static final String NOTIFICATION_INTERVAL = "notification_interval";

    public static final String LAST_DOWNLOAD = "last_download";

    public static final String UNFOLLOW_TRACK_DIALOG = "unfollow_tracks";

    public static final String ICON_URL = "icon_url";

    public static final String COLOR_PRIMARY_1 = "primary_color_1";
    public static final String COLOR_PRIMARY_2 = "primary_color_2";
    public static final String COLOR_SECONDARY = "secondary_color";
    public static final String COLOR_BACKGROUND = "background_color";

    public static final String COLOR_TEXT_1 = "text_color_1";
    public static final String COLOR_TEXT_2 = "text_color_2";

    public static final String COLOR_CONTRAST = "contrast_color";
    public static final String COLOR_HAMBURGER = "hamburger_color";
    public static final String COLOR_TIMELINE_BG = "timeline_color";
    public static final String COLOR_TIMELINE_BG_FAVOURED = "timeline_favoured_color";
    public static final String COLOR_TOOLBAR = "toolbar_color";

    public static final String TRENDING = "trending";

    public static final String GOOGLE_MAP_KEY = "google_map";

    public static final String IMAGE_MAP_KEY = "image_map";


    /**
     * App's component and context must be ready before construction, because injection runs first
     * and every default colour is looked up through the application context.
     */
    public SharedPreferencesInteractor() {
        App.getAppComponent().inject(this);
        appPreferences = App.getAppContext().getSharedPreferences(APP_SHARED_PREFERENCES, Context.MODE_PRIVATE);

        f preferences = f.a(appPreferences);

        // The cast to String picks the String-typed overload, since a bare null would match
        // several overloads.
        usernamePreference = (e_2<String>) preferences.a(USERNAME_KEY, (String) null);
        unfollowTrackPreference = (e_2<Boolean>) preferences.a(UNFOLLOW_TRACK_DIALOG, true);
        // Default is 15 minutes in milliseconds, 15 * 60 * 1000 = 900000, so values set later
        // should use the same unit.
        notificationIntervalPreference = (e_2<Long>) preferences.a(NOTIFICATION_INTERVAL, TimeUnit.MINUTES.toMillis(15));
        // Zero is what callers see until a download time has been set.
        lastDownloadPreference = (e_2<Long>) preferences.a(LAST_DOWNLOAD, 0L);
        eventIdPreference = (e_2<String>) preferences.a(EVENT_ID, (String) null);
        eventTypePreference = (e_2<Integer>) preferences.a(EVENT_TYPE, 1);
        iconUrlPreference = (e_2<String>) preferences.a(ICON_URL, (String) null);
        // Default colours are read from resources once, here, so a change to the resource colours
        // only shows in a new instance.
        colorPrimary1Preference = (e_2<Integer>) preferences.a(COLOR_PRIMARY_1, ContextCompat.getColor(App.getAppContext(), R.color.main_colour_1));
        colorPrimary2Preference = (e_2<Integer>) preferences.a(COLOR_PRIMARY_2, ContextCompat.getColor(App.getAppContext(), R.color.main_colour_2));
        colorSecondaryPreference = (e_2<Integer>) preferences.a(COLOR_SECONDARY, ContextCompat.getColor(App.getAppContext(), R.color.second_colour_2));
        colorBackgroundPreference = (e_2<Integer>) preferences.a(COLOR_BACKGROUND, ContextCompat.getColor(App.getAppContext(), R.color.bg_colour));
        colorText1Preference = (e_2<Integer>) preferences.a(COLOR_TEXT_1, ContextCompat.getColor(App.getAppContext(), R.color.text_colour_1));
        colorText2Preference = (e_2<Integer>) preferences.a(COLOR_TEXT_2, ContextCompat.getColor(App.getAppContext(), R.color.text_colour_2));
        colorContrastPreference = (e_2<Integer>) preferences.a(COLOR_CONTRAST, ContextCompat.getColor(App.getAppContext(), R.color.contrast_colour));
        colorHamburgerPreference = (e_2<Integer>) preferences.a(COLOR_HAMBURGER, ContextCompat.getColor(App.getAppContext(), R.color.hidden_toolbar_hamburger_color));
        colorTimelineBgPrerence = (e_2<Integer>) preferences.a(COLOR_TIMELINE_BG, ContextCompat.getColor(App.getAppContext(), R.color.timeline_background));
        colorTimelineBgFavouredPrerence = (e_2<Integer>) preferences.a(COLOR_TIMELINE_BG_FAVOURED, ContextCompat.getColor(App.getAppContext(), R.color.timeline_background_favoured));
        colorToolbarPrerence = (e_2<Integer>) preferences.a(COLOR_TOOLBAR, ContextCompat.getColor(App.getAppContext(), R.color.toolbar_color));
        imageLogoPreference = (e_2<String>) preferences.a(IMAGE_LOGO, (String) null);
        imageBackgroundLogoPreference = (e_2<String>) preferences.a(IMAGE_BACKGROUND_LOGO, (String) null);
        imageLogoOverlayPreference = (e_2<String>) preferences.a(IMAGE_OVERLAY_LOGO, (String) null);
        imageTimelinePreference = (e_2<String>) preferences.a(IMAGE_TIMELINE, (String) null);
        dbNamePreference = (e_2<String>) preferences.a(DB_NAME,"database_a4e");
        // The default is an empty set, so getTrending starts out with no ids rather than null.
        trendingIds = (e_2<Set<String>>) preferences.a(TRENDING,new HashSet<String>());
        userIdPreference = (e_2<String>) preferences.a(USER_ID, (String) null);
        accessTokenPreference = (e_2<String>) preferences.a(ACCESS_TOKEN_KEY, (String) null);
        firebaseTokenPreference = preferences.a(FIREBASE_TOKEN_KEY, (String) null);
        googleMapPreference = (e_2<Boolean>)preferences.a(GOOGLE_MAP_KEY, true);
        imageMapPreference = (e_2<Boolean>)preferences.a(IMAGE_MAP_KEY, true);
    }

    /**
     * Only seven colours are written from a ColorSet; hamburger, timeline, timeline-favoured and
     * toolbar keep whatever they held before.
     */
    @Override
    public void setColors(ColorSet colors){
        colorPrimary1Preference.a(colors.getPrimaryColor1());
        colorPrimary2Preference.a(colors.getPrimaryColor2());
        colorSecondaryPreference.a(colors.getSecondColor());
        colorBackgroundPreference.a(colors.getBackgroundColor());
        colorText1Preference.a(colors.getTextColor1());
        colorText2Preference.a(colors.getTextColor2());
        colorContrastPreference.a(colors.getContrastColor());
    }

    /**
     * Covers the seven keys setColors writes plus the hamburger key; the timeline,
     * timeline-favoured and toolbar keys are not touched.
     */
    @Override
    public void deleteColors(){
        colorPrimary1Preference.b();
        colorPrimary2Preference.b();
        colorSecondaryPreference.b();
        colorBackgroundPreference.b();
        colorText1Preference.b();
        colorText2Preference.b();
        colorContrastPreference.b();
        colorHamburgerPreference.b();
    }

    @Override
    public void setImages(String logo, String backgroundLogo, String overlayLogo, String timelineImage) {
        imageLogoPreference.a(logo);
        imageBackgroundLogoPreference.a(backgroundLogo);
        imageLogoOverlayPreference.a(overlayLogo);
        imageTimelinePreference.a(timelineImage);
    }

    @Override
    public String getLogoImage() {
        return imageLogoPreference.a();
    }

    @Override
    public String getLogoBackgroundImage() {
        return imageBackgroundLogoPreference.a();
    }

    @Override
    public String getLogoOverlayImage() {
        return imageLogoOverlayPreference.a();
    }

    @Override
    public String getTimelineImage() {
        return imageTimelinePreference.a();
    }

    /**
     * Every colour field comes back filled, from a stored value or from its resource default,
     * including the four that setColors never writes.
     */
    @Override
    public ColorSet getColors() {
        ColorSet colors = new ColorSet();
        colors.setPrimaryColor1(colorPrimary1Preference.a());
        colors.setPrimaryColor2(colorPrimary2Preference.a());
        colors.setSecondColor(colorSecondaryPreference.a());
        colors.setBackgroundColor(colorBackgroundPreference.a());
        colors.setTextColor1(colorText1Preference.a());
        colors.setTextColor2(colorText2Preference.a());
        colors.setContrastColor(colorContrastPreference.a());
        colors.setSecondHamburgerColor(colorHamburgerPreference.a());
        colors.setTimelineBg(colorTimelineBgPrerence.a());
        colors.setTimelineBgFavoured(colorTimelineBgFavouredPrerence.a());
        colors.setToolbarColor(colorToolbarPrerence.a());

        return colors;
    }

    @Override
    public void setDbName(String dbName) {
        dbNamePreference.a(dbName);
    }

    @Override
    public String getDbName() {
        return dbNamePreference.a();
    }

    @Override
    public void setUsername(String username) {
        usernamePreference.a(username);
    }

    @Override
    public String getUsername() {
        return usernamePreference.a();
    }

    @Override
    public void setUserId(String id) {
        userIdPreference.a(id);
    }

    @Override
    public String getUserId() {
        return userIdPreference.a();
    }

    /**
     * This class only ever passes false here, so once disabled the dialog flag has no path back to
     * true through this class.
     */
    @Override
    public void setDisableUnfollowTrackDialog() {
        unfollowTrackPreference.a(false);
    }

    /**
     * The default is true, so the dialog counts as enabled on a fresh install.
     */
    @Override
    public boolean getEnabledUnfollowTrackDialog() {
        return unfollowTrackPreference.a();
    }

    @Override
    public void setNotificationInterval(long interval) {
        notificationIntervalPreference.a(interval);
    }

    /**
     * Reads the same key that setNotificationInterval writes.
     */
    @Override
    public long getNotificationLimit() {
        return notificationIntervalPreference.a();
    }

    @Override
    public long getLastProgramDownloadTime() {
        return lastDownloadPreference.a();
    }

    @Override
    public void setLastProgramDownloadTime(long time) {
        lastDownloadPreference.a(time);
    }

    @Override
    public void setIconUrl(String url) {
        iconUrlPreference.a(url);
    }

    @Override
    public String getIconUrl() {
        return iconUrlPreference.a();
    }

    @Override
    public void setEventId(String eventId) {
        eventIdPreference.a(eventId);
    }

    @Override
    public String getEventId() {
        return eventIdPreference.a();
    }

    @Override
    public int getEventType() {
        return eventTypePreference.a();
    }

    @Override
    public void setEventType(int eventType) {
        eventTypePreference.a(eventType);
    }

    @Override
    public Set<String> getTrending() {
        return trendingIds.a();
    }

    @Override
    public void setTrendingIds(Set<String> ids) {
        trendingIds.a(ids);
    }


    @Override
    public String getToken() {
        return accessTokenPreference.a();
    }


    /**
     * The prefix is added on write, so getToken returns a ready header value. For example,
     * setToken("abc") makes getToken return "Bearer abc". Passing an already prefixed token would
     * double the prefix, and a null token turns into the text "Bearer null" through string
     * concatenation.
     */
    @Override
    public void setToken(String token) {
        accessTokenPreference.a("Bearer "+token);
    }


    @Override
    public String getFirebaseToken() {
        return firebaseTokenPreference.a();
    }


    @Override
    public void  setFirebaseToken(String firebaseToken) {
        firebaseTokenPreference.a(firebaseToken);
    }


    /**
     * Login state depends only on the user id being non-null, not on the access token. Its default
     * is null, so a fresh install reports false.
     */
    @Override
    public boolean isLogged(){
        // Setting the user id to null through setUserId makes this return false again.
        return userIdPreference.a() != null;
    }

    @Override
    public boolean hasImageMap() {
        return imageMapPreference.a();
    }

    @Override
    public boolean hasGoogleMap() {
        return googleMapPreference.a();
    }

    @Override
    public void setGoogleMap(Boolean googleMap) {
        googleMapPreference.a(googleMap);
    }

    @Override
    public void setImageMap(Boolean imageMap) {
        imageMapPreference.a(imageMap);
    }

    @Override
    public void setColors(Colors colors){
    }
}
