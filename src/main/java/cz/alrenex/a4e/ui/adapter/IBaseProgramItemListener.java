package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.ProgramItem;

/**
 * Basic listener for all program item types (Program, Performer...)
 */

public interface IBaseProgramItemListener {
    /**
     * The argument is annotated non-null; callers must not pass null.
     */
    void onItemClicked(@NonNull final ProgramItem programItem);
}
