package app.db;

import androidx.room.h_2;

import app.sqlite.SqlStatement;

public abstract class EntityInsertionAdapter extends SharedSqlStatement {
    public EntityInsertionAdapter(h_2 database) {
        super(database);
    }

    protected abstract void bind(SqlStatement statement, Object entity);

    /**
     * Inserts the entity into the database.
     *
     * @param entity The entity which is inserted into the database.
     */
    public final void insert(Object entity) {
        // The statement is shared through acquire and release, so it is released in finally even
        // when bind or executeInsert throws.
        final SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
