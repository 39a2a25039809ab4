/*
 * Declares typed getters and setters over persisted app settings: event type, login token and
 * user, colours, images, event and database identifiers, the Firebase token, trending IDs,
 * notification timing and map availability.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.ColorSet;
import cz.alrenex.a4e.domain.model.Colors;

import java.util.Set;

public interface ISharedPreferencesInteractor {

    int getEventType();
    void setEventType(int type);

    void setToken(String token);
    String getToken();
    /**
     * Offered beside setToken and getToken with no argument, so the logged-in state must be
     * derived from stored values.
     */
    boolean isLogged();

    void setUserId(String userId);
    String getUserId();

    String getUsername();
    void setUsername(String userId);

    /**
     * Both setter overloads write colours, one from Colors and one from ColorSet, but reads always
     * come back as a ColorSet.
     */
    void setColors(Colors colorSet);
    void setColors(ColorSet colorSet);
    ColorSet getColors();
    void deleteColors();

    String getIconUrl();
    void setIconUrl(String link);

    String getEventId();
    void setEventId(String eventId);

    String getDbName();
    void setDbName(String dbName);

    long getLastProgramDownloadTime();
    void setLastProgramDownloadTime(long currentTime);

    void setFirebaseToken(String firebaseToken);
    String getFirebaseToken();

    String getTimelineImage();
    String getLogoImage();
    String getLogoBackgroundImage();
    String getLogoOverlayImage();
    void setImages(String logoImage, String logoBackgroundImage, String logoOverlayImage,
            String timelineImage);

    /**
     * The dialog flag has only a disabling setter with no argument, so through this interface it
     * can be switched off but never back on.
     */
    boolean getEnabledUnfollowTrackDialog();
    void setDisableUnfollowTrackDialog();

    void setTrendingIds(Set<String> ids);
    Set<String> getTrending();

    void setNotificationInterval(long interval);
    long getNotificationLimit();

    boolean hasImageMap();
    /**
     * The map setters take a boxed Boolean, while the matching getters return a primitive boolean.
     */
    void setImageMap(Boolean hasImageMap);

    boolean hasGoogleMap();
    void setGoogleMap(Boolean hasGoogleMap);

}
