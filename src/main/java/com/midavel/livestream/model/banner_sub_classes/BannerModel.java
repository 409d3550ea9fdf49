/*
 * Holds one banner's id, title, url and date strings and a BannerImages object, exposing only the
 * images.
 */
package com.midavel.livestream.model.banner_sub_classes;

public class BannerModel {

    private String id;
    private String title;
    private String url;
    private String start_date;
    private String end_date;
    private String published_at;


    public BannerImages getImages() {
        return images;
    }

    private BannerImages images;
}
