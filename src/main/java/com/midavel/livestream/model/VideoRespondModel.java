/*
 * Represents one video with metadata strings, view, comment and like counters, category and cast
 * lists, images and ratings. Each field carries a SerializedName giving its JSON key and an Expose
 * mark, so Gson maps a response object onto these fields even when it is set to skip fields
 * without Expose. The same fields travel between Android components through Parcel. writeToParcel
 * and the protected constructor share one fixed order, and CREATOR routes the framework to that
 * constructor. Unlike SeriesRespondModel, this class holds no nested videos list.
 */
package com.midavel.livestream.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.midavel.livestream.model.banner_sub_classes.BannerImages;
import com.midavel.livestream.model.video_respond_sub_classes.Cast;
import com.midavel.livestream.model.video_respond_sub_classes.Category;
import com.midavel.livestream.model.video_respond_sub_classes.Rating;
import com.midavel.livestream.model.video_respond_sub_classes.SubCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoRespondModel implements Parcelable{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("country_id")
    @Expose
    String country_id;
    @SerializedName("trailer_url")
    @Expose
    private String trailer_url;
    @SerializedName("preview_trailer")
    @Expose
    private String preview_trailer;
    @SerializedName("full_url")
    @Expose
    private String full_url;
    @SerializedName("preview_full")
    @Expose
    private String preview_full;
    @SerializedName("story_line")
    @Expose
    private String story_line;
    @SerializedName("released_date")
    @Expose
    private String released_date;
    @SerializedName("director_id")
    @Expose
    private String director_id;
    @SerializedName("production_company_id")
    @Expose
    private String production_company_id;
    @SerializedName("published_at")
    @Expose
    private String published_at;
    @SerializedName("budget")
    @Expose
    private int budget;
    @SerializedName("viewed")
    @Expose
    private int viewed;
    @SerializedName("comment_count")
    @Expose
    private int comment_count;
    @SerializedName("like_count")
    @Expose
    private int like_count;
    @SerializedName("categories")
    @Expose
    private List<Category> categories;
    /**
     * The key is camel-case subCategories, unlike the snake_case keys of the other fields, so the
     * JSON must use exactly that spelling for the list to be filled.
     */
    @SerializedName("subCategories")
    @Expose
    private List<SubCategory> subCategories;
    @SerializedName("casts")
    @Expose
    private List<Cast> casts;
    /**
     * Nested object mapped from the images key; it can be replaced later through setImages.
     */
    @SerializedName("images")
    @Expose
    private BannerImages images;
    @SerializedName("ratings")
    @Expose
    private Rating ratings;


    public String getId() {
        return id;
    }

    /**
     * Returns the stored list reference, or null when the response or parcel carried no casts.
     */
    public List<Cast> getCasts() {
        return casts;
    }

    public String getTitle() {
        return title;
    }

    public BannerImages getImages() {
        return images;
    }

    /**
     * Replaces the images object; the new value is what the next writeToParcel sends.
     */
    public void setImages(BannerImages images) {
        this.images = images;
    }

    /**
     * Lets Gson and callers create an empty instance: all references start null and all counters
     * start at zero.
     */
    public VideoRespondModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout of the parcel: fourteen strings, then budget, viewed,
        // comment_count and like_count, then three lists and two nested objects. The constructor
        // below reads in the same sequence, so a change on one side alone misaligns every later
        // field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.slug);
        dest.writeString(this.duration);
        dest.writeString(this.country_id);
        dest.writeString(this.trailer_url);
        dest.writeString(this.preview_trailer);
        dest.writeString(this.full_url);
        dest.writeString(this.preview_full);
        dest.writeString(this.story_line);
        dest.writeString(this.released_date);
        dest.writeString(this.director_id);
        dest.writeString(this.production_company_id);
        dest.writeString(this.published_at);
        dest.writeInt(this.budget);
        dest.writeInt(this.viewed);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.like_count);
        // A null list is written as a marker, so createTypedArrayList on the reading side returns
        // null instead of an empty list.
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.subCategories);
        dest.writeTypedList(this.casts);
        // images comes before ratings, both here and in the constructor; these two nested objects
        // close the parcel.
        dest.writeParcelable(this.images, flags);
        dest.writeParcelable(this.ratings, flags);
    }

    /**
     * Rebuilds a video by reading values in write order. For example, the fifteenth value read is
     * budget, because budget follows the fourteen strings on the writing side too.
     */
    protected VideoRespondModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.slug = in.readString();
        this.duration = in.readString();
        this.country_id = in.readString();
        this.trailer_url = in.readString();
        this.preview_trailer = in.readString();
        this.full_url = in.readString();
        this.preview_full = in.readString();
        this.story_line = in.readString();
        this.released_date = in.readString();
        this.director_id = in.readString();
        this.production_company_id = in.readString();
        this.published_at = in.readString();
        this.budget = in.readInt();
        this.viewed = in.readInt();
        this.comment_count = in.readInt();
        this.like_count = in.readInt();
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.subCategories = in.createTypedArrayList(SubCategory.CREATOR);
        this.casts = in.createTypedArrayList(Cast.CREATOR);
        // The class loader lets the Parcel resolve the BannerImages CREATOR from the class name
        // written with the object.
        this.images = in.readParcelable(BannerImages.class.getClassLoader());
        this.ratings = in.readParcelable(Rating.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to recreate videos, including the elements of a
     * series' videos list; newArray only allocates an array of nulls.
     */
    public static final Creator<VideoRespondModel> CREATOR = new Creator<VideoRespondModel>() {
        @Override
        public VideoRespondModel createFromParcel(Parcel source) {
            return new VideoRespondModel(source);
        }

        @Override
        public VideoRespondModel[] newArray(int size) {
            return new VideoRespondModel[size];
        }
    };
}
