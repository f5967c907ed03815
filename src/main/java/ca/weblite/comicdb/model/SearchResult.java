package ca.weblite.comicdb.model;

public class SearchResult {
    private long resultId;
    private String name;
    private String publisher;
    private String description;
    private String yearRange;
    private int issueCount;
    private String language;
    private String country;

    /**
     * @return the resultId
     */
    public long getResultId() {
        return resultId;
    }

    /**
     * @param resultId the resultId to set
     */
    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the publisher
     */
    public String getPublisher() {
        return publisher;
    }

    /**
     * @param publisher the publisher to set
     */
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the yearRange
     */
    public String getYearRange() {
        return yearRange;
    }

    /**
     * @param yearRange the yearRange to set
     */
    public void setYearRange(String yearRange) {
        this.yearRange = yearRange;
    }

    /**
     * @return the issueCount
     */
    public int getIssueCount() {
        return issueCount;
    }

    /**
     * @param issueCount the issueCount to set
     */
    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }
    
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The year the series began is kept as the issue count, the same pairing that SeriesDao
     * stores (issueCount in year_began, yearRange in publisher).
     */
    public void setYearBegan(int yearBegan) {
        this.issueCount = yearBegan;
    }

    public String toString(){
        return name + ", " + yearRange + " (" + issueCount + ")";
    }
    
}
