// Framework stand-in: an SQLite database, a file in the app's home folder, through sqlite-jdbc.
package com.codename1.d;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class b_2 {
    private final Connection connection;

    private b_2(Connection connection) {
        this.connection = connection;
    }

    /** Opens the named database, creating it if needed. */
    public static b_2 a(String name) throws IOException {
        try {
            return new b_2(DriverManager.getConnection("jdbc:sqlite:" + new File(com.codename1.e.o.home(), name)));
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    /** Runs a statement that returns no rows. */
    public void a(String sql, Object[] params) throws IOException {
        try (PreparedStatement statement = prepare(sql, params)) {
            statement.executeUpdate();
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    /** Runs a query. */
    public a_2 a(String sql, String[] params) throws IOException {
        try {
            PreparedStatement statement = prepare(sql, params);
            return new a_2(statement, statement.executeQuery());
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    private PreparedStatement prepare(String sql, Object[] params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }
}
