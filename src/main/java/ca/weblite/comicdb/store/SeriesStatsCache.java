/*
 * Caches issue counts per series in a two-level map. The outer key is "series:" plus the local
 * series id, and the inner key names the count kind and its arguments. On a miss the SeriesDao
 * query runs and its boxed result is stored. invalidate drops every count of one series at once.
 * Counts of series per collection are not cached and query the database on each call. An
 * IOException is passed to k.a and reported as 0, which is not stored.
 */
package ca.weblite.comicdb.store;

import com.codename1.e.k;

import ca.weblite.util.db.SqlDatabase;
import ca.weblite.comicdb.model.CountVisitor;
import ca.weblite.comicdb.model.IssueCollection;
import ca.weblite.comicdb.model.Series;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SeriesStatsCache implements CountVisitor{
    /**
     * Outer map from "series:<id>" to an inner map from count key to boxed Integer.
     */
    Map cache = new HashMap();
    final SqlDatabase database;
    public SeriesStatsCache(SqlDatabase db){
        this.database = db;
    }
    
    /**
     * A miss creates and stores an empty inner map even though this method only reads, so a lookup
     * leaves an entry behind.
     */
    private Object getCached(Series series, String key){
        String sKey = "series:"+series.getId();
        Map seriesCache;
        if ( cache.containsKey(sKey)){
            seriesCache = (Map)cache.get(sKey);
        } else {
            seriesCache = new HashMap();
            cache.put(sKey, seriesCache);
        }
        return seriesCache.get(key);
    }
    private void putCached(Series series, String key, Object object){
        String sKey = "series:"+series.getId();
        Map seriesCache;
        if ( cache.containsKey(sKey)){
            seriesCache = (Map)cache.get(sKey);
        } else {
            seriesCache = new HashMap();
            cache.put(sKey, seriesCache);
        }
        seriesCache.put(key, object);
    }
    
    /**
     * Counts the number of issues in the given series.
     * @param series The series to count issues in.
     * @param countVariants If false, issues sharing a number (variants) are
     * only counted once.
     * @return The number of issues in the series.
     */
    @Override
    public int count(Series series, boolean countVariants){
        try {
            // countVariants true gives "numIssues:true", kept apart from the false count.
            String ck = "numIssues:"+countVariants;
            // A cached 0 is stored as an Integer, not null, so it is not queried again.
            if ( getCached(series, ck) == null ){
                putCached(series, ck, ( (SeriesDao)database.getDao("series")).countIssues(series, countVariants) );
            }
            return ((Integer)getCached(series, ck)).intValue();
        } catch ( IOException ex ){
            k.a(ex);
            return 0;
        }
    }
    
    @Override
    public int count(Series series, IssueCollection collection, boolean countVariants){
        try {
            // For example, collection 5 without variants gives "numIssuesInCollection:5:false"
            // inside the series' entry. invalidate(series) therefore clears the counts for every
            // collection of that series.
            String ck = "numIssuesInCollection:"+collection.getId()+":"+countVariants;
            if ( getCached(series, ck) == null ){
                putCached(series, ck, ( (SeriesDao)database.getDao("series"))
                        .countIssuesInCollection(series, collection, countVariants) );
            }
            return ((Integer)getCached(series, ck)).intValue();
        } catch ( IOException ex ){
            k.a(ex);
            return 0;
        }
    }
    
    public void invalidate(Series series){
        String sKey = "series:"+series.getId();
        // Removing the outer entry drops all count kinds of the series together; they are
        // recomputed on the next count.
        cache.remove(sKey);
    }

    @Override
    public int count(IssueCollection collection) {
        try {
            // Not cached, so invalidate does not affect this count.
            return ((CollectionDao)database.getDao("collections")).countSeries(collection);
        } catch (IOException ex) {
            k.a(ex);
            return 0;
        }
    }
}
