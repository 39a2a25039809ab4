/*
 * Stores user notes in "notes", replacing a note whose _id already exists, and reads the note that
 * belongs to one user.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Note;
import cz.alrenex.a4e.domain.model.NoteMapper;

import rx.Observable;

/**
 * {@link Note} properties DAO
 */
public class NoteDao extends BaseDao<Note> {
    public static final String TAG = "cz.alrenex.a4e.db.dao.NoteDao";

    @Override
    public long insertItem(@NonNull Note item) {
        // CONFLICT_REPLACE makes saving a note with an existing _id overwrite that row instead of
        // failing.
        return db.insert("notes", NoteMapper.contentValues()
                .id(item.getId())
                .userId(item.getUserId())
                .text(item.getText())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public long clearTable() {
        return super.clearTable();
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("notes",
                "_id TEXT PRIMARY KEY",
                "user_id TEXT",
                "text TEXT")
                .getSql());
        createIndex(db,"notes", "_id");
    }

    /**
     * Returns {@link Note} for the user with the sent userId
     */
    public Observable<Note> obtainNote(@NonNull String userId) {
        // The lookup goes by user_id, not _id. mapToOneOrDefault emits null when the user has no
        // note and treats more than one note for a user as an error, so each user should have at
        // most one note.
        return query(SELECT("*")
                .FROM("notes")
                .WHERE("user_id = ?"))
                .args(userId)
                .run()
                .mapToOneOrDefault(NoteMapper.MAPPER, null);
    }

    @Override
    protected String getTableName() {
        return "notes";
    }
}
