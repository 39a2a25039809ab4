/*
 * Callback raised when a group row is clicked, with that group.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.Group;

public interface IGroupItemListener {
    void onItemClicked(@NonNull final Group group);
}
