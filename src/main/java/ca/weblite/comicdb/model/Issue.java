/*
 * Holds one issue's row id, issue id, series id, number, variant and title, and derives cover file
 * names, cover sizes and web addresses from them. The cover size is worked out once from l.c() and
 * kept in a static field that is shared by all issues and also read by Series and the cell
 * renderers. The placeholder and the cover file name both build on that size, so they follow the
 * first value computed. Equality and hashing use only the row id.
 */
package ca.weblite.comicdb.model;

import com.codename1.c.g;
import com.codename1.e.o;
import com.codename1.i.l;
import com.codename1.i.q;

public class Issue {
    private static q placeholderImage;
    private static String coversBaseUrl = "http://files1.comics.org/img/gcd/covers_by_id";
    private static String smallCoverUrl = coversBaseUrl+"/75/w100/75502.jpg";
    private static String mediumCoverUrl = coversBaseUrl+"/75/w200/75502.jpg";
    private static String largeCoverUrl = coversBaseUrl+"/75/w400/75502.jpg";
    /**
     * -1 means the size has not been computed yet; getCoverSize replaces it on the first call and
     * never recomputes it.
     */
    private static int coverSize = -1;
    /**
     * issueId feeds the cover file name and both URLs, while id alone decides equality and
     * hashing.
     */
    private long issueId;
    private long seriesId;
    private String number;
    private String variant;
    private String title;
    private long id;
    private q coverImage;
    
    
    
    public static q getPlaceholderImage(){
        if ( placeholderImage == null ){
            // The height is 1.5 times the width, floored, so a cover size of 200 gives 200 by 300.
            // It is created once and shared by every caller.
            placeholderImage = q.d(getCoverSize(), (int)Math.floor(getCoverSize()*1.5));
        }
        return placeholderImage;
    }
    
    public long getId(){
        return id;
    }
    
    public void setId(long id){
        this.id = id;
    }
    
    public String getNumber(){
        return number;
    }
    
    public void setNumber(String number){
        this.number = number;
    }
    
    public void setVariant(String variant){
        this.variant = variant;
    }
    
    public long getIssueId(){
        return issueId;
    }
    
    public void setIssueId(long issueId){
        this.issueId = issueId;
    }
    
    public String getVariant(){
        return variant;
    }
    
    /**
     * Issues are the same issue when they have the same row id, so that an issue loaded with its
     * series and one loaded with a collection match.
     */
    @Override
    public boolean equals(Object other){
        return other instanceof Issue && ((Issue)other).id == id;
    }

    @Override
    public int hashCode(){
        // Folds the 64-bit id into an int by xoring its two halves, which is consistent with
        // equals comparing only id.
        return (int)(id ^ (id >>> 32));
    }

    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("#").append(number);
        // The variant is shown only when it is non-empty, so the result reads "#5 (B), Title" with
        // a variant and "#5, Title" without one.
        if ( variant != null && variant.length() > 0 ){
            sb.append(" (").append(variant).append(")");
        }
        if ( title != null ){
            sb.append(", ").append(title);
        }
        return sb.toString();
    }

    /**
     * @return the seriesId
     */
    public long getSeriesId() {
        return seriesId;
    }

    /**
     * @param seriesId the seriesId to set
     */
    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }
    
    public String getCoverFileName(){
        return buildCoverFileName(getIssueId());
    }
    
    public static String buildCoverFileName(long issueId){
        // For issue 42 at cover size 200 this gives "issue-42-cover-art200". Because the size is
        // part of the name, a file stored under one size is not found under another.
        String filename = "issue-"+issueId+"-cover-art"+getCoverSize();
        return filename;
          
    }
    
    public static int getCoverSize(){
        if ( coverSize < 0 ){
            // The smaller of the two l.c() values is divided by 5 and snapped down to 400, 200 or
            // 100. The comparisons are strict: 1500 gives 300, which becomes 200; 1000 gives
            // exactly 200, which becomes 100.
            int mLength = Math.min(
                    l.c().z(),
                    l.c().A()
            );
            int coverDivisor = 5;
            int coverWidth = mLength/coverDivisor;
            if ( coverWidth > 400 ){
                coverSize = 400;
            } else if ( coverWidth > 200 ){
                coverSize = 200;
            } else {
                coverSize = 100;
            }
        }
        return coverSize;
    }
    
    public q getCoverImage(){
        // coverImage stays null when the o.a().d check fails, so each later call checks again
        // until it succeeds.
        if ( coverImage == null ){
            if ( o.a().d(getCoverFileName()) ){
                coverImage = g.a(getCoverFileName(), getPlaceholderImage());
            }
        }
        return coverImage;
                
    }
    
    public String getDetailsUrl(){
        int w = getCoverSize();
        // Any size above 100 is sent as 400, so a size of 200 also requests 400.
        if ( w > 100 ){
            w = 400;
        }
        return "http://issues.example/issue_details.php?issue_id="+getIssueId()+"&width="+w;
    }
    
    public String getWebUrl(){
        return "http://www.comics.org/issue/"+getIssueId()+"/";
    }
}
