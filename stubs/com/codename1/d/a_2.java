// Framework stand-in: a cursor over a query's rows.
package com.codename1.d;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Moves only forward, through a(), unlike Codename One's Cursor, which can also go to the first,
 * last or previous row or to a given position, and can look up a column's index by name.
 */
public class a_2 {
    private final PreparedStatement statement;
    private final ResultSet rows;

    a_2(PreparedStatement statement, ResultSet rows) {
        this.statement = statement;
        this.rows = rows;
    }

    /** Moves to the next row; false past the last. */
    public boolean a() throws IOException {
        try {
            return rows.next();
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    public int b() throws IOException {
        try {
            return rows.getMetaData().getColumnCount();
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    /** The name of a column, from 0. */
    public String a(int column) throws IOException {
        try {
            return rows.getMetaData().getColumnLabel(column + 1);
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    /** The current row's values. */
    public c d() throws IOException {
        try {
            Object[] values = new Object[b()];
            for (int i = 0; i < values.length; i++) {
                values[i] = rows.getObject(i + 1);
            }
            return new c(values);
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    public void c() throws IOException {
        try {
            statement.close();
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }
}
