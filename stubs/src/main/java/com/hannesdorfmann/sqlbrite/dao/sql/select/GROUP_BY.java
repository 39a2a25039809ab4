// Stand-in for sqlbrite-dao's GROUP_BY (com.hannesdorfmann.sqlbrite:dao, not served).
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

public class GROUP_BY extends Clause implements SqlFinishedStatement {

    GROUP_BY(Clause previous, String columns) {
        super(previous, "GROUP BY " + columns, null);
    }

    public ORDER_BY ORDER_BY(String order) {
        return new ORDER_BY(this, order);
    }
}
