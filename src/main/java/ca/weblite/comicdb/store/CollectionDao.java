/*
 * Moves IssueCollection objects to and from rows of the collections table, copying only the id and
 * name columns. The three TableDao hooks cast their Object argument and hand it to the typed read,
 * write and factory methods. The link methods run their insert or delete on collection_issues or
 * collection_series first and only then change the in-memory collection, so an exception from the
 * statement call leaves the object as it was. countSeries and keyOf serve CollectionStore and
 * SeriesStatsCache.
 */
package ca.weblite.comicdb.store;

import ca.weblite.util.db.SqlDatabase;
import ca.weblite.util.db.TableDao;
import ca.weblite.comicdb.model.Issue;
import ca.weblite.comicdb.model.IssueCollection;
import ca.weblite.comicdb.model.Series;
import ca.weblite.util.convert.NumberConverter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Maps IssueCollection to the collections table and manages its link tables to issues and series.
 * A collection's id is its row id.
 */
public class CollectionDao extends TableDao {

    public CollectionDao(SqlDatabase database) throws IOException {
        super("collections", database);
    }

    @Override
    public void readRow(Object record, Map row) {
        // The cast throws ClassCastException if anything but an IssueCollection is passed in.
        readCollection((IssueCollection) record, row);
    }

    @Override
    public Object newRow() {
        return newCollection();
    }

    @Override
    public void writeRow(Object record, Map row) {
        writeCollection((IssueCollection) record, row);
    }

    public IssueCollection newCollection() {
        return new IssueCollection();
    }

    public void readCollection(IssueCollection record, Map row) {
        // NumberConverter.toLong accepts a boxed number or a numeric string, and a missing id
        // becomes 0.
        record.setId(NumberConverter.toLong(row.get("id")));
        record.setName((String) row.get("name"));
    }

    public void writeCollection(IssueCollection record, Map row) {
        // Only id and name go into the row, so any other column of the collections table is not
        // set here.
        row.put("id", record.getId());
        row.put("name", record.getName());

    }

    public void addIssueLink(IssueCollection col, Issue issue) throws IOException {
        // Both ids are sent as strings. The insert comes before col.addIssue, so a throwing call
        // leaves the collection object unchanged.
        this.getDatabase().a(
                "insert into collection_issues (collection_id,issue_id) "
                + "VALUES (?,?)",
                new Object[]{
                    "" + col.getId(),
                    "" + issue.getId()
                }
        );
        col.addIssue(issue);

    }

    public void removeIssueLink(IssueCollection col, Issue issue) throws IOException {
        // The delete matches on both ids, so it removes every link row for that pair, duplicates
        // included.
        this.getDatabase().a(
                "delete from collection_issues where collection_id=? and issue_id=?",
                new Object[]{
                    "" + col.getId(),
                    "" + issue.getId()
                }
        );
        col.removeIssue(issue);
    }

    public void removeSeriesLink(IssueCollection col, Series series) throws IOException {
        this.getDatabase().a(
                "delete from collection_series where collection_id=? and series_id=?",
                new Object[]{
                    "" + col.getId(),
                    "" + series.getId()
                }
        );
        col.removeSeries(series);
    }

    public void addSeriesLink(IssueCollection col, Series series) throws IOException {
        this.getDatabase().a(
                "insert into collection_series (collection_id,series_id) "
                + "VALUES (?,?)",
                new Object[]{
                    "" + col.getId(),
                    "" + series.getId()
                }
        );
        col.addSeries(series);
    }
    
    public int countSeries(IssueCollection col) 
            throws IOException {
        // count(*) counts link rows rather than distinct series, so a series linked twice to one
        // collection counts as 2.
        com.codename1.d.a_2 result = this.getDatabase().a(
                "select count(*) from collection_series cs where cs.collection_id=?",
                new String[]{""+col.getId()}
        );
        result.a();
        int count = result.d().e(0);
        result.c();
        return count;
    }

    @Override
    public List<IssueCollection> findAll() throws IOException {
        // Narrows the inherited return type to IssueCollection. The elements are not checked here;
        // they are whatever newRow and readRow produced.
        return super.findAll();
    }

    @Override
    public long keyOf(Object row) {
        // The key is the local row id, the same value that writeCollection puts in the id column.
        return idOf((IssueCollection) row);
    }

    public long idOf(IssueCollection col) {
        return col.getId();
    }

}
