package ca.weblite.util.db;

import com.codename1.e.p;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's SQL database: its schema, made by a setup script, and one DAO per table, registered
 * by name.
 */
public class SqlDatabase {
    private final com.codename1.d.b_2 database;
    private final Map<String, TableDao> daos = new HashMap<String, TableDao>();

    /**
     * Runs the setup script (statements separated by ";") when the schema recorded in the
     * database is older than the given version, then records that version.
     */
    public SqlDatabase(com.codename1.d.b_2 database, String setupScript, int version) throws IOException {
        this.database = database;
        if (schemaVersion() < version) {
            InputStream in = SqlDatabase.class.getResourceAsStream(setupScript);
            if (in == null) {
                throw new IOException("No setup script " + setupScript);
            }
            for (String statement : p.a(in).split(";")) {
                if (statement.trim().length() > 0) {
                    database.a(statement, new Object[0]);
                }
            }
            database.a("insert into schema_version (version) values (?)", new Object[]{version});
        }
    }

    private int schemaVersion() throws IOException {
        com.codename1.d.a_2 tables = database.a(
                "select count(*) from sqlite_master where type='table' and name=?",
                new String[]{"schema_version"});
        tables.a();
        boolean exists = tables.d().e(0) > 0;
        tables.c();
        if (!exists) {
            return 0;
        }
        com.codename1.d.a_2 version = database.a("select max(version) from schema_version", new String[0]);
        version.a();
        Object value = version.d().a(0);
        version.c();
        return value == null ? 0 : ((Number) value).intValue();
    }

    public com.codename1.d.b_2 getDatabase() {
        return database;
    }

    public void registerDao(String name, TableDao dao) {
        daos.put(name, dao);
    }

    public TableDao getDao(String name) {
        return daos.get(name);
    }
}
