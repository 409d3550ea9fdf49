/*
 * Holds a list of VideoRespondModel entries and a Meta object; getData returns the stored list
 * itself.
 */
package com.midavel.livestream.model;

import com.midavel.livestream.model.cms_respond_sub_classes.Meta;

import java.util.List;

public class CmsRespondModel {

    private  List<VideoRespondModel> data;
    private Meta meta;

    public List<VideoRespondModel> getData() {
        return data;
    }
}
