// Stand-in for sqlbrite-dao's Dao (com.hannesdorfmann.sqlbrite:dao, not served): the base of the app's
// DAOs, giving them the BriteDatabase, transactions and the SQL builder entry points they call.
package com.hannesdorfmann.sqlbrite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.hannesdorfmann.sqlbrite.dao.sql.CompileableStatement;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;
import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

public abstract class Dao {

    /** Set by {@link DaoManager} when it is built. */
    protected BriteDatabase db;

    public abstract void createTable(SQLiteDatabase database);

    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

    void setSqlBriteDb(BriteDatabase db) {
        this.db = db;
    }

    protected BriteDatabase.Transaction newTransaction() {
        return db.newTransaction();
    }

    protected SELECT SELECT(String... columns) {
        return new SELECT(columns);
    }

    protected QueryBuilder query(SqlFinishedStatement statement) {
        return new QueryBuilder(statement.asCompileableStatement());
    }

    /** A finished statement waiting for its "?" arguments. */
    public class QueryBuilder {
        private final CompileableStatement statement;
        private String[] args = new String[0];

        QueryBuilder(CompileableStatement statement) {
            this.statement = statement;
        }

        public QueryBuilder args(String... args) {
            this.args = args;
            return this;
        }

        /** Runs the query now and again whenever one of the tables it reads changes. */
        public QueryObservable run() {
            return db.createQuery(statement.tables, statement.sql, args);
        }
    }
}
