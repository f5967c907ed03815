/*
 * Checks the forms besides the series and issue lists: deleting a series by long press after a
 * confirmation, the About texts and links, the Main list of collections, and the forms for a new
 * series and a new issue. Confirmations are answered by replacing the asker hook, which startApp
 * sets to always refuse.
 */
package app.comic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.codename1.i.l;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import launcher.Phone;
import org.junit.Test;

public class OtherFormsTest extends AppTestBase {

    @Test
    public void longPressAsksBeforeDeletingASeries() throws Exception {
        addSeries("night");
        // The asker set in startApp answers false, so this first long press keeps the series.
        Phone.select("List", 0, 0, true);
        assertEquals(1, Phone.rows("List").size());
        answerDeleteWith("Delete");
        Phone.select("List", 0, 0, true);
        assertEquals(Collections.emptyList(), Phone.rows("List"));
        assertEquals(0, count("select count(*) from collection_series"));
    }

    private void answerDeleteWith(String answer) {
        // Checks the dialog title and agrees only when the confirm label equals the given answer.
        com.codename1.i.k.asker = (title, text, ok, cancel) -> {
            assertEquals("Delete Series", title);
            return ok.equals(answer);
        };
    }

    @Test
    public void aboutShowsItsTextsAndOpensItsLinks() {
        Phone.command("About");
        assertTrue(Phone.draw().contains("SpanLabel aboutLabel: Comic Checklist allows you to easily track your comic collection."));
        assertTrue(Phone.draw().contains("SpanLabel copyrightLabel: Comic CheckList is copyright 2014"));
        Phone.press("contactWebLiteButton");
        Phone.press("visitGCDButton");
        // URLs are recorded in the order of the presses; startApp clears them before each test.
        assertEquals(Arrays.asList("http://brightleaf.example", "http://www.comics.org"), l.c().getOpenedUrls());
    }

    @Test
    public void mainListsTheCollectionsAndOpensOne() {
        Phone.show("Main");
        assertEquals(Arrays.asList("My Comics"), Phone.rows("collectionList"));
        assertTrue(Phone.draw().contains("Button addCollectionButton: 216"));
        Phone.select("collectionList", 0, 0, false);
        // Tapping a collection opens the Series form titled with its name.
        assertEquals("Series", Phone.form().bb());
        assertEquals("My Comics", Phone.form().getTitle());
    }

    @Test
    public void newSeriesFormSavesIntoTheCurrentCollection() throws Exception {
        Phone.show("NewSeriesForm");
        Phone.type("titleField", "Home Made");
        Phone.type("startYearField", "1999");
        Phone.type("publisherField", "Garage Press");
        Phone.press("newSeriesSaveButton");
        // A hand-made series has no issues, hence "0 of 0", and is saved into the collection
        // shown, My Comics.
        assertEquals(Arrays.asList("Home Made (1999, Garage Press) | You have 0 of 0 issues"), Phone.rows("List"));
        assertEquals(1, count("select count(*) from collection_series"));
    }

    @Test
    public void newIssueFormShowsTheCameraPicture() throws Exception {
        File picture = home.newFile("photo.png");
        // A 40 by 60 picture, whose size the viewer must show once the camera hook returns its
        // path.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 60, 1), "png", picture);
        l.camera = picture::getPath;
        Phone.show("NewIssueForm");
        Phone.press("addPhotoButton");
        assertTrue(Phone.draw().contains("ImageViewer issuePhotoImageViewer: [image 40x60]"));
    }
}
