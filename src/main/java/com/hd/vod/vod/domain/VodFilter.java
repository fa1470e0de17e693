package com.hd.vod.vod.domain;

import java.util.List;

/**
 * The filter API's answer: for each list class, its filter entries (Gson fills the fields by name).
 */
public class VodFilter {

    private List<FilterItem> tvplay;
    private List<FilterItem> comic;
    private List<FilterItem> tvshow;
    private List<FilterItem> movie;

    public List<FilterItem> getTvplay() {
        return tvplay;
    }

    public List<FilterItem> getComic() {
        return comic;
    }

    public List<FilterItem> getTvshow() {
        return tvshow;
    }

    public List<FilterItem> getMovie() {
        return movie;
    }

    /** One filter row: the field it filters on (type, year, area, prop, start) and its values. */
    public static class FilterItem {

        private String field;
        private String[] values;

        public String getField() {
            return field;
        }

        public String[] getValues() {
            return values;
        }
    }
}
