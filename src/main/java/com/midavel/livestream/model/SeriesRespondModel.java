/*
 * Represents one series with its metadata strings, counters, category, cast and video lists,
 * images and ratings, and can be flattened into an Android Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same sequence,
 * because a Parcel records no field names. CREATOR is the entry point Android uses to reach that
 * constructor. Nested lists and objects are written by their own Parcelable implementations and
 * read back through their CREATORs or class loaders.
 */
package com.midavel.livestream.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.midavel.livestream.model.banner_sub_classes.BannerImages;
import com.midavel.livestream.model.video_respond_sub_classes.Cast;
import com.midavel.livestream.model.video_respond_sub_classes.Category;
import com.midavel.livestream.model.video_respond_sub_classes.Rating;
import com.midavel.livestream.model.video_respond_sub_classes.SubCategory;

import java.util.List;

public class SeriesRespondModel implements Parcelable{

    private String id;
    private String title;
    private String slug;
    private String duration;
    private String country_id;
    private String trailer_url;
    private String preview_trailer;
    private String full_url;
    private String preview_full;
    private String story_line;
    private String released_date;
    private String director_id;
    private String production_company_id;
    private String published_at;
    private int budget;
    private int viewed;
    private int comment_count;
    private int like_count;
    private List<Category> categories;
    private List<SubCategory> subCategories;
    private List<Cast> casts;
    private BannerImages images;
    /**
     * Elements are flattened by VideoRespondModel's own writeToParcel and rebuilt by its CREATOR,
     * so this series parcel can only be read back if that class keeps its own write and read
     * sequences matched.
     */
    private List<VideoRespondModel> videos;
    private Rating ratings;


    public String getTitle() {
        return title;
    }

    public String getStory_line() {
        return story_line;
    }

    public List<Cast> getCasts() {
        return casts;
    }

    public List<VideoRespondModel> getVideos() {
        return videos;
    }

    public BannerImages getImages() {
        return images;
    }


    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout of the parcel: fourteen strings, then four ints, then the lists
        // and nested objects. The constructor below reads in the same sequence, so adding a field
        // to only one of the two shifts every later read.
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
        // writeTypedList records a null list as a marker, so a missing list comes back as null
        // rather than as an empty list.
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.subCategories);
        dest.writeTypedList(this.casts);
        // Passing flags on gives the nested object the same write flags; a null images value is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.images, flags);
        dest.writeTypedList(this.videos);
        dest.writeParcelable(this.ratings, flags);
    }

    /**
     * Leaves every field at its default: null references and zero counters.
     */
    public SeriesRespondModel() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them. For example, the fifteenth value
     * read is budget, because budget is the fifteenth value written, after the fourteen strings.
     */
    protected SeriesRespondModel(Parcel in) {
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
        // The class loader lets the Parcel find the BannerImages CREATOR from the class name it
        // stored alongside the object.
        this.images = in.readParcelable(BannerImages.class.getClassLoader());
        this.videos = in.createTypedArrayList(VideoRespondModel.CREATOR);
        this.ratings = in.readParcelable(Rating.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to recreate series from a Parcel; newArray only
     * allocates an array of nulls for the framework to fill.
     */
    public static final Creator<SeriesRespondModel> CREATOR = new Creator<SeriesRespondModel>() {
        @Override
        public SeriesRespondModel createFromParcel(Parcel source) {
            return new SeriesRespondModel(source);
        }

        @Override
        public SeriesRespondModel[] newArray(int size) {
            return new SeriesRespondModel[size];
        }
    };

}
