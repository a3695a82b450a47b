/*
 * Defines a fixed set of token-submission states as shared constant instances, each carrying a
 * small int code, and lets them be written to and rebuilt from an Android Parcel.
 */
package com.nordaro.doordusdk.xpush.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * token 提交状态
 */
public class SubmitStats implements Parcelable {

    /**
     * The int code is the only state, and equality and hashing depend on it alone.
     */
    private int val;

    private SubmitStats(int type) {
        val = type;
    }

    /**
     * Codes in order: NONE 1, ERROR 2, SUBMITING 3, SUBMITFINISH 4, SUCCESS 5.
     */
    public static final SubmitStats NONE = new SubmitStats(1);

    public static final SubmitStats ERROR = new SubmitStats(2);

    public static final SubmitStats SUBMITING = new SubmitStats(3);

    public static final SubmitStats SUBMITFINISH = new SubmitStats(4);
    public static final SubmitStats SUCCESS = new SubmitStats(5);

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubmitStats that = (SubmitStats) o;

        // Equality is by code, so an instance rebuilt from a parcel that holds 5 equals SUCCESS
        // even though it is a different object; compare with equals, not ==.
        return val == that.val;
    }

    @Override
    public int hashCode() {
        return val;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.val);
    }

    /**
     * Reads exactly the one int that writeToParcel writes, so the two must stay in step.
     */
    protected SubmitStats(Parcel in) {
        this.val = in.readInt();
    }

    public static final Parcelable.Creator<SubmitStats> CREATOR = new Parcelable.Creator<SubmitStats>() {
        @Override
        public SubmitStats createFromParcel(Parcel source) {
            return new SubmitStats(source);
        }

        @Override
        public SubmitStats[] newArray(int size) {
            return new SubmitStats[size];
        }
    };
}
