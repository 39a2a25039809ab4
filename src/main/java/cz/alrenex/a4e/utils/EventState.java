/*
 * Holds per-session event state: some getters forward to the injected shared-preferences
 * interactor, while the opened conversation and the last timeline position live only in this
 * object's fields. The event id and type are fixed constants, not read from preferences.
 */
package cz.alrenex.a4e.utils;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.ColorSet;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class EventState {
    public static final String TAG = EventState.class.getCanonicalName();

    @Inject
    ISharedPreferencesInteractor spInteractor;
    String openedConversationWith;
    DateTime lastTimelinePosition;

    public EventState() {
        // Injection must happen here, before any forwarding getter runs, or spInteractor is still
        // null.
        App.getAppComponent().inject(this);
    }

    /**
     * The event id that is read is discarded, and the result is false in every case.
     */
    public boolean goToNavigation() {
        spInteractor.getEventId();
        return false;
    }

    public Set<String> getTrendingIds() {
        return spInteractor.getTrending();
    }

    public boolean isLogged() {
        return spInteractor.isLogged();
    }

    public String getDbName() {
        return spInteractor.getDbName();
    }

    public ColorSet getColors(){
        return spInteractor.getColors();
    }

    public void setOpenedConversation(String openedConversation) {
        openedConversationWith = openedConversation;
    }

    /**
     * Null means no conversation is open, the same value getOpenedConversation gives before any
     * set.
     */
    public void closeConversation() {
        openedConversationWith = null;
    }

    public String getOpenedConversation() {
        return openedConversationWith;
    }

    public DateTime getLastTimelinePosition() {
        return lastTimelinePosition;
    }

    public void setLastTimelinePosition(DateTime lastTimelinePosition) {
        this.lastTimelinePosition = lastTimelinePosition;
    }

    public String getEventId() {
        return "5c546b04908b9400112cc2b8";
    }

    public int getEventType() {
        return 2;
    }
}
