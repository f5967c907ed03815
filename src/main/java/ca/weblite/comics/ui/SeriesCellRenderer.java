/*
 * Renders list rows for series. Each row shows the cover, the title, how many issues the given
 * collection owns out of the total, and the same pair counted with variants. All four counts go
 * through the CountVisitor and collection fixed in the constructor. Covers whose a() returns null
 * are polled by one repeating timer, which refreshes the list as they complete. The timer also
 * stops when it finds the queue empty.
 */
package ca.weblite.comics.ui;

import ca.weblite.comicdb.model.CountVisitor;
import ca.weblite.comicdb.model.Issue;
import ca.weblite.comicdb.model.IssueCollection;
import ca.weblite.comicdb.model.Series;

import com.codename1.i.f.f;
import com.codename1.i.h_2;
import com.codename1.i.i_2;
import com.codename1.i.m;
import com.codename1.i.q;
import com.codename1.i.s;
import com.codename1.i.t;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A renderer for series.  It shows the cover, the series name, the number
 * of issues owned vs the number of issues total, and the same for variants.
 * 
 */
public class SeriesCellRenderer extends i_2 implements f {

    s coverLabel = new s("");
    s titleLabel = new s("");
    s ownedLabel = new s("");
    s variantLabel = new s("");
    
    com.codename1.i.i.f refreshTimer = null;
    Set<q> pendingImages = new HashSet<q>();
    /**
     * Fixed for the renderer's lifetime; every row is counted against this collection and this
     * visitor.
     */
    final IssueCollection collection;
    final CountVisitor counter;
    public SeriesCellRenderer(CountVisitor counter, IssueCollection collection  ){
        a(new com.codename1.i.e.a_2());
        a_("SeriesListCell");
        a("West", coverLabel);
        
        i_2 midpane = new i_2();
        midpane.a(new com.codename1.i.e.b_2(2));
        midpane.m(titleLabel);
        ownedLabel.a_("SeriesListDesc");
        midpane.m(ownedLabel);
        variantLabel.a_("SeriesListDesc");
        midpane.m(variantLabel);
        a("Center", midpane);
        this.counter = counter;
        this.collection = collection;
        
        int cSize = Issue.getCoverSize();
        if ( cSize >= 400 ){
            this.i(640);
        } else if ( cSize >= 200 ){
            this.i(320);
        } else {
            this.i(160);
        }
        coverLabel.d(Issue.getPlaceholderImage());
    }
    
    public h_2 a(t list, Object value, int index, boolean isSelected) {
        // The value must be a Series; any other type makes the cast throw.
        Series series = (Series)value;
        m cover = (m)series.getCoverImage();
        coverLabel.d(cover);
        titleLabel.b(series.toString());
        
        // The false and true arguments select counting without and with variants. What is counted
        // beyond that is decided by the CountVisitor.
        int ownedCount = series.countBy(collection, counter, false);
        int issueCount = series.countBy(counter, false);
        int ownedVariants = series.countBy(collection, counter, true);
        int varCount = series.countBy(counter, true);
        ownedLabel.b("You have "+ownedCount+" of "+issueCount+" issues");
        // For example, 10 issues and 14 when counting variants give "and 3 of 14 variants". When
        // the totals are equal the label is cleared, so text from a previous row does not remain
        // on the shared label.
        if ( varCount != issueCount ){
             variantLabel.b("and "+ownedVariants+" of "+varCount+" variants");    
        } else {
            variantLabel.b("");
        }
        if ( cover != null && cover.a() == null ){
            pendingImages.add(cover);
            if ( refreshTimer == null ){
                refreshTimer = new com.codename1.i.i.f(new Runnable(){

                        public void run() {
                            if ( !pendingImages.isEmpty() ){
                                boolean refresh = false;
                                for ( q ci : new ArrayList<q>(pendingImages)){
                                    if ( ci.d() ){
                                        refresh = true;
                                        pendingImages.remove(ci);
                                    }
                                }
                                if ( refresh ){
                                    list.m_();
                                }
                                if ( pendingImages.isEmpty() && refreshTimer != null ){
                                    refreshTimer.a();
                                    refreshTimer = null;
                                }
                            } else {
                                if ( refreshTimer != null ){
                                    refreshTimer.a();
                                    refreshTimer = null;
                                }
                            }
                        }
                });
                refreshTimer.a(200, true, list.az());
            }
        }
        return this;
            
    }

    /**
     * The same component is returned here as for every row.
     */
    public h_2 a(t list) {
        return this;
    }
    
}
