/*
 * Moves Series objects to and from rows of the series table, lists the series linked to a
 * collection, and runs the issue count queries that SeriesStatsCache caches. Both count methods
 * choose between a distinct count of issue numbers and a count of every row, and they filter by
 * the local series id. save is routed through saveSeries.
 */
package ca.weblite.comicdb.store;

import ca.weblite.util.db.SqlDatabase;
import ca.weblite.util.db.TableDao;
import ca.weblite.comicdb.model.IssueCollection;
import ca.weblite.comicdb.model.Series;
import ca.weblite.util.convert.NumberConverter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Maps Series to the series table. id is the row id and seriesId is remote_id.
 */
public class SeriesDao extends TableDao {

    public SeriesDao(SqlDatabase database) throws IOException {
        super("series", database);
    }
    
    @Override
    public void readRow(Object record, Map row) {
        readSeries((Series) record, row);
    }

    @Override
    public Object newRow() {
        return newSeries();
    }

    @Override
    public void writeRow(Object record, Map row) {
        writeSeries((Series) record, row);
    }

    /**
     * save is routed through saveSeries, which calls TableDao.save directly. Making either one
     * call the other's override would recurse without end.
     */
    @Override
    public void save(Object record) throws IOException {
        // The cast throws ClassCastException for anything but a Series.
        saveSeries((Series) record);
    }
    
    public Series newSeries() {
        return new Series();
    }

    public void readSeries(Series record, Map row) {

        record.setId(NumberConverter.toLong(row.get("id")));
        record.setPublisher((String) row.get("publisher"));
        // A missing year_began becomes 0 through NumberConverter.toInt.
        record.setYearBegan(NumberConverter.toInt(row.get("year_began")));
        record.setName((String) row.get("name"));
        record.setSeriesId(NumberConverter.toLong(row.get("remote_id")));
    }

    public void writeSeries(Series record, Map row) {
        row.put("id", record.getId());
        row.put("publisher", record.getPublisher());
        row.put("year_began", record.getYearBegan());
        row.put("name", record.getName());
        row.put("remote_id", record.getSeriesId());
    }

    /**
     * Joins on the local series id. The remote id reaches each Series through readSeries.
     */
    public List<Series> listSeriesInCollection(IssueCollection col) throws IOException {
        return query(
                "select s.* from series s inner join collection_series cs on "
                + "s.id=cs.series_id where cs.collection_id=?",
                new String[]{""+col.getId()}
        );   
    }
    
    /**
     * With countVariants false, issues sharing a number count once: issue 1, a variant of issue 1
     * and issue 2 give 2. With true every row counts, giving 3.
     */
    public int countIssues(Series series, boolean countVariants) throws IOException {
        // The series row id selects the issues, not the remote id.
        String sql = !countVariants ? "select count(DISTINCT number) from issues where series_id=?":
                "select count(*) from issues where series_id=?";
        com.codename1.d.a_2 rs = getDatabase().a(
                sql,
                new String[]{""+series.getId()}
        );
        rs.a();
        int count = rs.d().e(0);
        rs.c();
        return count;
    }
    
    public int countIssuesInCollection(Series series, IssueCollection collection, boolean countVariants) throws IOException {
        // Makes the same choice between distinct and all rows, limited to issues linked to the
        // collection. The inner join with collections also makes a collection id with no row count
        // 0. With count(*), an issue linked twice counts twice, while the distinct form counts its
        // number once.
        String sql = !countVariants ? 
                "select count(DISTINCT i.number) from "
                + "collections c inner join collection_issues ci on "
                + "c.id=ci.collection_id inner join issues i "
                + "on ci.issue_id=i.id where i.series_id=? and c.id=?" :
                "select count(*) from "
                + "collections c inner join collection_issues ci on "
                + "c.id=ci.collection_id inner join issues i "
                + "on ci.issue_id=i.id where i.series_id=? and c.id=?";
        com.codename1.d.a_2 rs = getDatabase().a(
                sql,
                new String[]{""+series.getId(), ""+collection.getId()}
        );
        rs.a();
        int count = rs.d().e(0);
        rs.c();
        return count;
    }
    
    
    public void saveSeries(Series series) throws IOException {
        super.save(series);
    }


    @Override
    public long keyOf(Object row) {
        // The key is the local row id, not remote_id.
        return idOf((Series)row);
    }

    public long idOf(Series series) {
        return series.getId();
    }
}
