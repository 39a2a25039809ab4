package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A track (stage, room or topic) of the program (tracks table). The description is kept in the
 * "track_description" column and order in "col_order" (TrackMapper). images, links and
 * customFields live in their own tables; trackUnfollowed is set when the user hid the track.
 */
public class Track implements Parcelable {
    public static final String TAG = Track.class.getName();

    String id;
    String name;
    String description;
    String color;
    int order;
    boolean networkingOnly;
    List<Image> images;
    List<Link> links;
    List<CustomField> customFields;
    TrackUnfollowed trackUnfollowed;

    public Track() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getColor() {
        return color;
    }

    public int getOrder() {
        return order;
    }

    public boolean isNetworkingOnly() {
        return networkingOnly;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public boolean isUnfollowed() {
        return trackUnfollowed != null;
    }

    /**
     * null marks the track as followed again.
     */
    public void setUnfollowed(TrackUnfollowed trackUnfollowed) {
        this.trackUnfollowed = trackUnfollowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TrackParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            Track target = new Track();
            TrackParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
