/*
 * Writes a Track's fields into a Parcel, and reads them back into an existing Track, one field at
 * a time in a fixed order. readFromParcel must consume exactly what writeToParcel produced, so
 * adding or reordering a field means changing both methods in step.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

import java.util.ArrayList;

@SuppressWarnings({ "UnusedAssignment", "UnnecessaryLocalVariable" })
public class TrackParcelablePlease {
  public static void writeToParcel(Track target, Parcel dest, int flags) {
    dest.writeString(target.id);
    dest.writeString(target.name);
    dest.writeString(target.description);
    dest.writeString(target.color);
    dest.writeInt(target.order);
    dest.writeByte((byte) (target.networkingOnly ? 1 : 0));
    // Each list is preceded by a presence byte, so a null list comes back as null rather than as
    // an empty list. An empty list still writes 1 and reads back empty.
    dest.writeByte((byte) (target.images != null ? 1 : 0));
    if (target.images != null) {
      dest.writeList(target.images);
    }
    dest.writeByte((byte) (target.links != null ? 1 : 0));
    if (target.links != null) {
      dest.writeList(target.links);
    }
    dest.writeByte((byte) (target.customFields != null ? 1 : 0));
    if (target.customFields != null) {
      dest.writeList(target.customFields);
    }
    // writeParcelable accepts null and readParcelable returns null for it, so no presence byte is
    // needed here.
    dest.writeParcelable(target.trackUnfollowed, flags);
  }

  public static void readFromParcel(Track target, Parcel in) {
    String id = in.readString();
    target.id = id;
    String name = in.readString();
    target.name = name;
    String description = in.readString();
    target.description = description;
    String color = in.readString();
    target.color = color;
    int order = in.readInt();
    target.order = order;
    boolean networkingOnly = in.readByte() == 1;
    target.networkingOnly = networkingOnly;
    boolean imagesPresent = in.readByte() == 1;
    if (imagesPresent) {
      ArrayList<Image> images = new ArrayList<Image>();
      // Reads the list elements into a fresh ArrayList, using Image's class loader to resolve the
      // stored element classes.
      in.readList(images, Image.class.getClassLoader());
      target.images = images;
    } else { target.images = null; }
    boolean linksPresent = in.readByte() == 1;
    if (linksPresent) {
      ArrayList<Link> links = new ArrayList<Link>();
      in.readList(links, Link.class.getClassLoader());
      target.links = links;
    } else { target.links = null; }
    boolean customFieldsPresent = in.readByte() == 1;
    if (customFieldsPresent) {
      ArrayList<CustomField> customFields = new ArrayList<CustomField>();
      in.readList(customFields, CustomField.class.getClassLoader());
      target.customFields = customFields;
    } else { target.customFields = null; }
    TrackUnfollowed trackUnfollowed = in.readParcelable(TrackUnfollowed.class.getClassLoader());
    target.trackUnfollowed = trackUnfollowed;
  }
}
