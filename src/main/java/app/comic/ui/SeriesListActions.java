/*
 * Runs the Series form for the model's current collection. It fills the list with that
 * collection's series sorted by name and adds Add Series and About commands. The selected row is
 * restored and saved per collection in app.scrollPositions. A row action either opens the series'
 * issues or, after confirmation, deletes the series. Adding a series leads to the upgrade dialog
 * instead of the search form once model.isLimitReached() is true.
 */
package app.comic.ui;

import ca.weblite.comicdb.model.IssueCollection;
import ca.weblite.comicdb.model.Series;
import ca.weblite.comics.ui.SeriesCellRenderer;
import com.codename1.e.k;
import com.codename1.i.b.a_2;
import com.codename1.i.g_2;
import com.codename1.i.h_2;
import com.codename1.i.l;
import com.codename1.i.o;
import com.codename1.i.t;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

class SeriesListActions {

    final ComicApp app;

    SeriesListActions(ComicApp app) {
        this.app = app;
    }

    /**
     * Sorts a copy, leaving the collection's own list unordered. Names compare with
     * String.compareTo, which is case-sensitive, so "Zorro" comes before "aliens". Always returns
     * true.
     */
    boolean populateSeries(t list) {
        com.codename1.i.f.d items = new com.codename1.i.f.d();
        IssueCollection col = app.model.getCurrentCollection();
        ArrayList series = new ArrayList();
        series.addAll(col.getSeries());
        Collections.sort(series, new Comparator() {
            public int compare(Object o1, Object o2) {
                return compareSeries((Series) o1, (Series) o2);
            }

            public int compareSeries(Series a, Series b) {
                return a.getName().compareTo(b.getName());
            }

        });

        for (Iterator it = series.iterator(); it.hasNext();) {
            items.c(it.next());
        }
        list.a(items);
        return true;
    }
    
    void buildSeriesForm(final o form){
        form.f(new g_2("Add Series"){

            public void a(a_2 evt) {
                if ( app.model.isLimitReached()){
                    app.transitionTo("UpgradeDialog", null);
                } else {
                    app.transitionTo("FindAndAddSeriesForm", null);
                }
            }
        });
        
        form.f(new g_2("About"){

            public void a(a_2 evt) {
                app.transitionTo("AboutForm", null);
            }
            
        });
        
        form.b(app.model.getCurrentCollection().getName());
        t list = app.getList(form);
        list.a(new SeriesCellRenderer(app.model.getSeriesStats(),app.model.getCurrentCollection()));
        list.z(true);
        int selectedIndex = -1;
        // The key is "Series." plus the collection's id, so each collection keeps its own
        // position.
        String key = "Series."+app.model.getCurrentCollection().getId();
        list.B(true);
        if ( app.scrollPositions.containsKey(key) ){
            selectedIndex = app.scrollPositions.get(key);
        }
        // A saved index must also be below the collection's series count. For example, a saved 7
        // with 5 series is ignored even if D() is larger.
        int numSeries = app.model.getCurrentCollection().getSeries().size();
        if (  selectedIndex >= 0 && selectedIndex < list.D() && selectedIndex < numSeries ){
            list.b(selectedIndex);
        }
    }

    /**
     * The key must match the "Series." plus collection id key read in buildSeriesForm.
     */
    void saveScrollPosition(o f) {
        int selectedIndex = app.getList(f).F();
        app.scrollPositions.put("Series."+app.model.getCurrentCollection().getId(), selectedIndex);
    }

    void onSeriesAction(final h_2 sender, a_2 ev) {
        // When ev.l() is false, the tapped series is made current through l.c().d before
        // IssuesList is shown, since that form's builder reads the current series. When it is
        // true, the delete prompt follows.
        if (!ev.l()) {
            l.c().d(new Runnable() {
                public void run() {
                    try {
                        Series series = (Series) ((t) sender).G();
                        app.model.selectSeries(series);
                    } catch (IOException ex) {
                        k.a(ex);
                    }
                }
            });

            app.transitionTo("IssuesList", null);
        } else {
            // Otherwise ask before removing the series from the collection
            final Series series = (Series) ((t) sender).G();
            if (com.codename1.i.k.a("Delete Series", "Are you sure you want to delete '" + series.getName() + "' from your collection?", "Delete", "Cancel")) {
                l.c().d(new Runnable() {
                    public void run() {
                        try {
                            app.model.removeSeries(series);
                        } catch (IOException ex) {
                            k.a(ex);
                        }
                    }
                });

                // After a confirmed removal, the list is refilled from the current collection and
                // sender.m_() is called.
                populateSeries((t) sender);
                sender.m_();
            }
        }
    }

    void onAddSeries(h_2 sender, a_2 ev) {
        // Applies the same limit check as the Add Series command; the return stops the search form
        // from opening as well.
        if (app.model.isLimitReached()) {
            app.transitionTo("UpgradeDialog", null);
            return;
        }
        app.transitionTo("FindAndAddSeriesForm", null);

    }
    
    
}
