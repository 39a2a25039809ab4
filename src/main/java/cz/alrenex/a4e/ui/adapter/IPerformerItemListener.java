/*
 * Two callbacks for a performer: a general click and a like click, each with the performer.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.Performer;

public interface IPerformerItemListener {
    void onItemClicked(@NonNull final Performer performer);
    void onLikeClicked(@NonNull final Performer performer);
}
