package cz.alrenex.a4e.mvp.view.networking;

import android.util.Pair;

import com.c.b.c.g;

import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;

import rx.e_2;

public interface IMessagesDetailView extends IBaseView, IProgressView {
    e_2<Pair<g, String>> textChanges();
    /**
     * Takes the whole message list together with both participants of the conversation.
     */
    void setMessages(List<Message> messages, User sender, User recipient);
    void clearMessage();
    void resetMessages();
    void showNoConnection();
    void hideKeyboard();
}
