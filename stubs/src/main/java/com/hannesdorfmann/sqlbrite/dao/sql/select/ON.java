// Stand-in for sqlbrite-dao's ON (com.hannesdorfmann.sqlbrite:dao, not served).
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

public class ON extends Clause implements SqlFinishedStatement {

    ON(Clause previous, String condition) {
        super(previous, "ON " + condition, null);
    }

    public WHERE WHERE(String condition) {
        return new WHERE(this, condition);
    }

    public ORDER_BY ORDER_BY(String order) {
        return new ORDER_BY(this, order);
    }

    public GROUP_BY GROUP_BY(String columns) {
        return new GROUP_BY(this, columns);
    }

    public LEFT_OUTER_JOIN LEFT_OUTER_JOIN(String table) {
        return new LEFT_OUTER_JOIN(this, table);
    }
}
