/*
 * Package-private holder of string fields for one cast member, with no constructor arguments or
 * accessors.
 */
package com.midavel.livestream.model;

class CastRespondPoJo {

    private String id;
    private String name;
    private String address;
    private String position;
    private String gender;
    private String slug;
    private String born_at;
    private String web_url;
    private String description;
    private String thumbnail;


}
