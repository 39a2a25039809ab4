/*
 * Message list view contract. The view receives the list items to display and opens a conversation
 * from the sender's id, name and icon.
 */
package cz.alrenex.a4e.mvp.view.networking;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.MessageListItem;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;

public interface IMessagesView extends IBaseView, IProgressView {
    void setDataToView(@NonNull List<MessageListItem> messageListItems);
    void showConversation(final String sender_id, final String sender_name, final String sender_icon);
}
