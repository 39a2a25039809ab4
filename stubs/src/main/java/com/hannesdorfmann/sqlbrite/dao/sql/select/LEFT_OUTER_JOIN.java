// Stand-in for sqlbrite-dao's LEFT_OUTER_JOIN (com.hannesdorfmann.sqlbrite:dao, not served).
package com.hannesdorfmann.sqlbrite.dao.sql.select;

public class LEFT_OUTER_JOIN extends Clause {

    LEFT_OUTER_JOIN(Clause previous, String table) {
        super(previous, "LEFT OUTER JOIN " + table, tableName(table));
    }

    public ON ON(String condition) {
        return new ON(this, condition);
    }
}
