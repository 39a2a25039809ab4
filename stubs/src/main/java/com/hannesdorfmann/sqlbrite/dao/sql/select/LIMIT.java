// Stand-in for sqlbrite-dao's LIMIT (com.hannesdorfmann.sqlbrite:dao, not served).
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

public class LIMIT extends Clause implements SqlFinishedStatement {

    LIMIT(Clause previous, String limit) {
        super(previous, "LIMIT " + limit, null);
    }
}
