/*
 * Conversation view contract. The view exposes editor actions, each paired with the current text,
 * as an Rx stream. It receives the message list together with both participating users. It can
 * also clear the input, reset messages, report a missing connection and hide the keyboard.
 */
package cz.alrenex.a4e.mvp.view.networking;

import android.util.Pair;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;

import rx.Observable;

public interface IMessagesDetailView extends IBaseView, IProgressView {
    Observable<Pair<TextViewEditorActionEvent, String>> textChanges();
    void setMessages(List<Message> messages, User sender, User recipient);
    void clearMessage();
    void resetMessages();
    void showNoConnection();
    void hideKeyboard();
}
