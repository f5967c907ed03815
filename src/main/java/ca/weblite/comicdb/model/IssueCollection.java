/*
 * Keeps a named collection's series and issues in two hash sets, so adding a duplicate has no
 * effect. Issue membership follows Issue.equals, meaning the row id. Series has no equals of its
 * own, so series membership is by identity. getSeries returns a read-only view, and countBy hands
 * the whole collection to the visitor's one-argument count.
 */
package ca.weblite.comicdb.model;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A simple data class to contain a set of series, and a set of issues that 
 * are in the collection.
 * @see Series
 * @see Issue
 */
public class IssueCollection {
    private String name;
    private long id;
    private Set<Series> series = new HashSet<Series>();
    private Set<Issue> issues = new HashSet<Issue>();
    
    public void setName(String name){
        this.name = name;
    }
    
    public String getName(){
        return name;
    }
    
    /**
     * An issue loaded separately from this one still matches if its row id is the same.
     */
    public boolean containsIssue(Issue iss){
        return issues.contains(iss);
    }
    
    public void addAllSeries(Collection<Series> series){
        this.series.addAll(series);
    }
    
    public void addSeries(Series series){
        this.series.add(series);
    }
    
    public void addAllIssues(Collection<Issue> i){
        this.issues.addAll(i);
    }
    
    public void addIssue(Issue i){
        this.issues.add(i);
    }
    
    public void removeSeries(Series series){
        this.series.remove(series);
    }
    
    public void removeIssue(Issue issue){
        this.issues.remove(issue);
    }
    
    public long getId(){
        return id;
    }
    
    public void setId(long id){
        this.id = id;
    }
    
    @Override
    public String toString(){
        return name;
    }
    
    public Set<Series> getSeries(){
        // The view reflects later additions and removals, but callers cannot change the set
        // through it.
        return Collections.unmodifiableSet(series);
    }
    
    public int countBy(CountVisitor visitor){
        return visitor.count(this);
    }
    
    
}
