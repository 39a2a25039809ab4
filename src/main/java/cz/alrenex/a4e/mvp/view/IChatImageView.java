/*
 * Standalone contract that does not extend the shared chat one; it toggles the message input,
 * shows a message by resource id, prompts for a username, streams editor actions with text, and
 * closes.
 */
package cz.alrenex.a4e.mvp.view;

import android.util.Pair;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.Observable;

public interface IChatImageView {
    void setMessageInterfaceEnabled(boolean enabled);

    void showMessage(int resId);
    void showPickUsernameDialog();

    Observable<Pair<TextViewEditorActionEvent, String>> textChanges();

    void close();
}
