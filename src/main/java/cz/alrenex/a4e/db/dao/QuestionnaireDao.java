/*
 * Persists questionnaires in one SQLite table and reads them back as mapped lists. Writes go
 * through insertItem, either singly or from insertInBatch, which wraps a whole list in one
 * transaction and reports the outcome as a single Boolean. Rows are keyed by the text _id, so
 * writing an id again replaces the stored row. The two read methods split questionnaires by
 * whether foreign_id is set.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqlbrite.BriteDatabase;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.domain.model.QuestionnaireMapper;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class QuestionnaireDao extends BaseDao<Questionnaire> {

    public static final String TAG = QuestionnaireDao.class.getName();

    /**
     * Inserts all given questionnaires in one transaction.
     * Emits false when the list is null or an insert fails, true otherwise.
     */
    @Override
    public Observable<Boolean> insertInBatch(@Nullable final List<Questionnaire> questionnaires) {
        // The work runs inside OnSubscribe, so nothing is written until something subscribes. It
        // runs on the subscribing thread, and each new subscription runs the whole batch again.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (questionnaires == null) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                    return;
                }

                // All inserts share this transaction. If any insertItem throws, markSuccessful is
                // skipped and end() rolls back the rows already inserted, so the table gets either
                // the whole list or none of it. An empty list writes nothing and still emits true.
                BriteDatabase.Transaction transaction = newTransaction();
                boolean success = false;
                try {
                    for (Questionnaire questionnaire : questionnaires) {
                        insertItem(questionnaire);
                    }
                    transaction.markSuccessful();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // end() sits in finally so the transaction is closed on both the success and
                    // the failure path before the result is emitted.
                    transaction.end();
                }
                subscriber.onNext(success);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public long insertItem(@NonNull Questionnaire questionnaire) {
        // CONFLICT_REPLACE makes a questionnaire whose id already exists overwrite the old row
        // instead of failing.
        return db.insert(getTableName(),
                QuestionnaireMapper.contentValues()
                        .id(questionnaire.getId())
                        .type(questionnaire.getType())
                        .question(questionnaire.getQuestion())
                        .hasPublicAnswers(questionnaire.hasPublicAnswers())
                        .title(questionnaire.getTitle())
                        .isDefault(questionnaire.isDefault())
                        .isLocked(questionnaire.isLocked())
                        .isImmediate(questionnaire.isImmediate())
                        .foreignId(questionnaire.getForeignId())
                        .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The flags are stored as INTEGER columns defaulting to 0. foreign_id has no default, and
        // rows whose foreign_id is NULL are matched only by getQuestionnairesWithoutForeignId.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS(getTableName(),
                "_id TEXT PRIMARY KEY",
                "type INTEGER DEFAULT 0",
                "question TEXT",
                "has_public_answers INTEGER DEFAULT 0",
                "title TEXT",
                "is_default INTEGER DEFAULT 0",
                "is_locked INTEGER DEFAULT 0",
                "is_immediate INTEGER DEFAULT 0",
                "foreign_id TEXT"
        ).getSql());
    }

    @Override
    protected String getTableName() {
        return "questionnaires";
    }

    public Observable<List<Questionnaire>> getQuestionnairesForForeignId(@NonNull String foriegnId) {
        // Sorting by title and then by _id gives questionnaires with the same title a fixed order.
        return query(
                SELECT("*")
                        .FROM("questionnaires")
                        .WHERE("foreign_id = ?")
                        .ORDER_BY("title,_id")
        ).args(foriegnId).run().mapToList(QuestionnaireMapper.MAPPER);
    }

    public Observable<List<Questionnaire>> getQuestionnairesWithoutForeignId() {
        // IS NULL is needed here because foreign_id = NULL is never true in SQL.
        return query(
                SELECT("*")
                        .FROM("questionnaires")
                        .WHERE("foreign_id IS NULL")
                        .ORDER_BY("title,_id")
        ).run().mapToList(QuestionnaireMapper.MAPPER);
    }
}
