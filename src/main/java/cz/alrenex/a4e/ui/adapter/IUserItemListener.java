/*
 * Callback raised when a user row is clicked, with that user.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.User;

public interface IUserItemListener {
    void onItemClicked(@NonNull final User user);
}
