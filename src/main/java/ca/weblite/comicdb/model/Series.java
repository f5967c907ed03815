package ca.weblite.comicdb.model;

import com.codename1.c.g;
import com.codename1.e.o;
import com.codename1.i.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Series {
    private long seriesId;
    private String name;
    private int yearBegan;
    private String publisher;
    private final List<Issue> issues = new ArrayList<Issue>();
    private long id;
    private q coverImage;
    private static String seriesBaseUrl = "http://www.comics.org/series";
    
    public List<Issue> getIssues(){
        return Collections.unmodifiableList(issues);
    }
    
    public List<Issue> getMissingIssues(IssueCollection c){
        String lastIssueNumber = "-1";
        List<Issue> out = new ArrayList<Issue>();
        boolean groupContains = false;
        Issue lastIssue = null;
        for ( Issue iss : issues ){
            if ( !iss.getNumber().equals(lastIssueNumber)){
                if ( lastIssue != null && !groupContains ){
                    // We made it here... notify that the lastIssue is missing
                    // from the group.
                    out.add(lastIssue);
                }
                groupContains = false;
            }
            if ( c.containsIssue(iss) ){
                groupContains = true;
            }
            
            lastIssueNumber = iss.getNumber();
            lastIssue = iss;
        }
        
        
        if ( lastIssue != null && !groupContains ){
            // We made it here... notify that the lastIssue is missing
            // from the group.
            out.add(lastIssue);
        }
        
        return out;
    }
    
    public List<Issue> getUnownedIssues(IssueCollection c){
        List<Issue> out = new ArrayList<Issue>();
        for ( Issue i : issues ){
            if ( !c.containsIssue(i) ){
                out.add(i);
            }
        }
        
        return out;
    }
    
    
    
    
    public void addIssues(List<Issue> issues){
        for (Issue i : issues){
            if ( i == null ){
                throw new RuntimeException("Attempt to add null issue");
            }
            this.issues.add(i);
        }
    }
    
    public void clearIssues(){
        this.issues.clear();
    }
    
    public void setName(String name){
        this.name = name;
    }
    
    public void setYearBegan(int yearBegan){
        this.yearBegan = yearBegan;
    }
    
    public void setPublisher(String publisher){
        this.publisher = publisher;
    }
    
    public long getId(){
        return id;
    }
    
    public void setId(long id){
        this.id = id;
    }
    
    public String getName(){
        return name;
    }
    
    public int getYearBegan(){
        return yearBegan;
    }
    
    public String getPublisher(){
        return publisher;
    }
    
    public String toString(){
        return getName()+" ("+getYearBegan()+", "+getPublisher()+")";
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
    
    public String getSeriesUrl(){
        return seriesBaseUrl+"/"+getSeriesId()+"/covers/";
    }
    
    public String getCoverCacheKey(){
        return "series-cover-image-"+getSeriesId()+"-"+Issue.getCoverSize();
    }
    
    public q getCoverImage(){
        if ( coverImage == null ){
            if ( o.a().d(getCoverCacheKey()) ){
                String coverFileName = (String)o.a().f(getCoverCacheKey());
                if ( o.a().d(coverFileName)){
                
                    coverImage = g.a(coverFileName, Issue.getPlaceholderImage());
                }
            }
            if ( coverImage == null ){
                for ( Issue iss : issues ){
                    q iss_cover = iss.getCoverImage();
                    if ( iss_cover != null ){
                        coverImage = iss_cover;
                        o.a().a(getCoverCacheKey(), iss.getCoverFileName());
                        break;
                    }
                }
            }
        }
        return coverImage;
        
    }
    
    /**
     * Counts the number of items in a series that match some filter criteria
     * using a CountVisitor.
     * @param visitor The visitor that performs the counting, and calculates
     * the sums.  These could be arbitrarily complex.
     * @return The number of counted items.  What is counted is a factor of what
     * {@link CountVisitor#count(Series,boolean) } is implemented to count.
     * @see CountVisitor
     * @see CountVisitor#count(Series,boolean) 
     * @see CountVisitor#count(ca.weblite.comicdb.model.Series, ca.weblite.comicdb.model.IssueCollection, boolean) 
     * @see IssueCollection#countBy(ca.weblite.comicdb.model.CountVisitor) 
     */
    public int countBy(CountVisitor visitor, boolean countVariants){
        return visitor.count(this, countVariants);
    }
    
    /**
     * Counts the number of items in a series that match some filter criteria
     * using a CountVisitor.
     * @param visitor The visitor that performs the counting, and calculates
     * the sums.  These could be arbitrarily complex.
     * @return The number of counted items.  What is counted is a factor of what
     * {@link CountVisitor#count(Series,IssueCollection,boolean) } is implemented to count.
     * @see CountVisitor
     * @see CountVisitor#count(Series,IssueCollection,boolean) 
     * @see CountVisitor#count(ca.weblite.comicdb.model.Series, boolean) 
     * @see IssueCollection#countBy(ca.weblite.comicdb.model.CountVisitor) 
     */
    public int countBy(IssueCollection collection, CountVisitor visitor, boolean countVariants){
        return visitor.count(this, collection, countVariants);
    }
            
}
