/*
 * Holds one Pagination value in a private field, with no other members.
 */
package com.midavel.livestream.model.cms_respond_sub_classes;

public class Meta {

    private Pagination pagination;

}
