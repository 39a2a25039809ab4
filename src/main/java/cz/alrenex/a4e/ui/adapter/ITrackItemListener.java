/*
 * Callbacks for a track: a click, and a visibility toggle with its minimized flag.
 */
package cz.alrenex.a4e.ui.adapter;

import cz.alrenex.a4e.domain.model.Track;

public interface ITrackItemListener {
    void onItemClick(Track track);

    void onVisibilityClick(Track track, boolean isMinimized);
}
