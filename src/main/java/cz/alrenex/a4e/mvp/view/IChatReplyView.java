package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.util.Pair;

import com.c.b.c.g;

import cz.alrenex.a4e.domain.model.ChatMessage;

import rx.e_2;

/**
 * Reply chat contract; showOriginalMessage displays the message being answered.
 */
public interface IChatReplyView extends IChatView {
    Bundle getArguments();
    void showPickUsernameDialog();

    void showOriginalMessage(ChatMessage chatMessage);
    void clearMessage();

    e_2<Pair<g, String>> textChanges();


    /**
     * Callback that receives the message the user chose to reply to.
     */
    public static interface OnReplyClickedListener {
        void onClick(ChatMessage message);
    }
}
