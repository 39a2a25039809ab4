/*
 * Common contract for analytics backends, plus shared name constants. Nested interfaces group the
 * strings callers pass in: screen names for reportScreen, event strings, labels and metric names
 * for reportNumber. Implementations that build their client in initialize need it called before
 * any other method.
 */
package cz.alrenex.a4e.service;

import android.app.Activity;
import android.content.Context;

public interface IAnalyticsService {
    /**
     * Screen names passed as the name argument of reportScreen. Changing a value splits that
     * screen's reports between the old and new names.
     */
    interface GAScreen {
        String DASHBOARD = "Dashboard";
        String NEWS = "News";
        String PROGRAM = "Program";
        String SESSIONS = "Sessions";
        String SESSIONS_DETAIL = "Sessions group";
        String SESSION_DETAIL = "Session detail";
        String PERFORMERS = "Performers";
        String PERFORMERS_DETAIL = "Performers group";
        String PERFORMER_DETAIL = "Performer detail";
        String TRACKS = "Tracks";
        String TRACK_DETAIL = "Track detail";
        String TIMELINE = "Timeline";
        String MESSAGES = "Messages";
        String PROFILE = "Profile";
        String NOTES = "Note";
        String CHAT = "Chat";
        String CHAT_REPLY = "Chat reply";
        String CHAT_IMG = "Attach image";
        String MESSAGE_DETAIL = "Conversation detail";
        String PARTNERS = "partners";
        String GALLERY = "Gallery";
        String MENU = "Menu";
        String INFO = "Info";
        String INFO_DETAIL = "Info detail";
        String SETTINGS = "Settings";
        String TWITTER = "Twitter";
        String QUESTIONNAIRES = "Questionnaires";
        String MAPPICTURE = "Map - picture";
        String MAPINTERACTIVE = "Map - interactive";
        String FAVORITES_PICKER = "Favorites picker";
        String PARTICIPANTS = "Users";
        String LOGIN = "login";
    }

    /**
     * Event strings. Callers decide whether each one is passed as the category or the action.
     */
    interface GAEvent {
        String TIMELINE_SWITCH_DAY = "Switch day";
        String FILTER_BY_TAGS = "Filter by tags";
        String PULL_TO_REFRESH = "Pull to refresh";
        String LOGIN = "Login";
        String WITHOUT_LOGIN = "Without login";
        String LIKE = "Like";
        String DISLIKE = "Dislike";
        String ALRENEX_LOGO = "Alrenex logo";
        String LIKE_ALL = "Like all";
        String DISLIKE_ALL = "Dislike all";
        String OPEN_LINK = "Open link";
        String PIN_SELECTED = "Pin selected";
        String PROFILE = "My profile";
        String TRACKS_HIDE = "Hide track";
        String TRACKS_UNHIDE = "Unhide track";
        String SAVE_NOTE = "Save note";
        String EDIT_NOTE = "Edit note";
        String CREATE_NOTE = "Add note";
        String SETTINGS_SET_NAME = "Set name";
        String SETTINGS_SET_NOTIF = "Set notification time";
        String SEND_MESSAGE = "Send message";
        String MESSAGE_SENT = "Message sent";
        String PROGRAM_DOWNLOAD_FAILED = "Program download failed";
        String PROGRAM_DOWNLOAD_TIME = "Program download time";
        String TRACK_DETAIL_NAVIGATE = "Navigate to track";
        String GOTO_TRACK = "Go to track";
        String SEARCH = "Search";
        String MOVE_TO_NOW = "Move to now";
    }

    /**
     * Values for the label argument of reportEvent.
     */
    interface GALabel {
        String BUTTON = "Button";
        String INLINE = "Inline";
        String NETWORKING = "Networking";
    }

    /**
     * Metric names for the metric argument of reportNumber.
     */
    interface GAMetric {
        String FAVOURITES = "Number of favorites";
    }

    /**
     * Sets up the backend from the context. The shown trackers need this before any report.
     */
    void initialize(Context ctx);
    /**
     * Records one event. Each implementation maps the three strings onto its own fields.
     */
    void reportEvent(String category, String action, String label);
    void reportScreen(Activity activity, String name);
    /**
     * Reports a numeric value under a metric name. An implementation may ignore it.
     */
    void reportNumber(String metric, float number);
    /**
     * Reports a timing value. An implementation may drop any argument, the label included, or
     * ignore the call.
     */
    void reportTime(String category, String name, String label, long value);
}
