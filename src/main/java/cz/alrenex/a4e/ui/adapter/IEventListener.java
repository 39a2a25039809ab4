/*
 * Callback raised when an event row is clicked, with that event.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.Event;

public interface IEventListener {
    void onItemClicked(@NonNull final Event event);
}
