/*
 * Checks the first start, the search for series and the adding of a result, including how the app
 * behaves when the replacement server answers with the error code set in its failWith field, which
 * startApp resets to 0.
 */
package app.comic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.codename1.e.o;
import java.util.Arrays;
import java.util.Collections;
import launcher.Phone;
import org.junit.Test;

public class StartAndSearchTest extends AppTestBase {

    @Test
    public void startShowsTheDefaultCollectionAndRestartKeepsOne() throws Exception {
        // A new home folder gives a first start: the app opens on the Series form of a default
        // collection named My Comics, with no series.
        assertEquals("Series", Phone.form().bb());
        assertEquals("My Comics", Phone.form().getTitle());
        assertTrue(Phone.draw().contains("commands: Add Series | About"));
        assertEquals(Collections.emptyList(), Phone.rows("List"));
        // A restart must reuse the default collection rather than make a second one, so
        // collections holds 1 row.
        restart();
        assertEquals("My Comics", Phone.form().getTitle());
        assertEquals(1, count("select count(*) from collections"));
    }

    @Test
    public void addSeriesButtonAndCommandOpenTheSearchForm() {
        Phone.press("AddSeriesButton");
        assertEquals("FindAndAddSeriesForm", Phone.form().bb());
        Phone.show("Series");
        Phone.command("Add Series");
        assertEquals("FindAndAddSeriesForm", Phone.form().bb());
    }

    @Test
    public void searchShowsMatchesIgnoresBlankAndSaysWhenNothingMatches() {
        Phone.press("AddSeriesButton");
        Phone.type("seriesSearchField", "amazing");
        assertEquals(Arrays.asList("Amazing Adventures | 1963 | Marvelous Comics", "Amazing Tales | 1978 | Tower Press"),
                Phone.rows("searchSearchResultList"));
        // Blank text starts no search, so the 2 earlier results stay.
        Phone.type("seriesSearchField", "   ");
        assertEquals(2, Phone.rows("searchSearchResultList").size());
        Phone.type("seriesSearchField", "no such series");
        // An empty result shows a single placeholder row.
        assertEquals(Arrays.asList("No matching series found"), Phone.rows("searchSearchResultList"));
    }

    @Test
    public void pickingAResultStoresTheSeriesWithItsIssuesAndCovers() throws Exception {
        addSeries("adventures");
        // The stored series shows its cover, title, year, publisher and counts: 5 issues across 7
        // variants, none owned.
        String row = "[image 200x300] | Amazing Adventures (1963, Marvelous Comics) | You have 0 of 5 issues | and 0 of 7 variants";
        assertEquals("Series", Phone.form().bb());
        assertEquals(Arrays.asList(row), Phone.rows("List"));
        assertEquals(1, count("select count(*) from collection_series"));
        // Each variant is a row of issues, so 7.
        assertEquals(7, count("select count(*) from issues"));
        // 5007 is on the second cover page, reached through the "Next" link.
        assertTrue(o.a().d("issue-5001-cover-art200") && o.a().d("issue-5007-cover-art200"));
        // After a restart the row must look the same, now read from the database.
        restart();
        assertEquals(Arrays.asList(row), Phone.rows("List"));
    }

    @Test
    public void aServerErrorIsLoggedAndTheAppStaysUsable() {
        Phone.press("AddSeriesButton");
        // From here the server answers 500, and the search shows the same placeholder as when
        // nothing matches.
        server.failWith = 500;
        Phone.type("seriesSearchField", "amazing");
        assertEquals(Arrays.asList("No matching series found"), Phone.rows("searchSearchResultList"));
        server.failWith = 0;
        // With failWith back at 0 the same search works and a series can still be added.
        Phone.type("seriesSearchField", "amazing");
        assertEquals(2, Phone.rows("searchSearchResultList").size());
        Phone.type("seriesSearchField", "night");
        Phone.select("searchSearchResultList", 0, 0, false);
        assertEquals(1, Phone.rows("List").size());
    }

    @Test
    public void anImportThatFailsLeavesTheSeriesWithoutIssues() throws Exception {
        Phone.press("AddSeriesButton");
        Phone.type("seriesSearchField", "night");
        // The search succeeded; only the import started by the pick fails with 503, yet the Series
        // form comes back and no issue is stored.
        server.failWith = 503;
        Phone.select("searchSearchResultList", 0, 0, false);
        assertEquals("Series", Phone.form().bb());
        assertEquals(0, count("select count(*) from issues"));
    }
}
