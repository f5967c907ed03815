/*
 * Checks the limit on series and the upgrade that lifts it, each test starting with three series
 * added. Billing is driven through b_2.b() with succeed, refund and addReceipt, and the dialogs
 * are inspected through ComicApp's button getters; the last test builds a CollectionStore on the
 * same database to check the unlimited edition.
 */
package app.comic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ca.weblite.comicdb.store.CollectionStore;
import com.codename1.e.o;
import com.codename1.f.b_2;
import com.codename1.i.k;
import java.util.Arrays;
import launcher.Phone;
import org.junit.Before;
import org.junit.Test;

public class UpgradeTest extends AppTestBase {

    @Before
    public void fillTheLiteEdition() {
        addSeries("adventures");
        addSeries("night");
        addSeries("harbor");
    }

    @Test
    public void atTheLimitAddSeriesOpensTheUpgradeDialog() {
        // With three series both the button and the command open UpgradeDialog instead of the
        // search form.
        Phone.press("AddSeriesButton");
        assertEquals("UpgradeDialog", Phone.form().bb());
        Phone.press("cancelUpgradeButton");
        assertEquals("Series", Phone.form().bb());
        Phone.command("Add Series");
        assertEquals("UpgradeDialog", Phone.form().bb());
    }

    @Test
    public void anUnpaidUpgradeFailsAndTryAgainRunsOncePerDialog() {
        Phone.press("AddSeriesButton");
        k upgrade = (k) Phone.form();
        Phone.press("upgradeButton");
        // No purchase was made, so pressing upgrade disables both buttons of the first dialog and
        // shows the failure dialog.
        assertFalse(app().getUpgradeButton(upgrade).isEnabled() || app().getCancelUpgradeButton(upgrade).isEnabled());
        assertEquals("FailedUpgradeDialog", Phone.form().bb());
        k failed = (k) Phone.form();
        Phone.press("tryAgainButton");
        // Try again disables its own button and opens a new failure dialog.
        assertFalse(app().getTryAgainButton(failed).isEnabled());
        k again = (k) Phone.form();
        assertTrue(again != failed && again.bb().equals("FailedUpgradeDialog"));
        // Calling the handler again with the old, disabled button must not open a third dialog.
        app().onTryAgainPressed(app().getTryAgainButton(failed), null);
        assertTrue(Phone.form() == again);
        Phone.press("cancelButton");
        assertEquals("Series", Phone.form().bb());
        assertFalse(app().model.isPurchased("wlcl0001"));
    }

    @Test
    public void aPurchaseLiftsTheLimitAndARefundRestoresIt() {
        Phone.press("AddSeriesButton");
        // A successful purchase shows the success dialog and stores the SKU under PURCHASED.
        b_2.b().succeed("wlcl0001");
        assertEquals("SuccessfulUpgradeDialog", Phone.form().bb());
        assertEquals(Arrays.asList("wlcl0001"), o.a().f("PURCHASED"));
        Phone.press("Button");
        Phone.type("seriesSearchField", "star");
        Phone.select("searchSearchResultList", 0, 0, false);
        // The fourth series is accepted once the purchase is made.
        assertEquals(4, Phone.rows("List").size());
        restart();
        Phone.press("AddSeriesButton");
        // After a restart the purchase still counts, so the search form opens.
        assertEquals("FindAndAddSeriesForm", Phone.form().bb());
        b_2.b().refund("wlcl0001");
        Phone.show("Series");
        Phone.press("AddSeriesButton");
        // After the refund the limit applies again.
        assertEquals("UpgradeDialog", Phone.form().bb());
    }

    @Test
    public void aReceiptShowsTheLicenceToken() {
        b_2.b().addReceipt("wlcl0001", "TOKEN-42");
        Phone.press("AddSeriesButton");
        // The token of a stored receipt appears in the upgrade button's label.
        assertTrue(Phone.draw().contains("Button upgradeButton: Upgrade (TOKEN-42)"));
    }

    @Test
    public void theUnlimitedEditionHasNoLimitAndNoUpgrade() throws Exception {
        CollectionStore store = new CollectionStore(com.codename1.d.b_2.a("comicdb"), CollectionStore.Edition.UNLIMITED);
        store.init();
        store.selectCollection(store.getCollections().get(0));
        // The same three series do not reach the limit in this edition.
        assertFalse(store.isLimitReached());
        try {
            // upgrade() must throw with this exact message.
            store.upgrade();
            fail("upgrade() on the unlimited edition");
        } catch (RuntimeException expected) {
            assertEquals("Cannot upgrade the unlimited edition", expected.getMessage());
        }
    }
}
