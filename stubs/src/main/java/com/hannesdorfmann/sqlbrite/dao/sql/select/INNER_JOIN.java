// Stand-in for sqlbrite-dao's INNER_JOIN (com.hannesdorfmann.sqlbrite:dao, not served).
package com.hannesdorfmann.sqlbrite.dao.sql.select;

public class INNER_JOIN extends Clause {

    INNER_JOIN(Clause previous, String table) {
        super(previous, "INNER JOIN " + table, tableName(table));
    }

    public ON ON(String condition) {
        return new ON(this, condition);
    }
}
