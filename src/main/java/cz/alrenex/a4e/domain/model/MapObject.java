/*
 * Holds one map entry of an event and lets it be sorted and passed between Android components.
 * compareTo orders entries by day, then by their position within the day. The Parcelable pair,
 * writeToParcel and CREATOR, hands all field copying to MapObjectParcelablePlease, so a parcel
 * written by one is read back by the other.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * A map of the event (map table). type 0 is a place on the Google map (latitude, longitude,
 * address, trackId), type 1 an image map (image).
 */
public class MapObject implements Parcelable, Comparable<MapObject> {
    public static final String TAG = MapObject.class.getName();

    String id;
    String name;
    String address;
    int type;
    double longitude;
    double latitude;
    int order;
    String trackId;
    String image;
    int dayId;

    public MapObject() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getOrder() {
        return order;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getImage() {
        return image;
    }

    public int getDayId() {
        return dayId;
    }

    /**
     * By dayId, then by order, both ascending.
     */
    @Override
    public int compareTo(@NonNull MapObject another) {
        // Compares instead of subtracting, so extreme day ids cannot overflow; for example dayId 2
        // against 5 gives -1, and order is never looked at.
        if (dayId != another.dayId) return dayId > another.dayId ? 1 : -1;
        // Within the same day, order decides: order 3 against 1 gives 1, and equal orders give 0.
        return Integer.compare(order, another.order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MapObjectParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<MapObject> CREATOR = new Creator<MapObject>() {
        @Override
        public MapObject createFromParcel(Parcel source) {
            // The object starts empty from the no-argument constructor and is then filled by the
            // same helper class that writes it.
            MapObject target = new MapObject();
            MapObjectParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public MapObject[] newArray(int size) {
            return new MapObject[size];
        }
    };
}
