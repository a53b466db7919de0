/*
 * Pairs SQL text with a way to bind its arguments to an SqlProgram.
 */
package app.dispatch;

import sqlite.SqlProgram;

public interface SqlStatement {

    String getSql();

    void bindTo(SqlProgram statement);
}
