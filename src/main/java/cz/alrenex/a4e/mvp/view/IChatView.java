/*
 * Shared chat contract: set or reset the message list, signal that there is no connection, hide
 * the keyboard and toggle progress.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.ChatMessage;

import java.util.List;

public interface IChatView {
    void setMessages(List<ChatMessage> messages);
    void resetMessages();
    void showNoConnection();
    void hideKeyboard();
    void showChatProgress(boolean enabled);
}
