/*
 * Pairs an SQL string with optional arguments. When bind is called, it pushes each argument into a
 * SqlBinder at positions 1, 2, 3 and so on, in array order. The static bindArguments can also be
 * used on its own with any binder.
 */
package app.sqlite;

public final class BoundSqlQuery implements SqlQuery {

    private final String sql;
    private final Object[] bindArgs;

    public BoundSqlQuery(String sql) {
        this(sql, null);
    }

    public BoundSqlQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    /**
     * Picks the binder method from the runtime type: Float widens to double, every integer type
     * goes to long, and Boolean becomes 1 or 0. Any other type, such as Character, throws
     * IllegalArgumentException, leaving earlier arguments already bound.
     */
    private static void bindObject(SqlBinder binder, int index, Object o) {
        if (o == null) {
            binder.bindNull(index);
        } else if (o instanceof byte[]) {
            binder.bindBlob(index, (byte[]) o);
        } else if (o instanceof Float) {
            binder.bindDouble(index, (Float) o);
        } else if (o instanceof Double) {
            binder.bindDouble(index, (Double) o);
        } else if (o instanceof Long) {
            binder.bindLong(index, (Long) o);
        } else if (o instanceof Integer) {
            binder.bindLong(index, (Integer) o);
        } else if (o instanceof Short) {
            binder.bindLong(index, (Short) o);
        } else if (o instanceof Byte) {
            binder.bindLong(index, (Byte) o);
        } else if (o instanceof String) {
            binder.bindString(index, (String) o);
        } else if (o instanceof Boolean) {
            boolean b = (Boolean) o;
            binder.bindLong(index, b ? 1 : 0);
        } else {
            throw new IllegalArgumentException("Cannot bind " + o + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
    }

    public static void bindArguments(SqlBinder binder, Object[] bindArgs) {
        // A null array binds nothing, which the one-argument constructor relies on.
        if (bindArgs == null) {
            return;
        }

        // Caution:Index of bind starts with 1, not 0!
        int i = 1;
        for (Object o : bindArgs) {
            bindObject(binder, i++, o);
        }
    }

    @Override
    public void bind(SqlBinder binder) {
        bindArguments(binder,  this.bindArgs);
    }

    @Override
    public String getSql() {
        return sql;
    }
}
