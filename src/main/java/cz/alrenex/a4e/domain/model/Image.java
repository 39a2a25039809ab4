/*
 * An image record with an id, an order value and a foreign id, stored in the images table. Images
 * sort by order and then by id. They can be passed between Android components as a Parcelable,
 * with the field-by-field copying delegated to ImageParcelablePlease.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class Image implements Parcelable, Comparable<Image> {

    public static final String TAG = Image.class.getName();

    public static final String TABLE_NAME = "images";
    public static final String COL_ID = "_id";
    /**
     * The order field is stored in a column named priority; ImageMapper reads and writes it under
     * this name.
     */
    public static final String COL_ORDER = "priority";
    public static final String COL_FOREIGN_ID = "foreign_id";

    @NonNull
    String id;
    int order;
    String foreignID;

    public Image() {

    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getForeignID() {
        return foreignID;
    }

    public void setForeignID(String foreignID) {
        this.foreignID = foreignID;
    }

    /**
     * Two images are equal only when order, id and foreignID all match. Both id and foreignID are
     * dereferenced, so both are expected to be set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;

        Image image = (Image) o;
        return order == image.order && id.equals(image.id) && foreignID.equals(image.foreignID);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + order;
        result = 31 * result + foreignID.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Image{" +
                "id='" + id + '\'' +
                ", order=" + order +
                ", foreignID='" + foreignID + '\'' +
                '}';
    }

    /**
     * Sorts ascending by order, then by id as a string. For example, orders 1 and 2 put the first
     * image ahead, and two images with order 3 and ids "a" and "b" put "a" first.
     */
    @Override
    public int compareTo(@NonNull Image another) {
        if (order == another.order) {
            return id.compareTo(another.getId());
        } else {
            // The ints are widened for Double.compare, which yields a negative result when this
            // order is smaller, for example 1 against 2.
            return Double.compare(order, another.getOrder());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field writing is delegated so the Parcel layout is defined in one place,
     * ImageParcelablePlease.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ImageParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Rebuilds an Image from the empty constructor, then lets ImageParcelablePlease read the
     * fields back in the order they were written.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        public Image createFromParcel(Parcel source) {
            Image target = new Image();
            ImageParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
