/*
 * Callback raised when a message list row is clicked, with that row's item.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.MessageListItem;

public interface IMessageItemListener {
    void onItemClicked(@NonNull final MessageListItem itemMessage);
}
