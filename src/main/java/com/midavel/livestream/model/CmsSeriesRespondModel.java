/*
 * Holds a list of SeriesRespondModel entries and a Meta object; getData returns the stored list
 * itself.
 */
package com.midavel.livestream.model;

import com.midavel.livestream.model.cms_respond_sub_classes.Meta;

import java.util.List;

public class CmsSeriesRespondModel {

    private  List<SeriesRespondModel> data;
    private Meta meta;

    public List<SeriesRespondModel> getData() {
        return data;
    }
}
