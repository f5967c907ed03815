/*
 * Checks the issue list of one series, which the Before step opens by adding the first search
 * result for "adventures" and tapping row 0 of the Series list. Taps at x RIGHT_QUARTER toggle
 * ownership, while taps at x 0 or 100 open an issue's details. Each result is read both from the
 * drawn rows and, through count, from the comicdb file, so every change must reach the screen and
 * the database.
 */
package app.comic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.codename1.i.l;
import java.util.Arrays;
import launcher.Phone;
import org.junit.Before;
import org.junit.Test;

public class IssuesTest extends AppTestBase {
    /**
     * An x position for Phone.select; the tests pair 1000 with toggling ownership and 0 or 100
     * with opening an issue.
     */
    static final int RIGHT_QUARTER = 1000;

    @Before
    public void openSeries() {
        addSeries("adventures");
        Phone.select("List", 0, 0, false);
    }

    @Test
    public void openingASeriesListsItsIssues() {
        assertEquals("IssuesList", Phone.form().bb());
        assertEquals("Amazing Adventures", Phone.form().getTitle());
        // Rows are variants, not issues: 7 rows here, and the Series form later counts 5 issues
        // across 7 variants; row 1 is the Newsstand variant of #1.
        assertEquals(7, Phone.rows("issuesList").size());
        assertEquals("[image 200x300] | #1 (Newsstand) | [ ]", Phone.rows("issuesList").get(1));
    }

    @Test
    public void tappingTheRightQuarterTogglesOwnership() throws Exception {
        Phone.select("issuesList", 1, RIGHT_QUARTER, false);
        assertTrue(Phone.rows("issuesList").get(1).endsWith("[x]"));
        // The toggle is stored at once, so the row count of collection_issues follows each tap.
        assertEquals(1, count("select count(*) from collection_issues"));
        Phone.show("Series");
        assertTrue(Phone.rows("List").get(0).contains("You have 1 of 5 issues | and 1 of 7 variants"));
        // Reopens the same series, which is row 0 of the Series list.
        Phone.select("List", 0, 0, false);
        Phone.select("issuesList", 1, RIGHT_QUARTER, false);
        assertTrue(Phone.rows("issuesList").get(1).endsWith("[ ]"));
        assertEquals(0, count("select count(*) from collection_issues"));
    }

    @Test
    public void ownershipSurvivesARestart() throws Exception {
        Phone.select("issuesList", 0, RIGHT_QUARTER, false);
        // After a restart the app opens on the Series form, so the series is tapped again and the
        // mark must come from the database.
        restart();
        Phone.select("List", 0, 0, false);
        assertTrue(Phone.rows("issuesList").get(0).endsWith("[x]"));
        Phone.select("issuesList", 0, RIGHT_QUARTER, false);
        assertTrue(Phone.rows("issuesList").get(0).endsWith("[ ]"));
        assertEquals(0, count("select count(*) from collection_issues"));
    }

    @Test
    public void tabsListMissingAndUnownedIssues() {
        // Owning a variant of #1 makes #1 not missing, though its other variant is unowned.
        Phone.select("issuesList", 1, RIGHT_QUARTER, false);
        Phone.tab("IssueListTabs", 1);
        assertEquals(Arrays.asList("#2", "#3 (Second Printing)", "#4", "#5"), numbers("missingIssuesList"));
        Phone.tab("IssueListTabs", 2);
        // Missing variants lists every variant but the owned one, 6 of 7, including the other
        // variant of #1.
        assertEquals(Arrays.asList("#1", "#2", "#3", "#3 (Second Printing)", "#4", "#5"), numbers("missingVariantsList"));
        // Owning that other #1 variant leaves missing issues unchanged, since #1 was already not
        // missing.
        Phone.select("missingVariantsList", 0, RIGHT_QUARTER, false);
        Phone.tab("IssueListTabs", 1);
        assertEquals(Arrays.asList("#2", "#3 (Second Printing)", "#4", "#5"), numbers("missingIssuesList"));
        // A tap at x 0 in a tab list opens the details, as in the main list.
        Phone.select("missingIssuesList", 0, 0, false);
        assertEquals("IssueDetails", Phone.form().bb());
    }

    @Test
    public void tappingElsewhereOpensTheIssueDetails() {
        Phone.select("issuesList", 2, 100, false);
        assertEquals("IssueDetails", Phone.form().bb());
        // Row 2 is issue 5003; the same id goes into the details page URL and into the link that
        // GotoGCDButton opens.
        assertTrue(Phone.draw().contains("url http://issues.example/issue_details.php?issue_id=5003&width=400"));
        Phone.press("GotoGCDButton");
        assertEquals(Arrays.asList("http://www.comics.org/issue/5003/"), l.c().getOpenedUrls());
    }

    @Test
    public void pullingToRefreshReimportsAndKeepsTheMarks() throws Exception {
        // Marking row 3 first shows that a refresh keeps the stored ownership instead of replacing
        // it.
        Phone.select("issuesList", 3, RIGHT_QUARTER, false);
        Phone.pull("issuesList");
        assertEquals(7, Phone.rows("issuesList").size());
        assertTrue(Phone.rows("issuesList").get(3).endsWith("[x]"));
        // Still 7: the reimport must update the stored issues, not add copies.
        assertEquals(7, count("select count(*) from issues"));
        Phone.show("Series");
        assertEquals("My Comics", Phone.form().getTitle());
        assertTrue(Phone.rows("List").get(0).contains("You have 1 of 5 issues"));
        // The refreshed selection is the series and collection that the lists show.
        Phone.select("List", 0, 0, false);
        assertEquals(7, Phone.rows("issuesList").size());
        Phone.show("Series");
        // A series added after the refresh goes into the same collection, so the list grows to 2.
        addSeries("night");
        assertEquals(2, Phone.rows("List").size());
    }

    @Test
    public void selectedRowsComeBackWhenTheFormIsShownAgain() {
        Phone.select("issuesList", 4, 100, false);
        Phone.show("IssuesList");
        // The value read through F() must equal the tapped row, 4, once the form is shown again.
        assertEquals(4, ((com.codename1.i.t) Phone.find("issuesList")).F());
        Phone.show("Series");
        addSeries("night");
        addSeries("harbor");
        Phone.select("List", 2, 0, false);
        Phone.show("Series");
        // The same check on the Series list, with three series and row 2 tapped.
        assertEquals(2, ((com.codename1.i.t) Phone.find("List")).F());
    }

    private static java.util.List<String> numbers(String list) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        for (String row : Phone.rows(list)) {
            // Takes the second field of a row: "[image 200x300] | #1 (Newsstand) | [ ]" gives "#1
            // (Newsstand)".
            out.add(row.split(" \\| ")[1]);
        }
        return out;
    }
}
