/*
 * Keeps the app's settings and session data in one private SharedPreferences file, exposing each
 * value through a typed rx-preferences Preference that the constructor builds once with its key
 * and default. Getters return the stored value or, while the key is absent, that default; most
 * setters write a single key, while the colour and image setters write several keys in one call.
 * Colours come in either as ints in a ColorSet or as hex strings in Colors, and both paths store
 * ints under the same keys that getColors reads back. The constructor calls App.getAppComponent()
 * and App.getAppContext() at once, so both must be ready before an instance is created.
 */
package cz.alrenex.a4e.interactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ColorSet;
import cz.alrenex.a4e.domain.model.Colors;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SharedPreferencesInteractor implements ISharedPreferencesInteractor {

    /**
     * The raw store is used only in the constructor; after that, every read and write goes through
     * the Preference wrappers built on it.
     */
    private SharedPreferences appPreferences;

    /**
     * The file name comes from App's simple class name, so renaming App points to a different file
     * and values saved under the old name are no longer read.
     */
    public static final String APP_SHARED_PREFERENCES = App.class.getSimpleName();

    public static final String TAG = SharedPreferencesInteractor.class.getCanonicalName();

    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String FIREBASE_TOKEN_KEY = "firebase_token";
    public static final String USERNAME_KEY = "username";

    /**
     * Each wrapper is bound to one key and its default: get() returns the default while the key is
     * absent, and delete() returns the key to that state.
     */
    private final Preference<String> usernamePreference;
    private final Preference<Boolean> unfollowTrackPreference;
    private final Preference<Long> notificationIntervalPreference;
    private final Preference<Long> lastDownloadPreference;
    private final Preference<String> eventIdPreference;
    private final Preference<Integer> eventTypePreference;
    private final Preference<String> iconUrlPreference;
    private final Preference<Integer> colorPrimary1Preference;
    private final Preference<Integer> colorPrimary2Preference;
    private final Preference<Integer> colorSecondaryPreference;
    private final Preference<Integer> colorBackgroundPreference;
    private final Preference<Integer> colorText1Preference;
    private final Preference<Integer> colorText2Preference;
    private final Preference<Integer> colorContrastPreference;
    private final Preference<Integer> colorHamburgerPreference;
    private final Preference<Integer> colorTimelineBgPrerence;
    private final Preference<Integer> colorTimelineBgFavouredPrerence;
    private final Preference<Integer> colorToolbarPrerence;
    private final Preference<String> imageLogoPreference;
    private final Preference<String> imageBackgroundLogoPreference;
    private final Preference<String> imageLogoOverlayPreference;
    private final Preference<String> imageTimelinePreference;
    private final Preference<String> dbNamePreference;
    private final Preference<Set<String>> trendingIds;
    private final Preference<String> userIdPreference;
    private final Preference<String> accessTokenPreference;
    private final Preference<String> firebaseTokenPreference;
    private final Preference<Boolean> googleMapPreference;
    private final Preference<Boolean> imageMapPreference;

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


    public SharedPreferencesInteractor() {
        // Injection runs before the preference file is opened and before any default is resolved.
        App.getAppComponent().inject(this);
        // MODE_PRIVATE limits access to the file to this app.
        appPreferences = App.getAppContext().getSharedPreferences(APP_SHARED_PREFERENCES, Context.MODE_PRIVATE);

        RxSharedPreferences preferences = RxSharedPreferences.create(appPreferences);

        usernamePreference = (Preference<String>) preferences.getString(USERNAME_KEY, (String) null);
        unfollowTrackPreference = (Preference<Boolean>) preferences.getBoolean(UNFOLLOW_TRACK_DIALOG, true);
        // The default interval is in milliseconds: TimeUnit.MINUTES.toMillis(15) = 900000, which
        // is what getNotificationLimit returns until setNotificationInterval is called.
        notificationIntervalPreference = (Preference<Long>) preferences.getLong(NOTIFICATION_INTERVAL, TimeUnit.MINUTES.toMillis(15));
        // A value of 0 means no program download time has been recorded yet.
        lastDownloadPreference = (Preference<Long>) preferences.getLong(LAST_DOWNLOAD, 0L);
        eventIdPreference = (Preference<String>) preferences.getString(EVENT_ID, (String) null);
        eventTypePreference = (Preference<Integer>) preferences.getInteger(EVENT_TYPE, 1);
        iconUrlPreference = (Preference<String>) preferences.getString(ICON_URL, (String) null);
        // Colour defaults are resolved from resources once, here, so getColors falls back to these
        // ints whenever a colour key is absent, including right after deleteColors.
        colorPrimary1Preference = (Preference<Integer>) preferences.getInteger(COLOR_PRIMARY_1, ContextCompat.getColor(App.getAppContext(), R.color.main_colour_1));
        colorPrimary2Preference = (Preference<Integer>) preferences.getInteger(COLOR_PRIMARY_2, ContextCompat.getColor(App.getAppContext(), R.color.main_colour_2));
        colorSecondaryPreference = (Preference<Integer>) preferences.getInteger(COLOR_SECONDARY, ContextCompat.getColor(App.getAppContext(), R.color.second_colour_2));
        colorBackgroundPreference = (Preference<Integer>) preferences.getInteger(COLOR_BACKGROUND, ContextCompat.getColor(App.getAppContext(), R.color.bg_colour));
        colorText1Preference = (Preference<Integer>) preferences.getInteger(COLOR_TEXT_1, ContextCompat.getColor(App.getAppContext(), R.color.text_colour_1));
        colorText2Preference = (Preference<Integer>) preferences.getInteger(COLOR_TEXT_2, ContextCompat.getColor(App.getAppContext(), R.color.text_colour_2));
        colorContrastPreference = (Preference<Integer>) preferences.getInteger(COLOR_CONTRAST, ContextCompat.getColor(App.getAppContext(), R.color.contrast_colour));
        colorHamburgerPreference = (Preference<Integer>) preferences.getInteger(COLOR_HAMBURGER, ContextCompat.getColor(App.getAppContext(), R.color.hidden_toolbar_hamburger_color));
        colorTimelineBgPrerence = (Preference<Integer>) preferences.getInteger(COLOR_TIMELINE_BG, ContextCompat.getColor(App.getAppContext(), R.color.timeline_background));
        colorTimelineBgFavouredPrerence = (Preference<Integer>) preferences.getInteger(COLOR_TIMELINE_BG_FAVOURED, ContextCompat.getColor(App.getAppContext(), R.color.timeline_background_favoured));
        colorToolbarPrerence = (Preference<Integer>) preferences.getInteger(COLOR_TOOLBAR, ContextCompat.getColor(App.getAppContext(), R.color.toolbar_color));
        imageLogoPreference = (Preference<String>) preferences.getString(IMAGE_LOGO, (String) null);
        imageBackgroundLogoPreference = (Preference<String>) preferences.getString(IMAGE_BACKGROUND_LOGO, (String) null);
        imageLogoOverlayPreference = (Preference<String>) preferences.getString(IMAGE_OVERLAY_LOGO, (String) null);
        imageTimelinePreference = (Preference<String>) preferences.getString(IMAGE_TIMELINE, (String) null);
        // Until setDbName is called, getDbName returns "database_a4e".
        dbNamePreference = (Preference<String>) preferences.getString(DB_NAME,"database_a4e");
        // An empty set is the default, so getTrending never returns null before setTrendingIds has
        // been called.
        trendingIds = (Preference<Set<String>>) preferences.getStringSet(TRENDING,new HashSet<String>());
        userIdPreference = (Preference<String>) preferences.getString(USER_ID, (String) null);
        accessTokenPreference = (Preference<String>) preferences.getString(ACCESS_TOKEN_KEY, (String) null);
        firebaseTokenPreference = preferences.getString(FIREBASE_TOKEN_KEY, (String) null);
        // Both map flags default to true, so hasGoogleMap and hasImageMap are true until a setter
        // stores false.
        googleMapPreference = (Preference<Boolean>)preferences.getBoolean(GOOGLE_MAP_KEY, true);
        imageMapPreference = (Preference<Boolean>)preferences.getBoolean(IMAGE_MAP_KEY, true);
    }

    @Override
    public void setColors(ColorSet colors){
        colorPrimary1Preference.set(colors.getPrimaryColor1());
        colorPrimary2Preference.set(colors.getPrimaryColor2());
        colorSecondaryPreference.set(colors.getSecondColor());
        colorBackgroundPreference.set(colors.getBackgroundColor());
        colorText1Preference.set(colors.getTextColor1());
        colorText2Preference.set(colors.getTextColor2());
        colorContrastPreference.set(colors.getContrastColor());
    }

    @Override
    public void deleteColors(){
        colorPrimary1Preference.delete();
        colorPrimary2Preference.delete();
        colorSecondaryPreference.delete();
        colorBackgroundPreference.delete();
        colorText1Preference.delete();
        colorText2Preference.delete();
        colorContrastPreference.delete();
        colorHamburgerPreference.delete();
    }

    @Override
    public void setImages(String logo, String backgroundLogo, String overlayLogo, String timelineImage) {
        imageLogoPreference.set(logo);
        imageBackgroundLogoPreference.set(backgroundLogo);
        imageLogoOverlayPreference.set(overlayLogo);
        imageTimelinePreference.set(timelineImage);
    }

    @Override
    public String getLogoImage() {
        return imageLogoPreference.get();
    }

    @Override
    public String getLogoBackgroundImage() {
        return imageBackgroundLogoPreference.get();
    }

    @Override
    public String getLogoOverlayImage() {
        return imageLogoOverlayPreference.get();
    }

    @Override
    public String getTimelineImage() {
        return imageTimelinePreference.get();
    }

    @Override
    public ColorSet getColors() {
        ColorSet colors = new ColorSet();
        colors.setPrimaryColor1(colorPrimary1Preference.get());
        colors.setPrimaryColor2(colorPrimary2Preference.get());
        colors.setSecondColor(colorSecondaryPreference.get());
        colors.setBackgroundColor(colorBackgroundPreference.get());
        colors.setTextColor1(colorText1Preference.get());
        colors.setTextColor2(colorText2Preference.get());
        colors.setContrastColor(colorContrastPreference.get());
        colors.setSecondHamburgerColor(colorHamburgerPreference.get());
        colors.setTimelineBg(colorTimelineBgPrerence.get());
        colors.setTimelineBgFavoured(colorTimelineBgFavouredPrerence.get());
        colors.setToolbarColor(colorToolbarPrerence.get());

        return colors;
    }

    @Override
    public void setDbName(String dbName) {
        dbNamePreference.set(dbName);
    }

    @Override
    public String getDbName() {
        return dbNamePreference.get();
    }

    @Override
    public void setUsername(String username) {
        usernamePreference.set(username);
    }

    @Override
    public String getUsername() {
        return usernamePreference.get();
    }

    @Override
    public void setUserId(String id) {
        userIdPreference.set(id);
    }

    @Override
    public String getUserId() {
        return userIdPreference.get();
    }

    @Override
    public void setDisableUnfollowTrackDialog() {
        unfollowTrackPreference.set(false);
    }

    @Override
    public boolean getEnabledUnfollowTrackDialog() {
        return unfollowTrackPreference.get();
    }

    @Override
    public void setNotificationInterval(long interval) {
        notificationIntervalPreference.set(interval);
    }

    @Override
    public long getNotificationLimit() {
        return notificationIntervalPreference.get();
    }

    @Override
    public long getLastProgramDownloadTime() {
        return lastDownloadPreference.get();
    }

    @Override
    public void setLastProgramDownloadTime(long time) {
        lastDownloadPreference.set(time);
    }

    @Override
    public void setIconUrl(String url) {
        iconUrlPreference.set(url);
    }

    @Override
    public String getIconUrl() {
        return iconUrlPreference.get();
    }

    @Override
    public void setEventId(String eventId) {
        eventIdPreference.set(eventId);
    }

    @Override
    public String getEventId() {
        return eventIdPreference.get();
    }

    @Override
    public int getEventType() {
        return eventTypePreference.get();
    }

    @Override
    public void setEventType(int eventType) {
        eventTypePreference.set(eventType);
    }

    @Override
    public Set<String> getTrending() {
        return trendingIds.get();
    }

    @Override
    public void setTrendingIds(Set<String> ids) {
        trendingIds.set(ids);
    }


    @Override
    public String getToken() {
        return accessTokenPreference.get();
    }


    @Override
    public void setToken(String token) {
        accessTokenPreference.set("Bearer "+token);
    }


    @Override
    public String getFirebaseToken() {
        return firebaseTokenPreference.get();
    }


    @Override
    public void  setFirebaseToken(String firebaseToken) {
        firebaseTokenPreference.set(firebaseToken);
    }


    @Override
    public boolean isLogged(){
        return userIdPreference.get() != null;
    }

    @Override
    public boolean hasImageMap() {
        return imageMapPreference.get();
    }

    @Override
    public boolean hasGoogleMap() {
        return googleMapPreference.get();
    }

    @Override
    public void setGoogleMap(Boolean googleMap) {
        googleMapPreference.set(googleMap);
    }

    @Override
    public void setImageMap(Boolean imageMap) {
        imageMapPreference.set(imageMap);
    }

    /**
     * The event's colours are hex strings without '#'; each is stored as the int that
     * setColors(ColorSet) stores, the hamburger colour too.
     */
    @Override
    public void setColors(Colors colors){
        // Example: "FF0000" becomes "#FF0000" and parses to 0xFFFF0000 with full alpha; an
        // eight-digit string such as "80FF0000" carries its own alpha. Color.parseColor throws
        // IllegalArgumentException on an unknown colour, and because each line stores its value
        // separately, colours written before a failing line are kept.
        colorPrimary1Preference.set(Color.parseColor("#" + colors.getPrimaryColor1()));
        colorPrimary2Preference.set(Color.parseColor("#" + colors.getPrimaryColor2()));
        colorSecondaryPreference.set(Color.parseColor("#" + colors.getSecondColor()));
        colorBackgroundPreference.set(Color.parseColor("#" + colors.getBackgroundColor()));
        colorText1Preference.set(Color.parseColor("#" + colors.getTextColor1()));
        colorText2Preference.set(Color.parseColor("#" + colors.getTextColor2()));
        colorContrastPreference.set(Color.parseColor("#" + colors.getContrastColor()));
        colorHamburgerPreference.set(Color.parseColor("#" + colors.getHamburgerColor()));
    }
}
