// Stand-in for sqlbrite-dao's CREATE_TABLE_IF_NOT_EXISTS (com.hannesdorfmann.sqlbrite:dao, not served):
// builds "CREATE TABLE IF NOT EXISTS table (col, ...)".
package com.hannesdorfmann.sqlbrite.dao.sql.table;

public class CREATE_TABLE_IF_NOT_EXISTS {

    private final String sql;

    public CREATE_TABLE_IF_NOT_EXISTS(String table, String... columns) {
        sql = "CREATE TABLE IF NOT EXISTS " + table + " (" + String.join(", ", columns) + ")";
    }

    public String getSql() {
        return sql;
    }
}
