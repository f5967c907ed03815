/*
 * Runs the series search on the find-and-add form and adds a picked result. runSearch puts a
 * progress component in place while model.search runs. It then shows either the results or a
 * single "No matching series found" row. A "searchInProgress" property on the search field
 * prevents overlapping searches. loadSeriesInfo shows a downloading message, passes the picked
 * result to model.getOrCreateSeries and returns to the Series form.
 */
package app.comic.ui;

import ca.weblite.comicdb.model.SearchResult;
import ca.weblite.comics.ui.SearchResultRenderer;
import com.codename1.e.k;
import com.codename1.i.ae;
import com.codename1.i.b.a_2;
import com.codename1.i.f.f;
import com.codename1.i.h_2;
import com.codename1.i.i_2;
import com.codename1.i.l;
import com.codename1.i.o;
import com.codename1.i.s;
import com.codename1.i.t;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

class SeriesSearchActions {
    final ComicApp app;

    SeriesSearchActions(ComicApp app) {
        this.app = app;
    }

    /**
     * Reads the picked SearchResult from the list's selection and puts a container with the
     * downloading text in the form's Center. After model.getOrCreateSeries it calls
     * refreshSeriesList. An IOException goes to k.a, and the Series form is still shown.
     */
    protected void loadSeriesInfo(final h_2 sender, a_2 ev) {

        final SearchResult result = (SearchResult)((t)sender).G();
        
        
        final o form = (o)sender.az();
        i_2 container = new i_2();
        container.m(new s("Downloading series information..."));
        container.m(new com.codename1.c.d());
        form.a("Center", container);
        form.n(app.getSeriesSearchField(form));
        form.H();
        l.c().d(new Runnable(){

            public void run() {
                try {
                    app.model.getOrCreateSeries(result);
                } catch (IOException ex) {
                    k.a(ex);
                }
            }
            
        });
        
        app.refreshSeriesList();
    }

    protected void initSearchForm(o form) {
        // Sets the result renderer and tags the search field with a "searchField" property set to
        // TRUE.
        app.getSearchSearchResultList(form).a(new SearchResultRenderer());
        app
                .getSeriesSearchField(form)
                .b("searchField", Boolean.TRUE);
    }

    protected void runSearch(final h_2 sender, final a_2 ev) {
        // The flag is set before the blank check and reset on the early return. A blank or
        // whitespace-only query does nothing more, so earlier results stay shown.
        if (!Boolean.TRUE.equals(sender.e("searchInProgress"))) {
            sender.b("searchInProgress", Boolean.valueOf(true));
            final ArrayList results = new ArrayList();
            if (((ae) sender).v().trim().length() == 0) {
                sender.b("searchInProgress", Boolean.FALSE);
                return;
            }

            final t list = app.getSearchSearchResultList(sender);
            final i_2 container = list.ac();
            container.n(list);
            final com.codename1.c.d progress = new com.codename1.c.d();
            // The progress component goes in Center of the list's parent during the search, and
            // the list is placed back in Center afterwards.
            container.a("Center", progress);
            container.m_();
            l.c().d(new Runnable() {
                public void run() {
                    ae field = (ae) sender;
                    try {
                        app.model.search(field.v());
                        results.addAll(app.model.getSearchResults());
                    } catch (IOException ex) {
                        k.a(ex);
                    }
                }
            });

            container.n(progress);
            container.a("Center", list);

            // Results get a SearchResultRenderer. The no-match row is a plain string, so that case
            // switches to a com.codename1.i.f.c_2 renderer. If model.search throws, results stays
            // empty and the no-match row is shown.
            if (!results.isEmpty()) {
                com.codename1.i.f.d items = new com.codename1.i.f.d();
                for (Iterator it = results.iterator(); it.hasNext();) {
                    items.c(it.next());
                }
                list.a(items);
                list.a(new SearchResultRenderer());
                container.m_();

            } else {
                com.codename1.i.f.d items = new com.codename1.i.f.d();
                items.c("No matching series found");
                list.a(items);
                list.a(new com.codename1.i.f.c_2());
                container.m_();

            }
            // Reset on every path past the blank check, including a failed search.
            sender.b("searchInProgress", Boolean.valueOf(false));

        }
    }
    
}
