/*
 * Holds a category's id, name and slug and parcels them in that fixed order, so it can travel
 * inside parceled video and series models. The write and read methods must stay in step, because
 * Parcel stores only the values, without the field names.
 */
package com.midavel.livestream.model.video_respond_sub_classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category of a video or series, parceled inside their models.
 */
public class Category implements Parcelable {

    private String id;
    private String name;
    private String slug;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.slug);
    }

    public Category() {
    }

    /**
     * Reads back in the order writeToParcel writes.
     */
    protected Category(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.slug = in.readString();
    }

    /**
     * Parcel readers find this static CREATOR field by name in order to rebuild a Category and to
     * size arrays of them.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
