// Stand-in for the AMap search SDK's result page: the query, the places of the requested page, the
// number of pages, and (when the city has none) names found in other cities as suggestions.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final int pageCount;
    private final List<String> suggestionKeywords;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, int pageCount, List<String> suggestionKeywords) {
        this.query = query;
        this.pois = pois;
        this.pageCount = pageCount;
        this.suggestionKeywords = suggestionKeywords;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<String> getSearchSuggestionKeywords() {
        return suggestionKeywords;
    }
}
