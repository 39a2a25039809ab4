/*
 * Declares realtime listeners for questionnaire results, chat messages and replies, one-to-one
 * conversations, unread counts and the last message. Each one is exposed as an RxJava Observable.
 * Pair here is the support-library class, not the android.util.Pair used by the database
 * interface.
 */
package cz.alrenex.a4e.interactor;

import android.support.v4.util.Pair;

import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.domain.model.Conversation;
import cz.alrenex.a4e.domain.model.Message;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface IFirebaseInteractor {

    /**
     * Results come as a map of maps keyed by String, with Integer values at the leaves. The int
     * type is passed alongside the database path.
     */
    Observable<HashMap<String, HashMap<String, Integer>>> listenForPerformerQuestionnaires(
            String databasePath, int type);

    Observable<HashMap<String, HashMap<String, Integer>>> listenForGlobalQuestionnaires();

    Observable<List<ChatMessage>> listenForChatMessages(String databasePath);

    Observable<List<ChatMessage>> listenForChatReplies(String conversationId, ChatMessage msg);

    Observable<List<Message>> listenForMessagesByConversationId(String conversationId);

    Observable<String> listenForConversationIdbyUserIds(String firstUser, String secondUser);

    /**
     * Emits only whether a conversation between the two users exists, while the method above emits
     * its ID.
     */
    Observable<Boolean> checkIfConversationIdExist(String firstUser, String secondUser);

    Observable<List<Pair<Conversation, String>>> listenForListMessages(String userId);

    Observable<Integer> listenForUnreadMessages(String userId);

    Observable<Message> listenForLastMessage(String conversationId);

    /**
     * Void and takes no arguments, so any reference it refreshes is internal to the
     * implementation.
     */
    void updateFirebaseReference();

}
