/*
 * Abstracts a closeable SQLite-style database: queries return Android Cursors, and SqlQuery
 * objects supply SQL and bindings. Transactions are exposed as separate begin, mark-successful and
 * end calls.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable
{
	Cursor query(SqlQuery query);

	void beginTransaction();

	void execSqlWithArgs(String sql, Object[] bindArgs);

	Cursor rawQuery(String sql);

	void endTransaction();

	String getPath();

	boolean inTransaction();

	void setTransactionSuccessful();

	Cursor queryWithSignal(SqlQuery srcQuery, CancellationSignal cancellationSignal);

	boolean isOpen();

	List getAttachedDbs();

	void execSql(String sql);

	SqlStatement compileStatement(String sql);
}
