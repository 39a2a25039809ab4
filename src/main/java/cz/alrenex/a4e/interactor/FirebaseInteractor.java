package cz.alrenex.a4e.interactor;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.domain.model.Conversation;
import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.b.a_2;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Interactor for the interactions with firebase database
 */
public class FirebaseInteractor implements IFirebaseInteractor {

    public static final String TAG = "cz.alrenex.a4e.interactor.FirebaseInteractor";

    private DatabaseReference ref;
    private FirebaseDatabase firebaseDB;
    a_2 rxFirebase;

    @Inject
    ISharedPreferencesInteractor spInteractor;

    public FirebaseInteractor() {
        App.getAppComponent().inject(this);
        rxFirebase = new a_2();
        firebaseDB = FirebaseDatabase.getInstance();
        ref = firebaseDB.getReference(String.format("event/%s/", App.getEventManager().getEventId()));
    }

    @Override
    public void updateFirebaseReference() {
        ref = firebaseDB.getReference(String.format("event/%s/", App.getEventManager().getEventId()));
    }

    public <T> Observable<T> listenForDataChange(@NonNull Query query, @NonNull rx.functions.Func1<DataSnapshot, Observable<T>> func) {
        return rxFirebase.a(query, func);
    }

    public <T> Observable<T> listenForChildAdded(@NonNull Query query, @NonNull rx.functions.Func1<DataSnapshot, Observable<T>> func) {
        return rxFirebase.b(query, func);
    }

    @Override
    public Observable<List<ChatMessage>> listenForChatMessages(String chatId) {
        return listenForDataChange(ref.child("chat/" + chatId),
                dataSnapshot -> Observable.from(dataSnapshot.getChildren())
                .map(snapshot -> snapshot.getValue(ChatMessage.class))
                .toList());
    }

    @Override
    public Observable<List<ChatMessage>> listenForChatReplies(String chatId, ChatMessage chatMessage) {
        return listenForDataChange(ref.child("chat/" + chatId),
                dataSnapshot -> Observable.from(dataSnapshot.getChildren())
                        .map(snapshot -> snapshot.getValue(ChatMessage.class))
                        .filter(message -> ((ChatMessage) message).getParent() != null
                        && ((ChatMessage) message).getParent().equals(chatMessage))
                        .toList());
    }

    @Override
    public Observable<HashMap<String, HashMap<String, Integer>>> listenForGlobalQuestionnaires() {
        HashMap<String, HashMap<String, Integer>> questionnaires = new HashMap<>();
        return listenForDataChange(ref.child(String.format("questionaire/",  App.getEventManager().getEventId())),
                dataSnapshot -> {
                    questionnaires.clear();
                    return Observable.from(dataSnapshot.getChildren())
                        .map(htmlQuestionnaire -> {
                            String questionnaireId = htmlQuestionnaire.getKey().substring(13);
                            HashMap<String, Integer> words = questionnaires.get(questionnaireId);
                            if (words == null) {
                                words = new HashMap<>();
                            }
                            for (DataSnapshot word : htmlQuestionnaire.getChildren()) {
                                words.put(word.getKey(), Integer.parseInt(word.getValue().toString()));
                            }
                            questionnaires.put(questionnaireId, words);
                            return null;
                        })
                        .toList().map(item -> questionnaires);
                });
    }

    @Override
    public Observable<HashMap<String, HashMap<String, Integer>>> listenForPerformerQuestionnaires(String sessionId, int sessionKind) {
        HashMap<String, HashMap<String, Integer>> questionnaires = new HashMap<>();
        // kind 1 is a performer, anything else a session
        String refString = sessionKind == 1
                ? String.format("performer-%s/", sessionId)
                : String.format("session-%s/", sessionId);
        return listenForDataChange(ref.child(refString),
                dataSnapshot -> {
                    questionnaires.clear();
                    return Observable.from(dataSnapshot.getChildren())
                        .map(htmlQuestionnaire -> {
                            String questionnaireId = htmlQuestionnaire.getKey().substring(13);
                            HashMap<String, Integer> words = questionnaires.get(questionnaireId);
                            if (words == null) {
                                words = new HashMap<>();
                            }
                            for (DataSnapshot word : htmlQuestionnaire.getChildren()) {
                                words.put(word.getKey(), Integer.parseInt(word.getValue().toString()));
                            }
                            questionnaires.put(questionnaireId, words);
                            return null;
                        })
                        .toList().map(item -> questionnaires);
                });
    }

    @Override
    public Observable<List<Pair<Conversation, String>>> listenForListMessages(String authUid) {
        return listenForDataChange(ref.child(String.format("messages/users/%s", authUid)),
                dataSnapshot -> Observable.from(dataSnapshot.getChildren())
                        .map(snapshot -> new Pair<>(snapshot.getValue(Conversation.class), snapshot.getKey()))
                        .toList());
    }

    @Override
    public Observable<Message> listenForLastMessage(String conversationId) {
        return listenForDataChange(ref.child(String.format("messages/last_messages/%s", conversationId)),
                dataSnapshot -> Observable.just(dataSnapshot)
                        .first()
                        .map(message -> message.getValue(Message.class)));
    }

    @Override
    public Observable<List<Message>> listenForMessagesByConversationId(String conversationId) {
        return listenForDataChange(ref.child(String.format("messages/conversations/%s", conversationId)),
                dataSnapshot -> Observable.from(dataSnapshot.getChildren())
                        .map(snapshot -> snapshot.getValue(Message.class))
                        .toList());
    }

    @Override
    public Observable<String> listenForConversationIdbyUserIds(String firstId, String secondId) {
        return listenForDataChange(ref.child(String.format("messages/users/%s", firstId)),
                dataSnapshot -> Observable.from(dataSnapshot.getChildren())
                        .filter(snapshot -> snapshot.getValue(Conversation.class).to.equals(secondId))
                        .first()
                        .flatMap(snapshot -> Observable.just(snapshot.getKey())));
    }

    @Override
    public Observable<Boolean> checkIfConversationIdExist(String firstId, String secondId) {
        return listenForDataChange(ref.child(String.format("messages/users/%s", firstId)),
                dataSnapshot -> Observable.from(dataSnapshot.getChildren())
                        .map(snapshot -> snapshot.getValue(Conversation.class))
                        // true when no conversation goes to the second user
                        .all(conversation -> !conversation.to.equals(secondId))
                        .map(allDifferent -> !allDifferent));
    }

    @Override
    public Observable<Integer> listenForUnreadMessages(String authUid) {
        return listenForDataChange(ref.child(String.format("messages/users/%s", authUid)),
                dataSnapshot -> {
                    Observable<DataSnapshot> unread = Observable.from(dataSnapshot.getChildren())
                            .filter(snapshot -> snapshot.getValue(Conversation.class).unread);
                    // counts the unread conversations
                    return unread.count();
                });
    }
}
