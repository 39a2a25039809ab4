/*
 * Extends the shared chat contract with access to arguments, a username prompt, input clearing,
 * and a stream that pairs each editor action with its text.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.util.Pair;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.Observable;

public interface IChatGlobalView extends IChatView {
    Bundle getArguments();
    void showPickUsernameDialog();
    void clearMessage();

    Observable<Pair<TextViewEditorActionEvent, String>> textChanges();
}
