/*
 * Renders one list row per issue. The row shows the issue text, the cover and a check box for
 * ownership in a collection. The renderer returns itself for every row and overwrites its labels
 * on each call. Covers whose a() returns null are queued in pendingImages. A single repeating
 * timer polls the queue, refreshes the list once any d() becomes true, and stops itself when the
 * queue empties.
 */
package ca.weblite.comics.ui;

import ca.weblite.comicdb.model.Issue;
import ca.weblite.comicdb.model.IssueCollection;

import com.codename1.i.e_2;
import com.codename1.i.f.f;
import com.codename1.i.h_2;
import com.codename1.i.i_2;
import com.codename1.i.l;
import com.codename1.i.m;
import com.codename1.i.q;
import com.codename1.i.s;
import com.codename1.i.t;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A cell renderer for issues.  It shows a thumbnail cover, the issue number
 * and title, and whether the issue is in the collection.
 * 
 */
public class IssueCellRenderer extends i_2 implements f{
    m cover;
    s coverLabel = new s("");
    s infoLabel = new s("");
    /**
     * This set is shared between render calls and the timer's Runnable. The timer removes each
     * entry once its d() returns true.
     */
    Set<q> pendingImages = new HashSet<q>();
    /**
     * Null means no timer is running, so rendering creates at most one at a time.
     */
    com.codename1.i.i.f refreshTimer = null;
    e_2 ownedCheckBox;
    
    private int toDisplayPixels(int originalPixels){
        return l.c().a(originalPixels, true);
    }
    
    public IssueCellRenderer(){
        this(true);
    }
    
    public IssueCellRenderer(boolean showOwned){
        a(new com.codename1.i.e.a_2());
        a("West", coverLabel);
        a("Center", infoLabel);
        a_("IssuesListCell");
        ownedCheckBox = new e_2();
        if ( showOwned ){
            a("East", ownedCheckBox);
        }
        // Uses the same cover size as Issue: 400 or more selects 640, 200 to 399 selects 320, and
        // anything else selects 160.
        int cSize = Issue.getCoverSize();
        if ( cSize >= 400 ){
            this.i(640);
        } else if ( cSize >= 200 ){
            this.i(320);
        } else {
            this.i(160);
        }
        ownedCheckBox.k(150);
        ownedCheckBox.j(toDisplayPixels(15));

        coverLabel.d(Issue.getPlaceholderImage());
        
    }

    public h_2 a(t list, Object value, int index, boolean isSelected) {
        // Values that are not maps get the bare infoLabel instead of the full cell.
        if ( ! (value instanceof Map) ){
            return infoLabel;
        } else {
           Map thisIssue = (Map)value;
           // The map must hold both keys; a missing "issue" throws at iss.toString(), and a
           // missing "collection" throws at containsIssue.
           Issue iss = (Issue)thisIssue.get("issue");
           IssueCollection collection = (IssueCollection)thisIssue.get("collection");
           infoLabel.b(iss.toString());
           
           this.cover = (m)iss.getCoverImage();
           coverLabel.d(cover);
           ownedCheckBox.d(collection.containsIssue(iss));
           // Only covers that are non-null and whose a() returns null are queued for polling.
           if ( cover != null && cover.a() == null ){
               pendingImages.add(cover);
               if ( refreshTimer == null ){
                   refreshTimer = new com.codename1.i.i.f(new Runnable(){

                        public void run() {
                            if ( !pendingImages.isEmpty() ){
                                boolean refresh = false;
                                // Iterates over a copy because entries are removed inside the
                                // loop.
                                for ( q ci : new ArrayList<q>(pendingImages)){
                                    if ( ci.d() ){
                                        pendingImages.remove(ci);
                                        refresh = true;
                                    }
                                }
                                if ( refresh ){
                                    list.m_();
                                }
                                // Clearing the field lets the next render that queues a cover
                                // start a fresh timer.
                                if ( pendingImages.isEmpty() && refreshTimer != null ){
                                    refreshTimer.a();
                                    refreshTimer = null;
                                }
                            }

                        }

                   });
                   refreshTimer.a(200, true, list.az());
                }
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
