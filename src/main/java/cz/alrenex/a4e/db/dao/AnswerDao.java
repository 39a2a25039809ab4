package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Answer;
import cz.alrenex.a4e.domain.model.AnswerMapper;

import java.util.List;

import rx.Observable;

/**
 * {@link Answer} properties DAO
 * Stores the answer options of questionnaires, each tagged with its questionnaire id.
 */
public class AnswerDao extends BaseDao<Answer> {
    public static final String TAG = AnswerDao.class.getName();

    @Override
    public long insertItem(Answer item) {
        return db.insert("answers", AnswerMapper.contentValues()
                .id(item.getId())
                .questionnaireId(item.getQuestionnaireId())
                .text(item.getText())
                .order(item.getOrder())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * DatabaseInteractor stores the answers one questionnaire at a time, so a batch adds to the
     * table instead of clearing it first (rows of the same id are replaced).
     */
    @Override
    public Observable<Boolean> insertInBatch(List<Answer> list) {
        return updateData(list);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("answers",
                "_id TEXT PRIMARY KEY",
                "questionnaire_id TEXT",
                "text TEXT",
                "priority INTEGER DEFAULT 0")
                .getSql());
        createIndex(db, "answers", "questionnaire_id");
    }

    /**
     * Returns the answers of the questionnaire with the given id, in their priority order.
     */
    public Observable<List<Answer>> getAnswersForQuestionnaireId(@NonNull String questionnaireId) {
        return query(SELECT("*")
                .FROM("answers")
                .WHERE("questionnaire_id = ?")
                .ORDER_BY("priority"))
                .args(questionnaireId)
                .run()
                .mapToList(AnswerMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "answers";
    }
}
