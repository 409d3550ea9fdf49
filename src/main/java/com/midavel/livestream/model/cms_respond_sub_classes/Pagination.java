/*
 * Package-private holder of integer paging figures, an array of link strings and a start index,
 * used by Meta.
 */
package com.midavel.livestream.model.cms_respond_sub_classes;

 class Pagination {

    private int total;

    private int count;

    private int per_page;

    private int current_page;

    private int total_pages;

    private String[] links;

    private int start_index;

}
