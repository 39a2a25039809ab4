/*
 * Represents a link owned by another record through foreignID. It is stored in the links table,
 * parcelled through LinkParcelablePlease and sortable. equals and hashCode use all six fields,
 * while ordering uses only order and id.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class Link implements Parcelable, Comparable<Link> {

    public static final String TAG = "cz.alrenex.a4e.domain.model.Link";

    int order;


    String foreignID;

    String id;

    String title;

    String value;

    int type;

    public static final String TABLE_NAME = "links";

    public static final String COL_ID = "_id";
    /**
     * The order field is stored under the column name priority.
     */
    public static final String COL_ORDER = "priority";
    public static final String COL_FOREIGN_ID = "foreign_id";
    public static final String COL_VALUE = "value";
    public static final String COL_TYPE = "type";
    public static final String COL_TITLE = "title";

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Compares order and type first, then id and foreignID. Those two are dereferenced directly,
     * so they must be non-null on this object. title and value may be null, and two nulls count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Link)) return false;

        Link link = (Link) o;

        if (order != link.order) return false;
        if (type != link.type) return false;
        if (!id.equals(link.id)) return false;
        if (!foreignID.equals(link.foreignID)) return false;
        if (title != null ? !title.equals(link.title) : link.title != null) return false;
        return value != null ? value.equals(link.value) : link.value == null;

    }

    /**
     * Combines the same six fields as equals with the multiply-by-31 scheme, so equal links hash
     * equally. id and foreignID must be non-null here too, while a null title or value adds 0.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + order;
        result = 31 * result + foreignID.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }

    /**
     * Sorts by order ascending and breaks ties by the String order of id. Orders 1 and 3 give a
     * negative result whatever the ids. With order 2 for both and ids "a" and "b", "a" comes
     * first. A result of 0 needs equal order and id, even if the other fields differ.
     */
    @Override
    public int compareTo(@NonNull Link another) {
        if (this.order == another.order) {
            return this.id.compareTo(another.getId());
        } else {
            return Double.compare(this.order, another.getOrder());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        LinkParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Fills an empty Link from the parcel through LinkParcelablePlease, mirroring writeToParcel.
     */
    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel source) {
            Link target = new Link();
            LinkParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
