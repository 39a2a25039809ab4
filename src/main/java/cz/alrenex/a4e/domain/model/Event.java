/*
 * Models one event as shown in the event list and read from JSON through Gson. It extends
 * EventListItem and reports its layout resource as its type, so a list adapter can tell events
 * apart from other items. The COL_ constants and TABLE_NAME give the storage names of the event
 * columns. equals and hashCode use the same subset of fields, so two events with matching core
 * data compare equal even when their images, colours, place, partners or description differ.
 */
package cz.alrenex.a4e.domain.model;

import com.google.gson.annotations.SerializedName;

import cz.alrenex.a4e.R;

import java.util.Date;
import java.util.List;

public class Event extends EventListItem {

    /**
     * Returns the layout resource id, which makes it distinct from the base item's 0 and lets the
     * layout id act as the view type.
     */
    @Override
    public int getType() {
        return R.layout.item_event;
    }

    public static final String TAG = Event.class.getName();

    /**
     * Storage names for the events table and its columns; the _id column holds the event id.
     */
    public static final String TABLE_NAME = "events";

    public static final String COL_ID = "_id";
    public static final String COL_PUSH_APP_ID = "push_app_id";
    public static final String COL_NAME = "name";
    public static final String COL_KIND = "kind";
    public static final String COL_START = "start";
    public static final String COL_END = "end";
    public static final String COL_TAG_TWITTER = "tag_twitter";
    public static final String COL_TAG_INSTAGRAM = "tag_instagram";
    public static final String COL_PUSH_KEY = "push_key";
    public static final String COL_ICON = "icon";
    public static final String COL_LOGO = "logo";
    public static final String COL_LOGO_BACKGROUND = "logo_background";
    public static final String COL_LOGO_OVERLAY = "logo_overlay";
    public static final String COL_TIMELINE_BACKGROUND = "timeline_background";
    public static final String COL_PARTNERS = "partners";
    public static final String COL_PLACE = "place";

    public String getPlace() {
        return place;
    }

    public void setPlace(String mPlace) {
        this.place = mPlace;
    }

    /**
     * Fields are package-private, so code in this package can read and write them without the
     * accessors.
     */
    String place;

    public String getPartners() {
        return partners;
    }

    public void setPartners(String mPartners) {
        this.partners = mPartners;
    }

    String partners;

    public String getDescription() {
        return description;
    }

    public void setDescription(String mDescription) {
        this.description = mDescription;
    }

    String description;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    String id;

    public String getPushAppId() {
        return pushAppId;
    }

    public void setPushAppId(String mPushAppId) {
        this.pushAppId = mPushAppId;
    }

    String pushAppId;

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    String name;

    public int getKind() {
        return kind;
    }

    public void setKind(int mKind) {
        this.kind = mKind;
    }

    int kind;

    public Date getStart() {
        return start;
    }

    public void setStart(Date mStart) {
        this.start = mStart;
    }

    Date start;

    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String mPushKey) {
        this.pushKey = mPushKey;
    }

    String pushKey;

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date mEnd) {
        this.end = mEnd;
    }

    Date end;

    public String getTagTwitter() {
        return tagTwitter;
    }

    public void setTagTwitter(String mTagTwitter) {
        this.tagTwitter = mTagTwitter;
    }

    String tagTwitter;

    public String getTagInstagram() {
        return tagInstagram;
    }

    public void setTagInstagram(String mTagInstagram) {
        this.tagInstagram = mTagInstagram;
    }

    /**
     * Gson maps the JSON key "tagInstagram" to this field; the same holds for each image field
     * below with its own name.
     */
    @SerializedName("tagInstagram")
    String tagInstagram;

    public List<Day> getDays() {
        return days;
    }

    public void setDays(List<Day> mDays) {
        this.days = mDays;
    }

    List<Day> days;

    public Colors getColors() {
        return colors;
    }

    public void setColors(Colors mColors) {
        this.colors = mColors;
    }

    Colors colors;

    /**
     * getIcon and setIcon share the iconImage field with getIconImage and setIconImage, so both
     * pairs always see the same value.
     */
    public String getIcon() {
        return iconImage;
    }

    public void setIcon(String mIcon) {
        this.iconImage = mIcon;
    }

    @SerializedName("iconImage")
    String iconImage;

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String mIconImage) {
        this.iconImage = mIconImage;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String mLogoImage) {
        this.logoImage = mLogoImage;
    }

    @SerializedName("logoImage")
    String logoImage;

    public String getLogoBackgroundImage() {
        return logoBackgroundImage;
    }

    public void setLogoBackgroundImage(String mLogoBackgroundImage) {
        this.logoBackgroundImage = mLogoBackgroundImage;
    }

    @SerializedName("logoBackgroundImage")
    String logoBackgroundImage;

    public String getLogoOverlayImage() {
        return logoOverlayImage;
    }

    public void setLogoOverlayImage(String mLogoOverlayImage) {
        this.logoOverlayImage = mLogoOverlayImage;
    }

    @SerializedName("logoOverlayImage")
    String logoOverlayImage;

    public String getTimelineBackgroundImage() {
        return timelineBackgroundImage;
    }

    public void setTimelineBackgroundImage(String mTimelineBackgroundImage) {
        this.timelineBackgroundImage = mTimelineBackgroundImage;
    }

    @SerializedName("timelineBackgroundImage")
    String timelineBackgroundImage;

    /**
     * Compares id, pushAppId, name, kind, start, pushKey, end, days, tagTwitter and tagInstagram,
     * and ignores place, partners, description, colors and the image fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Event)) return false;

        Event event = (Event) o;

        // id and name are dereferenced directly, so this event must have a non-null id and name or
        // a NullPointerException is thrown.
        if (!id.equals(event.id)) return false;
        if (pushAppId != null ? !pushAppId.equals(event.pushAppId) : event.pushAppId != null) return false;
        if (!name.equals(event.name)) return false;
        if (kind != event.kind) return false;
        if (start != null ? !start.equals(event.start) : event.start != null) return false;
        if (pushKey != null ? !pushKey.equals(event.pushKey) : event.pushKey != null) return false;
        if (end != null ? !end.equals(event.end) : event.end != null) return false;
        if (days != null ? !days.equals(event.days) : event.days != null) return false;
        if (tagTwitter != null ? !tagTwitter.equals(event.tagTwitter) : event.tagTwitter != null) return false;
        return tagInstagram != null ? tagInstagram.equals(event.tagInstagram) : event.tagInstagram == null;
    }

    /**
     * Uses the same fields as equals, so equal events hash alike. Each step multiplies the running
     * result by 31 and adds the next field's hash, with 0 for a null field.
     */
    @Override
    public int hashCode() {
        // id must be non-null here, as in equals.
        int result = id.hashCode();
        result = 31 * result + (pushAppId != null ? pushAppId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // kind is an int, so it is added as is with no hash call.
        result = 31 * result + kind;
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (pushKey != null ? pushKey.hashCode() : 0);
        result = 31 * result + (end != null ? end.hashCode() : 0);
        result = 31 * result + (days != null ? days.hashCode() : 0);
        result = 31 * result + (tagTwitter != null ? tagTwitter.hashCode() : 0);
        result = 31 * result + (tagInstagram != null ? tagInstagram.hashCode() : 0);
        return result;
    }

}
