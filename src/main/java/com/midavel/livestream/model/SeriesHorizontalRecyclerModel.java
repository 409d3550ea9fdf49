/*
 * Pairs a row title with the series shown under it. The list is kept as passed, so an empty list
 * gives a row with no tiles.
 */
package com.midavel.livestream.model;

import java.util.List;

/**
 * One titled row of series.
 */
public class SeriesHorizontalRecyclerModel {

    private String title;
    private List<SeriesRespondModel> data;

    public SeriesHorizontalRecyclerModel(String title, List<SeriesRespondModel> data) {
        this.title = title;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public List<SeriesRespondModel> getData() {
        return data;
    }
}
