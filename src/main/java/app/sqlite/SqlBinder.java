/*
 * Positional setters that a query fills in; indexes start at 1, as bindArguments shows.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqlBinder extends Closeable {

    void bindLong(int i, long l);

    void bindBlob(int i, byte[] bytes);

    void bindNull(int i);

    void bindString(int i, String s);

    void bindDouble(int i, double v);
}
