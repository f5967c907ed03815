/*
 * Keeps the app's working state on top of a SqlDatabase: the loaded collections, the current
 * collection, series and issue, the running series search, and the list of purchased skus. Series
 * are loaded lazily per collection, and issues per collection and series pair. addedSeriesKeys and
 * addedIssueKeys record which loads have already run, so repeated selections skip the DAOs. Each
 * change goes through a DAO and is followed by seriesStats.invalidate, so cached counts are
 * recomputed later. selectCollection has to run before selectSeries, findSeries,
 * addSeriesToCurrent, removeSeries or isLimitReached, all of which use the current collection.
 */
package ca.weblite.comicdb.store;

import com.codename1.e.j;
import com.codename1.e.m;
import com.codename1.e.o;
import com.codename1.e.p;

import ca.weblite.util.db.RemoteImporter;
import ca.weblite.util.db.SqlDatabase;
import ca.weblite.comicdb.model.CountVisitor;
import ca.weblite.comicdb.model.Issue;
import ca.weblite.comicdb.model.IssueCollection;
import ca.weblite.comicdb.model.SearchResult;
import ca.weblite.comicdb.model.Series;
import ca.weblite.util.convert.NumberConverter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionStore implements com.codename1.i.b.b_2{

    public static enum Edition {

        UNLIMITED,
        LITE
    }

    /**
     * Null until selectCollection runs; reloadCollections sets it back to null.
     */
    IssueCollection currentCollection;
    /**
     * Set by selectSeries. reloadCollections does not clear it, and reload uses its id to pick the
     * series again.
     */
    Series currentSeries;
    Issue currentIssue;
    /**
     * These are the same objects that the lazy loads fill, so the loaded series and issues live
     * inside them.
     */
    List<IssueCollection> collections = new ArrayList<IssueCollection>();

    /**
     * Holds collectionKey values. A key that is present means that collection's series list has
     * already been added.
     */
    Set<String> addedSeriesKeys = new HashSet<String>();
    /**
     * Holds pairKey values such as "5.12". A key that is present means both the series' issues and
     * that collection's links for the series have been loaded.
     */
    Set<String> addedIssueKeys = new HashSet<String>();
    String baseUrl = "http://comics.example";
    /**
     * Null means the list has not been fetched yet; getPurchasedSkus fills it on first use.
     */
    List purchasedSkus = null;
    String searchTerm = null;
    /**
     * Every new term resets this to 1, together with hasMoreResults.
     */
    int searchPage = 1;
    boolean hasMoreResults = true;
    /**
     * Guarded by its own monitor rather than the store's. getSearchResults copies it under that
     * same monitor, so callers never get the live list.
     */
    final List<SearchResult> searchResults = new ArrayList<SearchResult>();
    final Edition edition;
    final com.codename1.d.b_2 db;
    SqlDatabase database;
    final SeriesStatsCache seriesStats;
    public CollectionStore(
            final com.codename1.d.b_2 db,
            Edition edition
    ) throws IOException {
        this.edition = edition;
        this.db = db;

        database = new SqlDatabase(
                db,
                "/setup.sql",
                2
        );
        
        
        // Other methods fetch these DAOs by name and cast them to these exact classes, so
        // registering another class under one of these names fails at those casts.
        database.registerDao("collections", new CollectionDao(database));
        database.registerDao("issues", new IssueDao(database));
        database.registerDao("series", new SeriesDao(database));
        // The cache uses the same database, so its counts go through the same registered SeriesDao
        // and CollectionDao.
        seriesStats = new SeriesStatsCache(database);
        
    }

    private String collectionKey(IssueCollection col){
        // Id 7 gives "7", and null gives "0".
        return col == null ? "0" : ""+col.getId();
    }
    
    /**
     * Joins the collection id and the series id with a dot, so 5 and 12 give "5.12". Neither
     * argument may be null.
     */
    private String pairKey(IssueCollection col, Series series){
        return col.getId()+"."+series.getId();
    }

    /**
     * Reads the collections, making the default one on first use.
     */
    public void init() throws IOException {
        reloadCollections();
    }

    public CountVisitor getSeriesStats(){
        return seriesStats;
    }
    /**
     * Every loaded-state set is cleared because findAll returns new objects with no series or
     * issues in them. The keys go by id, so stale keys would make the lazy loads skip these new
     * objects.
     */
    public void reloadCollections() throws IOException {
        collections.clear();
        addedSeriesKeys.clear();
        addedIssueKeys.clear();
        currentCollection = null;
        CollectionDao dao = (CollectionDao)database.getDao("collections");
        List<IssueCollection> allCollections = dao.findAll();
        for (IssueCollection collection : allCollections){
            this.collections.add(collection);
        }
        
        // On an empty table a default collection is saved and added, so collections is not empty
        // after a normal return.
        if (allCollections.isEmpty()){
            IssueCollection col = new IssueCollection();
            col.setName("My Comics");
            dao.save(col);
            collections.add(col);
        }
    }
    
    
    /**
     * The ids are captured before reloadCollections clears the state, and the selection is then
     * found by id among the fresh objects that the collection and series lists hold, since the
     * loaded keys go by id. An id of 0 means nothing was selected. The collection is reselected
     * before the series because selectSeries loads issues for the current collection.
     */
    public void reload() throws IOException {
        long currentCollectionId = 0;
        if ( currentCollection != null ){
            currentCollectionId = currentCollection.getId();
        }
        long currentSeriesId = 0;
        if (currentSeries != null){
            currentSeriesId = currentSeries.getId();
        }
        reloadCollections();
        if ( currentCollectionId > 0 ){
            for (IssueCollection collection : collections){
                if ( collection.getId() == currentCollectionId ){
                    selectCollection(collection);
                }
            }
        }
        if (currentSeriesId > 0 ){
            for (Series series : getSeriesOf(currentCollection)){
                if ( series.getId() == currentSeriesId ){
                    selectSeries(series);
                }
            }
            
        }
        
    }

    /**
     * The key is the id, so a later call with another IssueCollection object that has the same id
     * adds nothing.
     */
    public void loadSeriesInto(IssueCollection collection) throws IOException {
        if (!addedSeriesKeys.contains(collectionKey(collection))){

            
            List<Series> seriesList = ((SeriesDao)database.getDao("series"))
                    .listSeriesInCollection(collection);
            collection.addAllSeries(seriesList);
            addedSeriesKeys.add(collectionKey(collection));
        }
    }

    /**
     * Two loads share one key: every issue of the series goes into the Series object, and the
     * issues linked to this collection within that series go into the collection. For example,
     * collection 5 and series 12 use "5.12". Selecting series 12 in collection 6 then runs both
     * queries again under "6.12".
     */
    public void loadIssuesInto(IssueCollection collection, Series series) throws IOException {
        if (!addedIssueKeys.contains(pairKey(collection,series))){
            IssueDao issueDao = (IssueDao)database.getDao("issues");
            List<Issue> allIssues = issueDao.listIssuesInSeries(
                series
            );
            series.addIssues(allIssues);
            List<Issue> collectionIssues = 
                    issueDao.listIssuesInCollection(collection, series);
            collection.addAllIssues(collectionIssues);
            addedIssueKeys.add(pairKey(collection, series));
        }
    }
    
    /**
     * The link is written first. The issue's series is then found by its local seriesId so that
     * only that series' cached counts are dropped.
     */
    public void addIssue(IssueCollection col, Issue issue) throws IOException {
        CollectionDao dao = (CollectionDao)database.getDao("collections");
        dao.addIssueLink(col, issue);
        SeriesDao sDao = (SeriesDao)database.getDao("series");
        Series ser = (Series)sDao.findById(issue.getSeriesId());
        seriesStats.invalidate(ser);
        
    }
    
    /**
     * Mirrors addIssue: the link is deleted, then only the affected series' counts are
     * invalidated.
     */
    public void removeIssue(IssueCollection col, Issue issue) throws IOException {
        CollectionDao dao = (CollectionDao)database.getDao("collections");
        dao.removeIssueLink(col, issue);
        SeriesDao sDao = (SeriesDao)database.getDao("series");
        Series ser = (Series)sDao.findById(issue.getSeriesId());
        seriesStats.invalidate(ser);
    }
    

    public void setCurrentIssue(Issue issue) {
        currentIssue = issue;
    }

    public void selectCollection(IssueCollection collection) throws IOException {
        loadSeriesInto(collection);
        currentCollection = collection;
    }

    /**
     * Requires a current collection, because loadIssuesInto builds its key from it.
     */
    public void selectSeries(Series series) throws IOException {
        // loadIssuesInto runs before currentSeries is assigned, so an IOException leaves the
        // previous series selected.
        loadIssuesInto(currentCollection, series);
        currentSeries = series;
    }

    public List<IssueCollection> getCollections() {
        return collections;
    }

    public Collection<Series> getSeriesOf(IssueCollection collection) throws IOException {
        loadSeriesInto(collection);
        return collection.getSeries();
    }
    
    /**
     * saveSeries runs before the link insert, which reads series.getId() for the collection_series
     * row. seriesStats is not invalidated here.
     */
    public void addSeriesToCurrent(Series series) throws IOException {
        IssueCollection collection = getCurrentCollection();
        CollectionDao dao = (CollectionDao)database.getDao("collections");
        SeriesDao sDao = (SeriesDao)database.getDao("series");
        sDao.saveSeries(series);
        dao.addSeriesLink(collection, series);
    }

    /**
     * Fetches the series' issues from the server by its remote id and imports them into the issues
     * table. It then updates the series row, fetches covers, and discards loaded issues so the
     * next loadIssuesInto reads the new rows.
     */
    public void refreshSeries(final Series series) throws IOException {

        final Map json = new HashMap();

        com.codename1.e.d req = new com.codename1.e.d() {

            // The parsed JSON is copied into json so that the enclosing method can read it after
            // the request returns.
            @Override
            protected void a(InputStream stream) throws IOException {
                j parser = new j();
                Map response = parser.a(new InputStreamReader(stream));
                json.putAll(response);
            }

        };

        req.a(false);
        req.a((byte) 80);
        req.d(baseUrl + "/issues.php");
        req.b("series_id", "" + series.getSeriesId());

        m.e().a(req);
        // When req.e() is not 200, an IOException is thrown before any import, so the tables stay
        // as they were.
        if (req.e() != 200) {
            throw new IOException("Server error: " + req.e());
        }
        
        IssueDao iDao = (IssueDao)database.getDao("issues");

        // mappings renames server fields to columns: id becomes remote_id and variant_name becomes
        // variant. keys names remote_id as the key column for both imports.
        Map mappings = new HashMap(1);
        mappings.put("id", "remote_id");
        String[] keys = new String[]{"remote_id"};
        
        mappings.put("variant_name","variant");
        (new RemoteImporter<Issue>(iDao, keys, mappings){
            
            @Override
            protected void prepare(Issue item, Map data){
                // Each imported issue gets the local series id, which is the column
                // listIssuesInSeries queries by.
                item.setSeriesId(series.getId());
            }
        }).importFrom(json, "issues");
        
        // The "series" entry of the same response goes through the same mappings and key column
        // into the series table.
        database.getDao("series").importRows(json, "series", mappings, keys);
        
        fetchCovers(series);
        // After the import the issue list is emptied, and the pair key of this series is removed
        // for every stored collection. Any collection then reloads the series' issues the next
        // time it selects it.
        series.clearIssues();
        for ( IssueCollection col : ((CollectionDao)database.getDao("collections")).findAll() ){
            addedIssueKeys.remove(pairKey(col, series));
        }
        
        seriesStats.invalidate(series);
        


    }

    /**
     * Requests one page for the term and turns each map in the response's "series" list into a
     * SearchResult.
     */
    private List<SearchResult> searchSeries(String searchTerm, int page) throws IOException {
        final Map json = new HashMap();
        final List<SearchResult> list = new ArrayList<SearchResult>();
        com.codename1.e.d req = new com.codename1.e.d() {

            @Override
            protected void a(InputStream stream) throws IOException {
                j parser = new j();
                Map result = parser.a(new InputStreamReader(stream));
                json.putAll(result);

            }

        };
        req.a(false);
        req.d(baseUrl + "/series_search.php");
        req.a((byte) 80);
        req.b("s", searchTerm);
        req.b("page", "" + page);
        m.e().a(req);
        if (req.e() == 200) {
            List<Map> results = (List<Map>) json.get("series");

            

            for (Map result : results) {
                SearchResult res = new SearchResult();
                res.setResultId(NumberConverter.toLong(result.get("id")));
                // The string fields are built by concatenation, so a missing name becomes the text
                // "null", while a missing year_began becomes 0 through toInt.
                res.setName("" + result.get("name"));
                res.setLanguage("" + result.get("language"));
                res.setCountry("" + result.get("country"));

                res.setYearBegan(NumberConverter.toInt(result.get("year_began")));
                res.setPublisher("" + result.get("publisher"));

                list.add(res);

            }
            

        } else {
            throw new IOException("Search Failed with error " + req.e());
        }

        return list;
    }

    /**
     * Begins a search with the given search term.
     */
    public void search(String term) throws IOException {
        // A term equal to the current one, including null after null, returns at once with no
        // request.
        if (term == null ? searchTerm == null : term.equals(searchTerm)){
            return;
        }
        
        // The term and paging are reset under the store's lock. The request itself runs outside
        // any lock, and the results list is guarded by its own lock.
        synchronized (this){
            this.searchTerm = term;
            this.searchPage = 1;
            this.hasMoreResults = true;
        }
        List<SearchResult> results;
        try {
            results = this.searchSeries(searchTerm, searchPage);
        } catch (IOException ex) {
            // A failed request forgets its term, so that searching it again asks the server.
            this.searchTerm = null;
            throw ex;
        }
        synchronized ( this.searchResults ){
            searchResults.clear();
            searchResults.addAll(results);
            // An empty first page sets hasMoreResults to false.
            if ( this.searchResults.isEmpty() ){
                this.hasMoreResults = false;
            }
        }
   
    }
    
    /**
     * Fetches search results.
     */
    public List<SearchResult> getSearchResults(){
        List<SearchResult> out = new ArrayList<SearchResult>();
        synchronized ( searchResults ){
            out.addAll(searchResults);
        }
        return out;
    }

    /**
     * Matches the remote id (getSeriesId) against the result id, not the local row id. Returns
     * null when the current collection has no such series.
     */
    public Series findSeries(SearchResult r) throws IOException {
        for (Series s : getSeriesOf(currentCollection)) {
            if (s.getSeriesId() == r.getResultId()) {
                return s;
            }
        }
        return null;
    }

    /**
     * Creating a series takes several steps: save and link, then fetch its issues and covers from
     * the server, then load issues for the pair.
     */
    public Series getOrCreateSeries(SearchResult r) throws IOException {
        Series s = findSeries(r);
        if (s != null) {
            return s;
        }
        s = new Series();
        s.setSeriesId(r.getResultId());
        s.setPublisher(r.getPublisher());
        s.setYearBegan(r.getYearBegan());
        s.setName(r.getName());
        // The id is taken before the server calls so that the collection with that id can be found
        // in collections afterwards.
        long collectionId = this.currentCollection.getId();
        addSeriesToCurrent(s);
        refreshSeries(s);
        // refreshSeries removed this pair's key, so this load reads the newly imported issues.
        loadIssuesInto(currentCollection, s);
        
        
        // Reselect the current collection.
        for (IssueCollection col : collections){
            if ( col.getId() == collectionId ){
                // selectCollection adds no series here when the collection's key is already in
                // addedSeriesKeys.
                selectCollection(col);
                break;
            }
        }
        return s;
    }

    public void fetchCovers(final Series series) {
        // Maps issue id to cover link. A second match for the same id replaces the earlier link.
        final Map<Integer, String> covers = new HashMap<Integer, String>();

        // Used as a stack: each page's Next link is pushed and popped in the next pass, so pages
        // are read one after another until none is left.
        final LinkedList<String> pages = new LinkedList<String>();
        pages.add(series.getSeriesUrl());
        while (!pages.isEmpty()) {

            final String pageUrl = pages.pop();
            com.codename1.e.d seriesRequest = new com.codename1.e.d() {

                @Override
                protected void a(InputStream stream) throws IOException {
                    String content = p.a(stream);

                    b.a.b_2 matcher = new b.a.b_2(
                            "href=\"/issue/(\\d+)/cover/.*?<img src=\"(http://.*?/covers_by_id/\\d+/w100/\\d+\\.jpg)");
                    int offset = 0;
                    while (matcher.a(content, offset)) {

                        covers.put(
                                Integer.parseInt(matcher.b(1)),
                                matcher.b(2)
                        );

                        offset = matcher.d(0) + 1;
                    }
                    b.a.b_2 nextParser = new b.a.b_2("href=\"(\\?page=\\d+)\">Next");
                    if (nextParser.b(content)) {

                        // The captured query string is added to the series URL, so "?page=2"
                        // follows the base page.
                        pages.push(series.getSeriesUrl() + nextParser.b(1));
                    }

                }

            };
            seriesRequest.a(false);
            seriesRequest.d(pageUrl);
            seriesRequest.a((byte) 80);

            m.e().a(seriesRequest);

        }

        // Covers are handled only after every page has been read.
        for (Map.Entry<Integer, String> cover : covers.entrySet()) {
            String coverUrl = cover.getValue();
            int currentCoverSize = Issue.getCoverSize();
            String currentDirName = "/w" + currentCoverSize + "/";

            // Links are matched at width 100, so coverUrl is rewritten only for another size, for
            // example with /w200/ when the size is 200.
            if (currentCoverSize != 100) {
                coverUrl = com.codename1.j.b_2.a(coverUrl, "/w100/", currentDirName);

            }

            com.codename1.e.a.a_2.a(
                    coverUrl,
                    this,
                    Issue.buildCoverFileName(cover.getKey())
            );

    
        }

    }

    public void removeSeries(Series series) throws IOException {
        // The current collection must be set. The in-memory removal happens before the delete, and
        // seriesStats is not invalidated.
        currentCollection.removeSeries(series);
        CollectionDao dao = (CollectionDao)database.getDao("collections");
        dao.removeSeriesLink(currentCollection, series);
    }

    public IssueCollection getCurrentCollection() {
        return currentCollection;
    }

    public Series getCurrentSeries() {
        return currentSeries;
    }

    public Issue getCurrentIssue() {
        return currentIssue;
    }

    @Override
    public void a(com.codename1.i.b.a_2 event) {

    }

    public boolean isPurchased(String sku) {

        return getPurchasedSkus().contains(sku);
    }

    /**
     * The list is fetched under the name "PURCHASED" once and then kept in purchasedSkus. When no
     * entry exists, an empty list is used and stored only on the next save.
     */
    private List getPurchasedSkus() {
        if (purchasedSkus == null) {
            if (o.a().d("PURCHASED")) {
                purchasedSkus = (List) o.a().f("PURCHASED");
            }else{
                purchasedSkus = new ArrayList();
            }
        }
        return purchasedSkus;
    }
    
    private void savePurchasedSkus(){
        o.a().a("PURCHASED", getPurchasedSkus());
    }
    
    public void addPurchase(String id){
        // The list allows duplicates; removePurchase drops only the first occurrence, as
        // List.remove(Object) does.
        getPurchasedSkus().add(id);
        savePurchasedSkus();
    }
    
    public void removePurchase(String id){
        getPurchasedSkus().remove(id);
        savePurchasedSkus();
    }

    /**
     * Checks the number of items in the collection and
     * compares that to the limits placed by the current edition (unlimited or
     * lite). If the edition is unlimited, it will return false.
     *
     * @return true if current collection is full or false otherwise
     */
    public boolean isLimitReached() {
        /*
         * Unlimited edition has no upgrade and can have unlimited 
         * collection size.
         */
        
        if ( edition == CollectionStore.Edition.UNLIMITED ){
            return false;
        }
        
        /* Limited Edition
         * Rules: 3 title max, unless upgraded.
         */
       
        int numSeries = this.currentCollection.countBy(seriesStats);
        
        // For example, 2 series gives false, and 3 gives true unless the purchase check below
        // succeeds. The current collection must be set before this call.
        if ( numSeries < 3 ){
            return false;
        }
        // A purchase counts only when com.codename1.f.b_2.b().a() is true. Otherwise a lite
        // collection holding 3 or more series is reported as full.
        if ( com.codename1.f.b_2.b().a() ){
            if (isPurchased("wlcl0001")){
                return false;
            }
        }
        
        return true;
    }

    /**
     * Upgrades from lite edition to unlimited edition.
     *
     * @return true if the upgrade was initiated, otherwise false
     */
    public boolean upgrade() {
        if (edition == CollectionStore.Edition.UNLIMITED) {
            throw new RuntimeException("Cannot upgrade the unlimited edition");
        }
        
        com.codename1.f.b_2 billing = com.codename1.f.b_2.b();
        if ( !billing.a() ){
            return false;
        }
        // true is returned only on the path that calls billing.b with the sku. When billing.a(sku)
        // is true, the method returns false.
        if ( !billing.a("wlcl0001")){
            billing.b("wlcl0001");
            
        } else {
            return false;
        }
        
        return true;
    }
    
    public String getLicenseToken(){
        // Any Throwable from these calls ends in null, and so does a null or empty receipt array.
        // Only the first receipt is read.
        try {
            com.codename1.f.b_2 billing = com.codename1.f.b_2.b();
            String[] skus = new String[]{"wlcl0001"};
            com.codename1.f.a_2[] receipts = billing.a(skus);
            if (receipts != null && receipts.length > 0){
                return receipts[0].a();
            }
        } catch (Throwable t){
            // Do nothing
        }
        return null;
    }

}
