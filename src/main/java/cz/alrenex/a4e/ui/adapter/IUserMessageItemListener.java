/*
 * Callback raised when a single message is clicked, with that message.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.Message;

public interface IUserMessageItemListener {
    void onItemClicked(@NonNull final Message itemMessage);
}
