package app.comic.ui;

import app.comic.ComicChecklist;
import com.codename1.i.k;
import com.codename1.i.l;
import launcher.ComicServer;
import launcher.Phone;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Starts the app through its start class, in a new home folder for each test, against the
 * replacement server, and plays the user's gestures through the launcher's Phone.
 */
public abstract class AppTestBase {
    static ComicServer server;

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = ComicServer.startAsProxy();
        }
    }

    @Before
    public void startApp() {
        System.setProperty("comics.home", home.getRoot().getPath());
        server.failWith = 0;
        k.asker = (title, text, ok, cancel) -> false;
        l.c().getOpenedUrls().clear();
        restart();
    }

    /** Starts the app again, as after quitting it. */
    void restart() {
        l.c().reset();
        ComicChecklist start = new ComicChecklist();
        com.codename1.f.b_2.b().setCallback(start);
        start.init(null);
        start.start();
    }

    ComicApp app() {
        return (ComicApp) com.codename1.i.i.e.running();
    }

    /** Adds the first series that the search finds, from the Series form. */
    void addSeries(String term) {
        Phone.press("AddSeriesButton");
        Phone.type("seriesSearchField", term);
        Phone.select("searchSearchResultList", 0, 0, false);
    }

    int count(String sql) throws SQLException {
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + new File(home.getRoot(), "comicdb"));
             ResultSet rs = db.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
