package ca.weblite.util.db;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Imports the rows that a server sends under one key of its JSON into a table. Each row's fields
 * are renamed by the mappings (server name to column name); fields that are no column of the
 * table are left out. The stored row whose key columns match is updated, otherwise a new one is
 * inserted; prepare may change each record before it is saved.
 */
public class RemoteImporter<T> {
    private final TableDao dao;
    private final String[] keys;
    private final Map mappings;

    public RemoteImporter(TableDao dao, String[] keys, Map mappings) {
        this.dao = dao;
        this.keys = keys;
        this.mappings = mappings;
    }

    protected void prepare(T item, Map data) {
    }

    public void importFrom(Map json, String key) throws IOException {
        List rows = (List) json.get(key);
        if (rows == null) {
            return;
        }
        for (Object serverRow : rows) {
            Map data = new HashMap();
            for (Object field : ((Map) serverRow).keySet()) {
                Object column = mappings.containsKey(field) ? mappings.get(field) : field;
                data.put(column, ((Map) serverRow).get(field));
            }
            T item = (T) dao.newRow();
            merge(item, data);
            Map stored = new HashMap();
            dao.writeRow(item, stored);
            StringBuilder where = new StringBuilder();
            String[] values = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                where.append(i == 0 ? "" : " and ").append(keys[i]).append("=?");
                values[i] = "" + stored.get(keys[i]);
            }
            List found = dao.query("select * from " + dao.table + " where " + where, values);
            if (!found.isEmpty()) {
                item = (T) found.get(0);
                merge(item, data);
            }
            prepare(item, data);
            dao.save(item);
        }
    }

    private void merge(T item, Map data) {
        Map row = new HashMap();
        dao.writeRow(item, row);
        for (Object column : data.keySet()) {
            if (row.containsKey(column)) {
                row.put(column, data.get(column));
            }
        }
        dao.readRow(item, row);
    }
}
