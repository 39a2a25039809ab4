/*
 * Chat contract for replying to one message: it shows the original message next to the shared chat
 * list, clears input, prompts for a username, and streams each editor action paired with its text.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.util.Pair;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import cz.alrenex.a4e.domain.model.ChatMessage;

import rx.Observable;

public interface IChatReplyView extends IChatView {
    Bundle getArguments();
    void showPickUsernameDialog();

    void showOriginalMessage(ChatMessage chatMessage);
    void clearMessage();

    Observable<Pair<TextViewEditorActionEvent, String>> textChanges();


    /**
     * Callback that takes the chat message whose reply action was triggered.
     */
    public static interface OnReplyClickedListener {
        void onClick(ChatMessage message);
    }
}
