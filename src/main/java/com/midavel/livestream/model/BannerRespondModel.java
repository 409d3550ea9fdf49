/*
 * Holds a list of BannerModel entries and a Meta object; getData returns the stored list itself.
 */
package com.midavel.livestream.model;

import com.midavel.livestream.model.banner_sub_classes.BannerModel;
import com.midavel.livestream.model.cms_respond_sub_classes.Meta;

import java.util.List;

public class BannerRespondModel {

    private  List<BannerModel> data;
    private  Meta meta;


    public List<BannerModel> getData() {
        return data;
    }
}
