/*
 * Extends the base program item click with a like click, a group click, and a comment submission
 * carrying a type and message.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.ProgramItem;

public interface IProgramItemListener extends IBaseProgramItemListener {

    void onLikeClicked(@NonNull final ProgramItem programItem);

    void onItemClicked(@NonNull final Group group);

    void onAddCommentClicked(int type, String message);
}
