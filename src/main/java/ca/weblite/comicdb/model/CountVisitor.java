/*
 * Visitor interface through which collections and series delegate their counts.
 */
package ca.weblite.comicdb.model;

public interface CountVisitor {
    public int count(IssueCollection collection);
    public int count(Series series, IssueCollection collection, boolean countVariants);
    public int count(Series series, boolean countVariants);
}
