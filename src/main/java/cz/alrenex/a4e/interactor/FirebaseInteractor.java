package cz.alrenex.a4e.interactor;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.google.firebase.database.b_2;
import com.google.firebase.database.d_2;
import com.google.firebase.database.f;
import com.google.firebase.database.j;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.domain.model.Conversation;
import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.b.a_2;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.c.a.r;
import rx.c.a.x;
import rx.e_2;

/**
 * Interactor for the interactions with firebase database
 */
public class FirebaseInteractor implements IFirebaseInteractor {

    public static final String TAG = "cz.alrenex.a4e.interactor.FirebaseInteractor";

    private d_2 ref;
    private f firebaseDB;
    a_2 rxFirebase;

    @Inject
    ISharedPreferencesInteractor spInteractor;

    public FirebaseInteractor() {
        App.getAppComponent().inject(this);
        rxFirebase = new a_2();
        firebaseDB = f.a();
        ref = firebaseDB.a(String.format("event/%s/", App.getEventManager().getEventId()));
    }

    @Override
    public void updateFirebaseReference() {
        ref = firebaseDB.a(String.format("event/%s/", App.getEventManager().getEventId()));
    }

    public <T> e_2<T> listenForDataChange(@NonNull j query, @NonNull rx.b.f<b_2, e_2<T>> func) {
        return rxFirebase.a(query, func);
    }

    public <T> e_2<T> listenForChildAdded(@NonNull j query, @NonNull rx.b.f<b_2, e_2<T>> func) {
        return rxFirebase.b(query, func);
    }

    @Override
    public e_2<List<ChatMessage>> listenForChatMessages(String chatId) {
        return listenForDataChange(ref.a("chat/" + chatId),
                dataSnapshot -> e_2.a(dataSnapshot.d())
                .h(snapshot -> snapshot.a(ChatMessage.class))
                .j());
    }

    @Override
    public e_2<List<ChatMessage>> listenForChatReplies(String chatId, ChatMessage chatMessage) {
        return listenForDataChange(ref.a("chat/" + chatId),
                dataSnapshot -> e_2.a(dataSnapshot.d())
                        .h(snapshot -> snapshot.a(ChatMessage.class))
                        .e(message -> ((ChatMessage) message).getParent() != null
                        && ((ChatMessage) message).getParent().equals(chatMessage))
                        .j());
    }

    @Override
    public e_2<HashMap<String, HashMap<String, Integer>>> listenForGlobalQuestionnaires() {
        HashMap<String, HashMap<String, Integer>> questionnaires = new HashMap<>();
        return listenForDataChange(ref.a(String.format("questionaire/",  App.getEventManager().getEventId())),
                dataSnapshot -> e_2.a(dataSnapshot.d())
                        .h(htmlQuestionnaire -> {
                            String questionnaireId = htmlQuestionnaire.c().substring(13);
                            HashMap<String, Integer> words = questionnaires.get(questionnaireId);
                            if (words == null) {
                                words = new HashMap<>();
                            }
                            for (b_2 word : htmlQuestionnaire.d()) {
                                words.put(word.c(), Integer.parseInt(word.a().toString()));
                            }
                            questionnaires.put(questionnaireId, words);
                            return null;
                        })
                        .j().h(item -> questionnaires));
    }

    @Override
    public e_2<HashMap<String, HashMap<String, Integer>>> listenForPerformerQuestionnaires(String sessionId, int sessionKind) {
        HashMap<String, HashMap<String, Integer>> questionnaires = new HashMap<>();
        // kind 1 is a performer, anything else a session
        String refString = sessionKind == 1
                ? String.format("performer-%s/", sessionId)
                : String.format("session-%s/", sessionId);
        return listenForDataChange(ref.a(refString),
                dataSnapshot -> e_2.a(dataSnapshot.d())
                        .h(htmlQuestionnaire -> {
                            String questionnaireId = htmlQuestionnaire.c().substring(13);
                            HashMap<String, Integer> words = questionnaires.get(questionnaireId);
                            if (words == null) {
                                words = new HashMap<>();
                            }
                            for (b_2 word : htmlQuestionnaire.d()) {
                                words.put(word.c(), Integer.parseInt(word.a().toString()));
                            }
                            questionnaires.put(questionnaireId, words);
                            return null;
                        })
                        .j().h(item -> questionnaires));
    }

    @Override
    public e_2<List<Pair<Conversation, String>>> listenForListMessages(String authUid) {
        return listenForDataChange(ref.a(String.format("messages/users/%s", authUid)),
                dataSnapshot -> e_2.a(dataSnapshot.d())
                        .h(snapshot -> new Pair<>(snapshot.a(Conversation.class), snapshot.c()))
                        .j());
    }

    @Override
    public e_2<Message> listenForLastMessage(String conversationId) {
        return listenForDataChange(ref.a(String.format("messages/last_messages/%s", conversationId)),
                dataSnapshot -> e_2.b(dataSnapshot)
                        .f()
                        .h(message -> message.a(Message.class)));
    }

    @Override
    public e_2<List<Message>> listenForMessagesByConversationId(String conversationId) {
        return listenForDataChange(ref.a(String.format("messages/conversations/%s", conversationId)),
                dataSnapshot -> e_2.a(dataSnapshot.d())
                        .h(snapshot -> snapshot.a(Message.class))
                        .j());
    }

    @Override
    public e_2<String> listenForConversationIdbyUserIds(String firstId, String secondId) {
        return listenForDataChange(ref.a(String.format("messages/users/%s", firstId)),
                dataSnapshot -> e_2.a(dataSnapshot.d())
                        .e(snapshot -> snapshot.a(Conversation.class).to.equals(secondId))
                        .f()
                        .f(snapshot -> e_2.b(snapshot.c())));
    }

    @Override
    public e_2<Boolean> checkIfConversationIdExist(String firstId, String secondId) {
        return listenForDataChange(ref.a(String.format("messages/users/%s", firstId)),
                dataSnapshot -> e_2.a(dataSnapshot.d())
                        .h(snapshot -> snapshot.a(Conversation.class))
                        // true when no conversation goes to the second user
                        .a(new x<Conversation>(conversation -> !conversation.to.equals(secondId)))
                        .h(allDifferent -> !allDifferent));
    }

    @Override
    public e_2<Integer> listenForUnreadMessages(String authUid) {
        return listenForDataChange(ref.a(String.format("messages/users/%s", authUid)),
                dataSnapshot -> {
                    e_2<b_2> unread = e_2.a(dataSnapshot.d())
                            .e(snapshot -> snapshot.a(Conversation.class).unread);
                    // counts the unread conversations
                    return e_2.b(new r<>(unread, 0, rx.c.e.d_2.e));
                });
    }
}
