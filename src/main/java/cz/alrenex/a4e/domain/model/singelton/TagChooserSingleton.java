/*
 * Keeps one process-wide map from a session id to the set of tags chosen for that session, reached
 * through a single lazily created instance. Callers add, remove, replace, read or clear the tags
 * of one session at a time. The map lives as long as the class stays loaded.
 */
package cz.alrenex.a4e.domain.model.singelton;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tag chooser singleton, holds the state of chosen tags per session across screens
 */

public class TagChooserSingleton {
    public static final String TAG = "cz.alrenex.a4e.domain.model.singelton.TagChooserSingleton";

    private static TagChooserSingleton instance;

    private final Map<String, Set<String>> stringsMap = new HashMap<>();

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static TagChooserSingleton getInstance() {
        if (instance == null) {
            instance = new TagChooserSingleton();
        }

        return instance;
    }

    private TagChooserSingleton() {
    }

    public void addTag(@NonNull String sessionId, @NonNull String tag) {
        // The first add for a session creates its set, so an unknown session simply starts holding
        // this tag; adding a duplicate tag leaves the set unchanged.
        Set<String> tags = stringsMap.get(sessionId);
        if (tags == null) {
            tags = new HashSet<>();
            stringsMap.put(sessionId, tags);
        }
        tags.add(tag);
    }

    public void removeTag(@NonNull String sessionId, @NonNull String tag) {
        Set<String> tags = stringsMap.get(sessionId);
        // For an unknown session there is nothing to remove, and no empty set is created.
        if (tags == null) {
            return;
        }
        tags.remove(tag);
        stringsMap.put(sessionId, tags);
    }

    public void setTags(@NonNull String sessionId, @NonNull List<String> tags) {
        // Copies the list into a new set, which drops duplicates and replaces any earlier tags of
        // the session; later edits to the list are not seen here.
        stringsMap.put(sessionId, new HashSet<>(tags));
    }

    /**
     * Hands back the stored set itself, so edits to it change the session's state; returns null
     * when the session has no entry.
     */
    @Nullable
    public Set<String> getTags(@NonNull String sessionId) {
        return stringsMap.get(sessionId);
    }

    public boolean contains(String sessionId, String tag) {
        // A session with no entry counts as holding no tags.
        if (stringsMap.get(sessionId) != null) {
            return stringsMap.get(sessionId).contains(tag);
        } else {
            return false;
        }
    }

    public void removeAll(String sessionId) {
        stringsMap.remove(sessionId);
    }
}
