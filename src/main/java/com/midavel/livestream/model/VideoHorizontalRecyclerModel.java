/*
 * Pairs a row title with its videos; having no getters, it is read through its field names title
 * and data.
 */
package com.midavel.livestream.model;

import java.util.List;

/**
 * One titled row of videos.
 */
public class VideoHorizontalRecyclerModel {

    private String title;
    private List<VideoRespondModel> data;

    public VideoHorizontalRecyclerModel(String title, List<VideoRespondModel> data) {
        this.title = title;
        this.data = data;
    }
}
