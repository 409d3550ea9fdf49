/*
 * Keeps an average rating and the number of ratings behind it, and parcels them as a double
 * followed by an int. Reading them in another order or with another type would misread the bytes,
 * since Parcel keeps no field names or types.
 */
package com.midavel.livestream.model.video_respond_sub_classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The average rating of a video or series and the number of ratings behind it.
 */
public class Rating implements Parcelable {

    private double average;
    private int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.average);
        dest.writeInt(this.count);
    }

    public Rating() {
    }

    /**
     * Reads back in the order writeToParcel writes.
     */
    protected Rating(Parcel in) {
        this.average = in.readDouble();
        this.count = in.readInt();
    }

    /**
     * Parcelable requires a public static CREATOR, which is used to rebuild a Rating from a
     * Parcel.
     */
    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel source) {
            return new Rating(source);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };
}
