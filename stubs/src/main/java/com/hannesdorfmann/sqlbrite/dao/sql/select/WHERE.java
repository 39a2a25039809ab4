// Stand-in for sqlbrite-dao's WHERE (com.hannesdorfmann.sqlbrite:dao, not served).
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

public class WHERE extends Clause implements SqlFinishedStatement {

    WHERE(Clause previous, String condition) {
        super(previous, "WHERE " + condition, null);
    }

    public ORDER_BY ORDER_BY(String order) {
        return new ORDER_BY(this, order);
    }

    public GROUP_BY GROUP_BY(String columns) {
        return new GROUP_BY(this, columns);
    }
}
