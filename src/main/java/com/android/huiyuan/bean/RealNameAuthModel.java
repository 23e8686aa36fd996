/*
 * Carries a single result string, filled by Gson from the JSON key "result", and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.android.huiyuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RealNameAuthModel implements Parcelable {

    /**
     * 匹配结果，当为 1-相同 2-不同，3-error 时
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Result {
        /**
         * The constants are strings, not ints, so compare them with result using equals(). The
         * annotation is kept only in source, so nothing checks the value at runtime.
         */
        public static final String SAME = "1";
        public static final String DIFFERENT = "2";
        public static final String ERROR = "3";
    }

    @SerializedName("result")
    public String result;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
    }

    public RealNameAuthModel() {
    }

    protected RealNameAuthModel(Parcel in) {
        this.result = in.readString();
    }

    public static final Parcelable.Creator<RealNameAuthModel> CREATOR = new Parcelable.Creator<RealNameAuthModel>() {
        @Override
        public RealNameAuthModel createFromParcel(Parcel source) {
            return new RealNameAuthModel(source);
        }

        @Override
        public RealNameAuthModel[] newArray(int size) {
            return new RealNameAuthModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
