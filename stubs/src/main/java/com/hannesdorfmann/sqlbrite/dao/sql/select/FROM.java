// Stand-in for sqlbrite-dao's FROM (com.hannesdorfmann.sqlbrite:dao, not served).
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

public class FROM extends Clause implements SqlFinishedStatement {

    FROM(Clause previous, String table) {
        super(previous, "FROM " + table, tableName(table));
    }

    public WHERE WHERE(String condition) {
        return new WHERE(this, condition);
    }

    public ORDER_BY ORDER_BY(String order) {
        return new ORDER_BY(this, order);
    }

    public LEFT_OUTER_JOIN LEFT_OUTER_JOIN(String table) {
        return new LEFT_OUTER_JOIN(this, table);
    }

    public INNER_JOIN INNER_JOIN(String table) {
        return new INNER_JOIN(this, table);
    }
}
