/*
 * Builds the collection model once resources are loaded, then answers the state machine's enter,
 * exit and event callbacks for the app's forms. Most callbacks are handed to short-lived
 * SeriesListActions, IssuesListActions, SeriesSearchActions or UpgradeActions objects built around
 * this instance. Those helpers reach back through the package-visible model and scrollPositions
 * fields, so onResourceLoaded must run before any callback that touches them. Navigation goes
 * through transitionTo, which the helpers also call. The upgrade flow reports back through
 * completeUpgrade, onUpgradeFailed and storeUpgradeCode.
 */
package app.comic.ui;

import app.comics.ComicsStateMachine;
import ca.weblite.comicdb.model.IssueCollection;
import ca.weblite.comicdb.model.Series;
import ca.weblite.comicdb.store.CollectionStore;
import ca.weblite.util.convert.NumberConverter;
import com.codename1.e.k;
import com.codename1.i.b.a_2;
import com.codename1.i.h_2;
import com.codename1.i.l;
import com.codename1.i.o;
import com.codename1.i.q;
import com.codename1.i.t;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ComicApp extends ComicsStateMachine {

    /**
     * Shared by all four helper classes through app.model; it stays null until onResourceLoaded
     * assigns it.
     */
    CollectionStore model;
    /**
     * Keys are "IssuesList." plus a series id, or "Series." plus a collection id. Values are
     * saved list indices.
     */
    Map<String, Integer> scrollPositions;

    public ComicApp(String resourceFile) {
        super(resourceFile);
        k.a("In constructor");
    }

    /**
     * Creates scrollPositions, opens the "comicdb" database and builds the model, then selects the
     * first collection. The edition comes from the app.edition property, which defaults to "LITE";
     * any other value gives UNLIMITED. An IOException is passed to k.a and not rethrown. If init
     * throws, model is already assigned but no collection has been selected.
     */
    @Override
    protected void onResourceLoaded(com.codename1.i.i.d res) {
        try {
            k.a("Starting initVars");
            scrollPositions = new HashMap<String, Integer>();
            k.a("Opening/creating db comicdb");
            com.codename1.d.b_2 db = com.codename1.d.b_2.a("comicdb");
            k.a("Creating application model");
            CollectionStore.Edition edition;
            if ("LITE".equals(l.c().a("app.edition", "LITE"))) {
                edition = CollectionStore.Edition.LITE;
            } else {
                edition = CollectionStore.Edition.UNLIMITED;
            }
            this.model = new CollectionStore(db, edition);

            k.a("Before init()");
            model.init();
            k.a("After init()");
            // Requires init to leave at least one collection, because the first one is taken
            // without a size check.
            model.selectCollection(this.model.getCollections().get(0));

            k.a("Finished initVars");
            k.a("Is unlimited " + edition.equals(CollectionStore.Edition.UNLIMITED));
        } catch (IOException ex) {
            k.a(ex);
        }
    }

    protected void onMainSelected() {
    }

    /**
     * Fills the list with the model's collections in the order getCollections returns them, and
     * always reports the list as selectable.
     */
    protected boolean isCollectionListSelectable(t list) {
        com.codename1.i.f.d items = new com.codename1.i.f.d();
        for (Iterator it = model.getCollections().iterator(); it.hasNext();) {
            items.c(it.next());
        }
        list.a(items);
        return true;
    }

    /**
     * The selected row is the IssueCollection itself. The Series form is shown only if selecting
     * the collection did not throw, because transitionTo sits inside the try.
     */
    protected void onCollectionListEvent(h_2 sender, a_2 ev) {
        IssueCollection col = (IssueCollection) ((t) ev.d()).G();
        try {
            model.selectCollection(col);
            transitionTo("Series", null);
        } catch (IOException ex) {
            k.a(ex);
        }
    }

    @Override
    protected boolean isListSelectable(t list) {
        return new SeriesListActions(this).populateSeries(list);
    }

    /**
     * The form is found through the sender. The start year text is converted with
     * NumberConverter.toInt. The series goes into the current collection, and the Series form is
     * rebuilt only if addSeriesToCurrent succeeds.
     */
    protected void onNewSeriesSavePressed(h_2 sender, a_2 ev) {
        o form = (o) sender.az();
        Series series = new Series();
        series.setName(getTitleField(form).v());
        series.setYearBegan(NumberConverter.toInt(getStartYearField(form).v()));
        series.setPublisher(getPublisherField(form).v());
        try {
            model.addSeriesToCurrent(series);
            refreshSeriesList();
        } catch (IOException ex) {
            k.a(ex);
        }
    }

    protected void onSeriesSelected() {

    }

    /**
     * Shows the named form.
     */
    public void transitionTo(String formName, com.codename1.i.g_2 command) {
        a(formName, command);
    }

    /**
     * Shows the Series form again, rebuilt from the current collection.
     */
    public void refreshSeriesList() {
        transitionTo("Series", null);
    }

    protected void onSeriesEntered(o f) {
        new SeriesListActions(this).buildSeriesForm(f);
    }

    /**
     * The listener treats the event source as the photo location, passes it to q.a and hands the
     * result to the issue photo viewer of the form holding sender. A failure is passed to k.a.
     * sender is final so the anonymous listener can reach it.
     */
    protected void onAddPhotoPressed(final h_2 sender, a_2 event) {
        l.c().a(new com.codename1.i.b.b_2() {

            public void a(a_2 evt) {
                // The event's source is the location of the photo's file.
                String loc = (String) evt.d();
                try {
                    q img = q.a(loc);
                    getIssuePhotoImageViewer(sender.az()).a(img);
                } catch (IOException ex) {
                    k.a(ex);
                }
            }
        });

    }

    protected void onSeriesSearchFieldEvent(h_2 sender, a_2 ev) {
        new SeriesSearchActions(this).runSearch(sender, ev);
    }

    protected void onFindAndAddSeriesFormEntered(o f) {
        new SeriesSearchActions(this).initSearchForm(f);
    }

    protected void onSearchSearchResultListEvent(h_2 sender, a_2 ev) {
        new SeriesSearchActions(this).loadSeriesInfo(sender, ev);
    }

    protected boolean isIssuesListSelectable(t list) {
        return new IssuesListActions(this).populateAllIssues(list);
    }

    protected void onSeriesListEvent(h_2 sender, a_2 ev) {
        new SeriesListActions(this).onSeriesAction(sender, ev);
    }

    protected void onIssuesListEntered(o f) {
        new IssuesListActions(this).buildIssuesForm(f);
    }

    protected void onIssuesListEvent(h_2 sender, a_2 ev) {
        new IssuesListActions(this).onIssueTapped(sender, ev);
    }

    protected void onMainEntered(o f) {
        super.onMainEntered(f);
        // Passes one fifth of the smaller of l.c().z() and l.c().A(), as text, to the
        // add-collection button. For example, 480 and 800 give 480 / 5 = 96, so "96" is passed.
        int smaller = Math.min(l.c().z(), l.c().A());
        int small = smaller / 5;
        getAddCollectionButton(f).b("" + small);
    }

    protected void onAddSeriesPressed(h_2 sender, a_2 ev) {
        new SeriesListActions(this).onAddSeries(sender, ev);
    }

    /**
     * The web view gets the current issue's details URL when the form opens. The button's listener
     * reads model.getCurrentIssue() only when tapped, so it uses whatever issue is current at that
     * moment.
     */
    protected void onIssueDetailsEntered(o f) {
        getIssueDetailsWebView(f).c(model.getCurrentIssue().getDetailsUrl());
        getGotoGCDButton(f).a(new com.codename1.i.b.b_2() {
            public void a(a_2 evt) {
                l.c().b(model.getCurrentIssue().getWebUrl());
            }
        });
    }

    /**
     * Saving here lets IssuesListActions.showIssueList restore the row the next time the same
     * series is opened.
     */
    @Override
    protected void onIssuesListExited(o form) {
        new IssuesListActions(this).saveScrollPosition(form);
    }

    /**
     * Saving here lets SeriesListActions.buildSeriesForm restore the row the next time the same
     * collection's Series form is built.
     */
    @Override
    protected void onSeriesExited(o f) {
        new SeriesListActions(this).saveScrollPosition(f);
    }

    @Override
    protected void onAboutFormEntered(o f) {
        getAboutLabel(f).c( "Comic Checklist allows you to easily track your comic collection.\n"
                + "It is developed and maintained by Brightleaf Software Corp.\n\n"
                + "All comic information is provided by the Grand Comic Database.");
        
        getCopyrightLabel(f).c( "Comic CheckList is copyright 2014 Brightleaf Software.  All rights reserved.\n\n"
                + "Comic data obtained from the Grand Comic Database is copyright The Grand Comic Database, and is used in this application under the terms of its Creative Commons License.\n\n"
                + "Cover art is used for identification purposes only.  All cover images are copyright their respective copyright holders.");
        
    }

    @Override
    protected void onVisitGCDPressed(h_2 sender, a_2 event) {
        l.c().b("http://www.comics.org");
    }

    @Override
    protected void onContactDeveloperPressed(h_2 sender, a_2 event) {
        l.c().b("http://brightleaf.example");
    }

    @Override
    protected void onCancelUpgradePressed(h_2 sender, a_2 event) {
        new UpgradeActions(this).cancelUpgrade(sender, event);
    }

    @Override
    protected void onUpgradePressed(h_2 sender, a_2 event) {
        new UpgradeActions(this).startUpgrade(sender, event);
    }

    /**
     * Records the token with model.addPurchase before showing the success dialog.
     */
    public void completeUpgrade(String token) {
        model.addPurchase(token);
        transitionTo("SuccessfulUpgradeDialog", null);
    }

    /**
     * Both arguments go unused; every failure leads to the same dialog.
     */
    public void onUpgradeFailed(String code, String message) {
        transitionTo("FailedUpgradeDialog", null);
    }

    public void storeUpgradeCode(String code) {
        model.removePurchase(code);
    }

    protected void onUpgradeDialogEntered(o f) {
        new UpgradeActions(this).updateUpgradeButton(f);
    }

    @Override
    protected void onSuccessfulUpgradeButtonPressed(h_2 sender, a_2 event) {
        transitionTo("FindAndAddSeriesForm", null);
    }

    @Override
    protected void onTryAgainPressed(final h_2 sender, final a_2 event) {
        // The "upgrade in progress" property on the dialog guards re-entry. The first press sets
        // it, calls s(false) on the Try Again and Cancel buttons, adds a new com.codename1.c.d to
        // the progress container and calls H(). The property is not cleared here, so later presses
        // on the same dialog do nothing. If model.upgrade returns false, the failed-upgrade dialog
        // is shown.
        com.codename1.i.k dlg = (com.codename1.i.k) sender.az();
        if (dlg.e("upgrade in progress") == null) {
            dlg.b("upgrade in progress", Boolean.valueOf(true));
            getTryAgainButton((h_2) dlg).s(false);
            getCancelButton((h_2) dlg).s(false);
            getProgressContainer((h_2) dlg).m(new com.codename1.c.d());
            dlg.H();
            if (!model.upgrade()) {
                transitionTo("FailedUpgradeDialog", null);
            }
        }
    }

    @Override
    protected void onFailedUpgradeDialogEntered(o f) {
        // Calls i(100) on the progress container, as UpgradeActions.updateUpgradeButton does for
        // the upgrade dialog.
        getProgressContainer((h_2) f).i(100);
    }

    @Override
    protected void onFailedCancelPressed(h_2 sender, a_2 event) {
        ((com.codename1.i.k) sender.az()).bH();
    }

}
