/*
 * Builds and drives the IssuesList form for the model's current series. The form has an all-issues
 * list and two filtered lists, and each row is a map holding the issue under "issue" and the
 * current collection under "collection". Tab changes refill the chosen tab's list. Taps either
 * toggle ownership or open the details form. The all-issues list's selected index is saved per
 * series in app.scrollPositions on exit and restored when the form is built again. Most methods
 * read the current series or collection from app.model, so these must be selected first.
 */
package app.comic.ui;

import ca.weblite.comicdb.model.Issue;
import ca.weblite.comicdb.model.IssueCollection;
import ca.weblite.comics.ui.IssueCellRenderer;
import com.codename1.e.k;
import com.codename1.i.b.a_2;
import com.codename1.i.b.b_2;
import com.codename1.i.b.f;
import com.codename1.i.h_2;
import com.codename1.i.l;
import com.codename1.i.o;
import com.codename1.i.t;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class IssuesListActions {
    final ComicApp app;

    IssuesListActions(ComicApp app) {
        this.app = app;
    }

    /**
     * Sets the renderer, attaches a Runnable that refreshes the model and refills the list, then
     * restores the saved selection. A saved index is applied only when it is at least 0 and below
     * issueList.D(). For example, a saved 12 with D() at 10 is skipped and the list keeps its
     * default selection.
     */
    void showIssueList(final o form) {
        IssueCellRenderer issuesListRenderer = new IssueCellRenderer();
        final t issueList = app.getIssuesList(form);
        issueList.a(issuesListRenderer);
        // This Runnable refreshes the current series, reloads the collections with the current
        // collection and series selected again, then rebuilds the all-issues list from the model.
        issueList.a(new Runnable(){

            public void run() {
                l.c().d(new Runnable(){

                    public void run() {
                        try {
                            app.model.refreshSeries(app.model.getCurrentSeries());
                            app.model.reload();
                        } catch (IOException ex) {
                            k.a(ex);
                        }
                    }
                    
                });
                populateAllIssues(issueList);
            }
            
        });
        
        int selectedIndex = -1;
        // The key is "IssuesList." plus the series id. It must match the key built in
        // saveScrollPosition, or saved positions are never found.
        String key = "IssuesList."+app.model.getCurrentSeries().getId();
        issueList.B(true);
        if ( app.scrollPositions.containsKey(key) ){
            selectedIndex = app.scrollPositions.get(key);
        }
        
        if ( selectedIndex >= 0 && selectedIndex < issueList.D()){
            issueList.b(selectedIndex);
        }
    }

    void buildIssuesForm(final o form) {
        // Titles the form with the series name and sets up the all-issues list. It then wires the
        // tabs and the other two lists. Tab 0 refills all issues, tab 1 fills getMissingIssues
        // into the missing list, and tab 2 fills getUnownedIssues into the missing-variants list;
        // any other index changes nothing.
        form.b(app.model.getCurrentSeries().getName());
        showIssueList(form);

        app.getIssueListTabs(form).a(new f(){

            public void a(int oldValue, int newValue) {
                switch (newValue) {
                    case 0: {
                        populateAllIssues(app.getIssuesList(form));
                        break;
                    }
                    case 1: {
                        populateMissingIssues(app.getMissingIssuesList(form));
                        break;
                    }
                    case 2: {
                        populateUnownedIssues(app.getMissingVariantsList(form));
                    }
                }
            }
            
        });
        
        final t missingIssues = app.getMissingIssuesList(form);
        missingIssues.a(new IssueCellRenderer());
        // Both extra lists route taps to onIssueTapped with their own list as sender, so the
        // right-quarter toggle and the details path behave as in the main list.
        missingIssues.a(new b_2(){

            public void a(a_2 ev) {
                onIssueTapped(missingIssues, ev);
            }
            
        });
        
        final t missingVariants = app.getMissingVariantsList(form);
        missingVariants.a(new IssueCellRenderer());
        missingVariants.a(new b_2(){

            public void a(a_2 ev) {
                onIssueTapped(missingVariants, ev);
            }
            
        });
    }

    /**
     * Rows use the same map shape as populateAllIssues, so every list can use an
     * IssueCellRenderer.
     */
    void populateMissingIssues(t list) {
        com.codename1.i.f.d items = new com.codename1.i.f.d();
        for (Issue issue : app.model.getCurrentSeries().getMissingIssues(app.model.getCurrentCollection() )) {
            Map row = new HashMap();
            row.put("issue", issue);
            row.put("collection", app.model.getCurrentCollection());
            items.c(row);
        }
        list.a(items);
    }

    void populateUnownedIssues(t list) {
        com.codename1.i.f.d items = new com.codename1.i.f.d();
        for (Issue issue : app.model.getCurrentSeries().getUnownedIssues(app.model.getCurrentCollection())) {
            Map row = new HashMap();
            row.put("issue", issue);
            row.put("collection", app.model.getCurrentCollection());
            items.c(row);
        }
        list.a(items);
    }

    /**
     * Stores F() of the all-issues list under the same key showIssueList reads. A negative or
     * out-of-range value is filtered out when it is read back.
     */
    void saveScrollPosition(o form) {
        int selectedIndex = app.getIssuesList(form).F();
        app.scrollPositions.put("IssuesList."+app.model.getCurrentSeries().getId(), selectedIndex);
    
    }

    /**
     * Always returns true, which isIssuesListSelectable passes back to the state machine.
     */
    boolean populateAllIssues(t list) {
        com.codename1.i.f.d items = new com.codename1.i.f.d();
        for (Issue issue : app.model.getCurrentSeries().getIssues()) {
            Map row = new HashMap();
            row.put("issue", issue);
            row.put("collection", app.model.getCurrentCollection());
            items.c(row);
        }
        list.a(items);
        return true;
    }

    void onIssueTapped(h_2 sender, a_2 ev) {
        // A tap in the right quarter of the row toggles ownership; elsewhere it opens the details
        if (ev.j() > (sender.N() + sender.S()) * 3 / 4) {
            // The threshold is (N() + S()) * 3 / 4 of the sender. With 40 and 400 it is 330, so a
            // tap at x 350 toggles ownership and one at 200 opens the details form. The issue
            // comes from the "issue" key of the selected row.
            Issue issue = (Issue) ((Map)((t)sender).G()).get("issue");
            IssueCollection col = app.model.getCurrentCollection();
            // An issue the current collection contains is removed; any other is added. A failed
            // change is passed to k.a, and sender.m_() is still called.
            if ( col.containsIssue(issue)){
                try {
                    app.model.removeIssue(col, issue);
                } catch (IOException ex) {
                    k.a(ex);
                }
            }else {
                try {
                    app.model.addIssue(col, issue);
                } catch (IOException ex) {
                    k.a(ex);
                }
            }
            sender.m_();

        } else {
            openIssueDetails(sender, ev);
        }
    }

    /**
     * Makes the selected row's issue current before the transition, because onIssueDetailsEntered
     * reads it from the model.
     */
    void openIssueDetails(h_2 sender, a_2 ev) {
        Map selected = (Map)((t)sender).G();
        Issue issue = (Issue) selected.get("issue");
        app.model.setCurrentIssue(issue);
        app.transitionTo("IssueDetails", null);
    }

}
