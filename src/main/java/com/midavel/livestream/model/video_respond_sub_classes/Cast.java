/*
 * Holds one cast member's five strings, filled from JSON, and moves them through a Parcel so the
 * models that contain casts can be parceled. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: a mismatch would not fail but would put each string in the wrong
 * field.
 */
package com.midavel.livestream.model.video_respond_sub_classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cast member of a video or series, parceled inside their models.
 */
public class Cast implements Parcelable {

    private String id;
    private String name;
    private String slug;
    private String position;
    private String thumbnail;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.slug);
        dest.writeString(this.position);
        dest.writeString(this.thumbnail);
    }

    /**
     * The no-argument constructor is the one Gson uses to create the object before setting its
     * fields.
     */
    public Cast() {
    }

    /**
     * Reads back in the order writeToParcel writes.
     */
    protected Cast(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.slug = in.readString();
        this.position = in.readString();
        this.thumbnail = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds a Cast from a
     * Parcel.
     */
    public static final Creator<Cast> CREATOR = new Creator<Cast>() {
        @Override
        public Cast createFromParcel(Parcel source) {
            return new Cast(source);
        }

        @Override
        public Cast[] newArray(int size) {
            return new Cast[size];
        }
    };
}
