/*
 * Moves Issue objects to and from rows of the issues table through the TableDao hooks, and adds
 * two queries: every issue of a series, and the issues of a series that are linked to one
 * collection. Both queries filter by the local series id, and their rows are turned into Issue
 * objects by readIssue.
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
 * Maps Issue to the issues table. id is the local row id, issueId is the server's remote_id,
 * and seriesId is the local series id.
 */
public class IssueDao extends TableDao {
    public IssueDao(SqlDatabase db) throws IOException {
        super("issues", db);
    }
    
    @Override
    public void readRow(Object record, Map row) {
        readIssue((Issue) record, row);
    }

    @Override
    public Object newRow() {
        return newIssue();
    }

    @Override
    public void writeRow(Object record, Map row) {
        writeIssue((Issue) record, row);
    }
   
    public Issue newIssue() {
        return new Issue();
    }

    public void readIssue(Issue record, Map row) {

        record.setId(NumberConverter.toLong(row.get("id")));
        // A number that parses is normalized: "007" becomes "7", and a null number becomes "0".
        // Text such as "1A" makes parseInt throw NumberFormatException and is kept as it stands.
        try {
            record.setNumber("" + NumberConverter.toInt(row.get("number")));
        } catch (NumberFormatException ex) {
            record.setNumber("" + row.get("number"));
        }
        

        
        record.setIssueId(NumberConverter.toLong(row.get("remote_id")));
        record.setVariant((String) row.get("variant"));
        
        
        // series_id is the local series row id, not the server's series id.
        record.setSeriesId(NumberConverter.toLong(row.get("series_id")));
    }

    public void writeIssue(Issue record, Map row) {
        row.put("id", record.getId());
        // number is written as the string held in memory, which may differ from the normalized
        // form readIssue produced.
        row.put("number", record.getNumber());
        row.put("variant", record.getVariant());
        row.put("remote_id", record.getIssueId());
        row.put("series_id", record.getSeriesId());
    }

    public List<Issue> listIssuesInCollection(IssueCollection collection, Series series) throws IOException {
        
        // The inner join keeps only issues of the series that have a link row for this collection.
        // An issue linked twice is returned twice.
        return query(
                "select i.* from issues i inner join collection_issues ci "
                +"on i.id=ci.issue_id where ci.collection_id=?"
                + " and i.series_id=?",
                new String[]{""+collection.getId(), ""+series.getId()}
        );
        
    }
    
    public List<Issue> listIssuesInSeries(Series s) throws IOException {
        return query(
                "select i.* from issues i where series_id=?",
                new String[]{""+s.getId()}
        );
    }

    @Override
    public long keyOf(Object row) {
        return idOf((Issue)row);
    }

    /**
     * The key is the local row id, not remote_id.
     */
    public long idOf(Issue issue) {
        return issue.getId();
    }
    
}
