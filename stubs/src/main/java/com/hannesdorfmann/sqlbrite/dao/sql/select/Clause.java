// Part of the stand-in for sqlbrite-dao's SQL builder (com.hannesdorfmann.sqlbrite:dao, not served):
// one link of a SELECT chain, holding its SQL text, the table it reads (if any) and the link before it.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.CompileableStatement;

import java.util.LinkedHashSet;
import java.util.Set;

abstract class Clause {

    private final Clause previous;
    private final String sql;
    private final String table;

    Clause(Clause previous, String sql, String table) {
        this.previous = previous;
        this.sql = sql;
        this.table = table;
    }

    /** "groups as g" reads the table "groups". */
    static String tableName(String tableWithAlias) {
        return tableWithAlias.trim().split("\\s+")[0];
    }

    public CompileableStatement asCompileableStatement() {
        StringBuilder text = new StringBuilder();
        Set<String> tables = new LinkedHashSet<>();
        collect(text, tables);
        return new CompileableStatement(text.toString(), tables);
    }

    private void collect(StringBuilder text, Set<String> tables) {
        if (previous != null) {
            previous.collect(text, tables);
            text.append(' ');
        }
        text.append(sql);
        if (table != null) {
            tables.add(table);
        }
    }
}
