/*
 * Renders series search results with a single SearchResultCell that is reused for every row. Each
 * call first stores the result, then copies its fields into the labels. Any value that is not a
 * SearchResult gets a shared empty label.
 */
package ca.weblite.comics.ui;

import ca.weblite.comicdb.model.SearchResult;

import com.codename1.i.f.f;
import com.codename1.i.h_2;
import com.codename1.i.i_2;
import com.codename1.i.s;
import com.codename1.i.t;

/**
 * Cell renderer for the search result.
 */
public class SearchResultRenderer implements f {

    /**
     * The name label sits above a one-column stack of year, range, publisher and description
     * labels.
     */
    private class SearchResultCell extends i_2 {
        SearchResult result;
        s nameLabel = new s();
        s yearBeganLabel = new s();
        s yearLabel = new s();
        s publisherLabel = new s();
        s descriptionLabel = new s();
        
        
        
        SearchResultCell(){
            
            this.e(true);
            nameLabel.a_("series-search-result-name");
            
            yearBeganLabel.a_("series-search-result-description");
            yearLabel.a_("series-search-result-description");
            publisherLabel.a_("series-search-result-description");
            descriptionLabel.a_("series-search-result-description");
            
            a(new com.codename1.i.e.b_2(2));
            m(nameLabel);
            
            i_2 details = new i_2();
            m(details);
            details.a(new com.codename1.i.e.b_2(1));
            details.m(yearBeganLabel);
            details.m(yearLabel);
            details.m(publisherLabel);
            details.m(descriptionLabel);
            
        }
        
        public void setResult(SearchResult result){
            this.result = result;
        }
        
        /**
         * setResult must be called first, since a null result throws here. The begin year is
         * turned into a string by concatenation, so an unset year shows "0".
         */
        public void updateLabels(){
            nameLabel.b(result.getName());
            yearBeganLabel.b(""+result.getYearBegan());
            yearLabel.b(result.getYearRange());
            publisherLabel.b(result.getPublisher());
            descriptionLabel.b(result.getDescription());
        }
        
        /**
         * Overrides m_ with an empty body, so calls to it on this cell do nothing.
         */
        @Override
        public void m_(){}
    }
    
    s emptyLabel = new s("");
    SearchResultCell cell = new SearchResultCell();
    

    public h_2 a(t list, Object value, int index, boolean isSelected) {
         
        if ( value instanceof SearchResult ){
            cell.setResult((SearchResult)value);
            cell.updateLabels();
            cell.i(isSelected);
            // Both branches set the value because the cell is shared; otherwise a selected row's
            // setting would carry into the rows drawn after it.
            if ( isSelected ){
                cell.aG().h(100);

            } else {
                cell.aG().h(0);
            }

            return cell;
        } else {
            return emptyLabel;
        }
   }

   /**
    * Sets h(100) and e(true) on emptyLabel on every call before returning it.
    */
   public h_2 a(t list) {
       emptyLabel.aG().h(100);
       emptyLabel.e(true);
       return emptyLabel;
   }
    
}
