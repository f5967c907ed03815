package ca.weblite.comicdb.model;

public class SearchResult {
    private long resultId;
    private String name;
    private String publisher;
    private String description;
    private String yearRange;
    private int yearBegan;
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
     * @return the year the series began
     */
    public int getYearBegan() {
        return yearBegan;
    }

    /**
     * @param yearBegan the year the series began
     */
    public void setYearBegan(int yearBegan) {
        this.yearBegan = yearBegan;
    }
    
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String toString(){
        return name + ", " + yearRange + " (" + yearBegan + ")";
    }
    
}
