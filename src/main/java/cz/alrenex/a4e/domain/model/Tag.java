/*
 * Represents a tag with an id and a display name; Gson reads it from JSON, the tags table stores
 * it, and TagParcelablePlease passes it through Parcels. Equality and hashing use id and name,
 * while sorting compares names only.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Tag implements Parcelable, Comparable<Tag> {
  public static final String TAG = Tag.class.getName();

  public static final String TABLE_NAME = "tags";
  public static final String COL_ID = "_id";
  public static final String COL_TAG = "tag";

  public String id;

  /**
   * Gson fills this field from the JSON key name, while the database column is tag.
   */
  @SerializedName("name")
  public String tag;

  /**
   * Position sent by the backend; it is not stored, so tags read from the database have 0.
   */
  int order;

  public Tag() {
  }

  public Tag(String id, String tag) {
    this.id = id;
    this.tag = tag;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public int getOrder() {
    return order;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Tag)) return false;

    Tag tag1 = (Tag) o;

    // Calls equals on id directly, so this instance's id must be set before comparing.
    if (!id.equals(tag1.id)) return false;
    return tag != null ? tag.equals(tag1.tag) : tag1.tag == null;

  }

  @Override
  public int hashCode() {
    // Combines the two hashes as 31 times the id hash plus the name hash, with 0 for a null name,
    // matching the fields that equals checks.
    int result = id.hashCode();
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    return result;
  }

  @Override
  public int compareTo(@NonNull Tag tag) {
    // String.compareTo orders by UTF-16 code units, so "Zoo" sorts before "apple" because 'Z' is
    // 90 and 'a' is 97; this tag's name must not be null.
    return this.tag.compareTo(tag.getTag());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    TagParcelablePlease.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Tag> CREATOR = new Creator<Tag>() {
    @Override
    public final Tag createFromParcel(Parcel source) {
      Tag target = new Tag();
      TagParcelablePlease.readFromParcel(target, source);
      return target;
    }

    @Override
    public final Tag[] newArray(int size) {
      return new Tag[size];
    }
  };
}
