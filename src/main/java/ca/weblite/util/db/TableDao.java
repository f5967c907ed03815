package ca.weblite.util.db;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the rows of one table, whose key column is "id", to objects: a subclass reads a row map
 * into an object, writes an object into a row map, makes new objects and gives an object's key
 * (0 for an object not stored yet).
 */
public abstract class TableDao {
    final String table;
    private final SqlDatabase database;

    public TableDao(String table, SqlDatabase database) {
        this.table = table;
        this.database = database;
    }

    public abstract void readRow(Object record, Map row);

    public abstract void writeRow(Object record, Map row);

    public abstract Object newRow();

    public abstract long keyOf(Object record);

    public com.codename1.d.b_2 getDatabase() {
        return database.getDatabase();
    }

    /**
     * Updates the record's row, or inserts a record whose key is 0 and reads the stored row back
     * into it, so that it gets its new id.
     */
    public void save(Object record) throws IOException {
        Map<String, Object> row = new HashMap<String, Object>();
        writeRow(record, row);
        row.remove("id");
        List<String> columns = new ArrayList<String>(row.keySet());
        List<Object> values = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder();
        for (String column : columns) {
            values.add(row.get(column));
        }
        if (keyOf(record) == 0) {
            sql.append("insert into ").append(table).append(" (").append(String.join(",", columns))
                    .append(") values (").append(String.join(",", java.util.Collections.nCopies(columns.size(), "?"))).append(")");
            getDatabase().a(sql.toString(), values.toArray());
            readRow(record, rows("select * from " + table + " where rowid=last_insert_rowid()", new String[0]).get(0));
        } else {
            sql.append("update ").append(table).append(" set ").append(String.join("=?,", columns)).append("=? where id=?");
            values.add(keyOf(record));
            getDatabase().a(sql.toString(), values.toArray());
        }
    }

    public List findAll() throws IOException {
        return query("select * from " + table, new String[0]);
    }

    public Object findById(long id) throws IOException {
        List found = query("select * from " + table + " where id=?", new String[]{"" + id});
        return found.isEmpty() ? null : found.get(0);
    }

    /** Runs a query on this table and reads each row into a new object. */
    public List query(String sql, String[] params) throws IOException {
        List out = new ArrayList();
        for (Map row : rows(sql, params)) {
            Object record = newRow();
            readRow(record, row);
            out.add(record);
        }
        return out;
    }

    private List<Map> rows(String sql, String[] params) throws IOException {
        List<Map> out = new ArrayList<Map>();
        com.codename1.d.a_2 cursor = getDatabase().a(sql, params);
        try {
            int columns = cursor.b();
            while (cursor.a()) {
                com.codename1.d.c values = cursor.d();
                Map row = new HashMap();
                for (int i = 0; i < columns; i++) {
                    row.put(cursor.a(i), values.a(i));
                }
                out.add(row);
            }
        } finally {
            cursor.c();
        }
        return out;
    }

    /**
     * Imports the rows under the key of a server's JSON, see {@link RemoteImporter}.
     */
    public void importRows(Map json, String key, Map mappings, String[] keys) throws IOException {
        new RemoteImporter(this, keys, mappings).importFrom(json, key);
    }
}
