/*
 * Holds SQL text plus bound argument values that can be replayed onto another binder, and reuses
 * instances through a shared pool. acquire takes the smallest pooled instance whose capacity
 * covers the argument count, or makes a new one. Callers then bind values at 1-based indexes, bind
 * copies them onto a target binder, and release returns the instance to the pool. Every pool
 * access is synchronized on POOL, which is keyed by capacity.
 */
package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.sqlite.SqlBinder;
import app.sqlite.SqlQuery;

public class PooledSqlQuery implements SqlQuery, SqlBinder {
    /**
     * Maps capacity to one pooled instance; putting a second instance with the same capacity
     * replaces the first.
     */
    static final TreeMap POOL = new TreeMap();
    int argCount;
    final int capacity;
    final byte[][] blobValues;
    final double[] doubleValues;
    final long[] longValues;
    private volatile String query;
    final String[] stringValues;
    private final int[] types;

    private PooledSqlQuery(int capacity) {
        this.capacity = capacity;
        // Arrays get one extra slot because SQL argument indexes start at 1; bind never reads slot
        // 0.
        int size = capacity + 1;
        this.types = new int[size];
        this.longValues = new long[size];
        this.doubleValues = new double[size];
        this.stringValues = new String[size];
        this.blobValues = new byte[size][];
    }

    public static PooledSqlQuery acquire(String sql, int argCount) {
        synchronized (POOL) {
            // Example: with pooled capacities 2, 5 and 8, acquire(sql, 3) takes the capacity-5
            // instance and removes it from the pool.
            Map.Entry ceilingEntry = POOL.ceilingEntry(Integer.valueOf(argCount));
            if (ceilingEntry != null) {
                POOL.remove(ceilingEntry.getKey());
                PooledSqlQuery pooledSqlQuery = (PooledSqlQuery) ceilingEntry.getValue();
                pooledSqlQuery.init(sql, argCount);
                return pooledSqlQuery;
            }
        }
        // No pooled instance is large enough, so a new one is sized exactly to argCount, outside
        // the lock.
        PooledSqlQuery pooledSqlQuery = new PooledSqlQuery(argCount);
        pooledSqlQuery.init(sql, argCount);
        return pooledSqlQuery;
    }

    // Once the pool holds more than 15 entries, drops the largest ones until 10 remain.
    private static void trimPool() {
        if (POOL.size() > 15) {
            // For 16 entries this removes 6, leaving 10.
            int size = POOL.size() - 10;
            Iterator it = POOL.descendingKeySet().iterator();
            while (true) {
                int i = size - 1;
                if (size > 0) {
                    it.next();
                    it.remove();
                    size = i;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void bindLong(int i, long value) {
        this.types[i] = 2;
        this.longValues[i] = value;
    }

    @Override
    public void bindBlob(int i, byte[] value) {
        this.types[i] = 5;
        this.blobValues[i] = value;
    }

    @Override
    public void bindNull(int i) {
        this.types[i] = 1;
    }

    @Override
    public void bind(SqlBinder binder) {
        // Replays slots 1 to argCount using the type codes set by the bind methods (1 null, 2
        // long, 3 double, 4 string, 5 blob); a slot still at type 0 is skipped.
        for (int i = 1; i <= this.argCount; i++) {
            int type = this.types[i];
            if (type == 1) {
                binder.bindNull(i);
            } else if (type == 2) {
                binder.bindLong(i, this.longValues[i]);
            } else if (type == 3) {
                binder.bindDouble(i, this.doubleValues[i]);
            } else if (type == 4) {
                binder.bindString(i, this.stringValues[i]);
            } else if (type == 5) {
                binder.bindBlob(i, this.blobValues[i]);
            }
        }
    }

    /**
     * Closing keeps nothing to free; an instance goes back to the pool only through release.
     */
    @Override
    public void close() {
    }

    @Override
    public String getSql() {
        return this.query;
    }

    /**
     * Only the SQL text and argument count are reset; slot types and values from earlier use stay
     * until they are bound again.
     */
    void init(String str, int i) {
        this.query = str;
        this.argCount = i;
    }

    @Override
    public void bindString(int i, String str) {
        this.types[i] = 4;
        this.stringValues[i] = str;
    }

    public void release() {
        synchronized (POOL) {
            POOL.put(Integer.valueOf(this.capacity), this);
            trimPool();
        }
    }

    @Override
    public void bindDouble(int i, double d) {
        this.types[i] = 3;
        this.doubleValues[i] = d;
    }
}
