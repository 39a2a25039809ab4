// Stand-in for sqlbrite-dao's SELECT (com.hannesdorfmann.sqlbrite:dao, not served): starts a query.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

public class SELECT extends Clause {

    public SELECT(String... columns) {
        super(null, "SELECT " + String.join(", ", columns), null);
    }

    public FROM FROM(String table) {
        return new FROM(this, table);
    }
}
