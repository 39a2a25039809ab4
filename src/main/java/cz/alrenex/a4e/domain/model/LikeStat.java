/*
 * Holds one like count keyed by id. It serves as a Gson target, as a row of the TABLE_NAME table
 * and as a Parcelable that writes id and then count.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LikeStat implements Parcelable {


    /**
     * Database column for count. It differs from the JSON key "count" that Gson maps through the
     * annotation below.
     */
    public static final String COL_COUNT = "cnt";
    public static final String TAG = "cz.alrenex.a4e.domain.model.LikeStat";

    @SerializedName("count")
    public int count;

    public String id;

    public static final String TABLE_NAME = "like_stats";

    public static final String COL_ID = "_id";


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.count);
    }

    public LikeStat() {
    }

    /**
     * Reads in the same order writeToParcel writes, id then count. Changing one method without the
     * other assigns values to the wrong fields.
     */
    protected LikeStat(Parcel in) {
        this.id = in.readString();
        this.count = in.readInt();
    }

    /**
     * Required by the Parcelable contract so Android can rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<LikeStat> CREATOR = new Parcelable.Creator<LikeStat>() {
        public LikeStat createFromParcel(Parcel source) {
            return new LikeStat(source);
        }

        public LikeStat[] newArray(int size) {
            return new LikeStat[size];
        }
    };
}
