/*
 * Supplies SQL text and binds its own arguments onto a given SqlBinder.
 */
package app.sqlite;

public interface SqlQuery {

    void bind(SqlBinder binder);

    String getSql();
}
