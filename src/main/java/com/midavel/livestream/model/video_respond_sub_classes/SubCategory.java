/*
 * Holds a sub-category and the id of its parent category, and moves the four strings through a
 * Parcel in the order id, category_id, name, slug. The field name category_id matches the JSON
 * key, so Gson fills it with no annotation. Both parcel methods must keep that order, because a
 * swap would silently exchange the values.
 */
package com.midavel.livestream.model.video_respond_sub_classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-category of a video or series, under the category category_id.
 */
public class SubCategory implements Parcelable {

    private String id;
    private String category_id;
    private String name;
    private String slug;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.category_id);
        dest.writeString(this.name);
        dest.writeString(this.slug);
    }

    public SubCategory() {
    }

    /**
     * Reads back in the order writeToParcel writes.
     */
    protected SubCategory(Parcel in) {
        this.id = in.readString();
        this.category_id = in.readString();
        this.name = in.readString();
        this.slug = in.readString();
    }

    /**
     * CREATOR is the static field that Android reads to turn Parcel data back into SubCategory
     * objects.
     */
    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel source) {
            return new SubCategory(source);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };
}
