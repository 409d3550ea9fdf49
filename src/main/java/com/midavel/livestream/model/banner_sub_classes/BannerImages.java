/*
 * Holds two strings, thumbnail and original, and moves them through an Android Parcel.
 * writeToParcel writes thumbnail and then original, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.midavel.livestream.model.banner_sub_classes;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerImages implements Parcelable {

    private String thumbnail;
    private String original;

    public String getOriginal() {
        return original;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without also swapping the reads would exchange thumbnail and
        // original on the receiving side.
        dest.writeString(this.thumbnail);
        dest.writeString(this.original);
    }

    public BannerImages() {
    }

    protected BannerImages(Parcel in) {
        this.thumbnail = in.readString();
        this.original = in.readString();
    }

    public static final Creator<BannerImages> CREATOR = new Creator<BannerImages>() {
        @Override
        public BannerImages createFromParcel(Parcel source) {
            return new BannerImages(source);
        }

        @Override
        public BannerImages[] newArray(int size) {
            return new BannerImages[size];
        }
    };
}
