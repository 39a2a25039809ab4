// Stand-in for sqlbrite-dao's SqlFinishedStatement (com.hannesdorfmann.sqlbrite:dao, not served): a
// built SQL statement that Dao.query() accepts.
package com.hannesdorfmann.sqlbrite.dao.sql;

public interface SqlFinishedStatement {

    CompileableStatement asCompileableStatement();
}
