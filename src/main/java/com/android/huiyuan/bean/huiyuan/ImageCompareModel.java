/*
 * Holds one score value, filled by Gson from the JSON key "score", and passes it between Android
 * components as a Parcelable, on top of whatever BaseModel provides.
 */
package com.android.huiyuan.bean.huiyuan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import library.cdpdata.com.cdplibrary.bean.BaseModel;

public class ImageCompareModel extends BaseModel implements Parcelable {

    @SerializedName("score")
    public double score;

    public ImageCompareModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only score goes into the parcel, so an unparcelled copy carries just that value. The
        // reading constructor must read the same single double.
        dest.writeDouble(this.score);
    }

    protected ImageCompareModel(Parcel in) {
        this.score = in.readDouble();
    }

    public static final Parcelable.Creator<ImageCompareModel> CREATOR = new Parcelable.Creator<ImageCompareModel>() {
        @Override
        public ImageCompareModel createFromParcel(Parcel source) {
            return new ImageCompareModel(source);
        }

        @Override
        public ImageCompareModel[] newArray(int size) {
            return new ImageCompareModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
