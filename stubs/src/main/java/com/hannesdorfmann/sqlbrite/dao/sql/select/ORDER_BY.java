// Stand-in for sqlbrite-dao's ORDER_BY (com.hannesdorfmann.sqlbrite:dao, not served).
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

public class ORDER_BY extends Clause implements SqlFinishedStatement {

    ORDER_BY(Clause previous, String order) {
        super(previous, "ORDER BY " + order, null);
    }

    public LIMIT LIMIT(String limit) {
        return new LIMIT(this, limit);
    }
}
