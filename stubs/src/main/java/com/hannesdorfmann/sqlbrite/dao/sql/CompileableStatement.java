// Stand-in for sqlbrite-dao's CompileableStatement (com.hannesdorfmann.sqlbrite:dao, not served): the
// SQL text of a built statement and the tables it reads.
package com.hannesdorfmann.sqlbrite.dao.sql;

import java.util.Set;

public class CompileableStatement {

    public final String sql;
    public final Set<String> tables;

    public CompileableStatement(String sql, Set<String> tables) {
        this.sql = sql;
        this.tables = tables;
    }
}
