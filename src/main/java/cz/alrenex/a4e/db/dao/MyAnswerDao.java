/*
 * Records which answers were chosen for a questionnaire as pairs of answer_id and questionnaire_id
 * in "my_answers", and loads the chosen answers for one questionnaire.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.MyAnswer;
import cz.alrenex.a4e.domain.model.MyAnswerMapper;

import java.util.List;

import rx.Observable;

/**
 * {@link MyAnswer} properties DAO
 * Can save and load choosen answers for question
 */
public class MyAnswerDao extends BaseDao<MyAnswer> {
    public static final String TAG = MyAnswerDao.class.getName();

    @Override
    public long insertItem(MyAnswer item) {
        return db.insert("my_answers", MyAnswerMapper.contentValues()
                .answerId(item.getAnswerId())
                .questionnaireId(item.getQuestionnaireId())
                .build(), 5);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Neither column is a key or unique, so inserting the same pair twice stores two rows, and
        // the query returns both.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("my_answers",
                "answer_id TEXT",
                "questionnaire_id TEXT")
                .getSql());
    }

    /**
     * Returns all Asnwers for questionnnaire with specified questionnaireId
     */
    public Observable<List<MyAnswer>> getMyAnswersForQuestionnaireId(@NonNull String questionnaireId) {
        // There is no ORDER_BY, so answers come back in whatever order SQLite reads them, and an
        // unknown questionnaireId gives an empty list.
        return query(SELECT("*")
                .FROM("my_answers")
                .WHERE("questionnaire_id = ?"))
                .args(questionnaireId)
                .run()
                .mapToList(MyAnswerMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "my_answers";
    }
}
