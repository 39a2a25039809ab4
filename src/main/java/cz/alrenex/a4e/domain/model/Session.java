/*
 * Holds one program item as it is loaded from the backend or the database, with a sub-session
 * pointing at its parent through parentId. Related lists and join results are attached afterwards
 * through setters. The favoured state is derived only from whether a SessionFavoured record is
 * attached. compareTo sorts items by order and then by title. The Parcelable pair delegates all
 * field copying to SessionParcelablePlease, so a session can be passed between Android components.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Date;
import java.util.List;

/**
 * A program item (sessions table). parentId links a sub-session to its parent; performers holds
 * performer ids as the backend sends them, and performer names once read back from the database,
 * with performerIds beside them. images, links, customFields, tags and questionnaires live in
 * their own tables; likes, tag and sessionFavoured come from joins.
 */
public class Session implements Parcelable, Comparable<Session> {
    public static final String TAG = Session.class.getName();

    String id;
    String title;
    String trackId;
    String description;
    int type;
    int length;
    String parentId;
    Date timeFrom;
    Date timeTo;
    int order;
    int likes;
    List<Image> images;
    List<Link> links;
    List<CustomField> customFields;
    List<Tag> tags;
    List<String> performers;
    List<String> performerIds;
    boolean discussionAllowed;
    String tag;
    /**
     * Non-null exactly when the session is favoured; isFavoured reads nothing else.
     */
    SessionFavoured sessionFavoured;
    List<Questionnaire> questionnaires;

    public Session() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public int getLength() {
        return length;
    }

    public String getParentId() {
        return parentId;
    }

    public Date getTimeFrom() {
        return timeFrom;
    }

    public Date getTimeTo() {
        return timeTo;
    }

    public int getOrder() {
        return order;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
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

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<String> getPerformers() {
        return performers;
    }

    public void setPerformers(List<String> performers) {
        this.performers = performers;
    }

    public void setPerformerIds(List<String> performerIds) {
        this.performerIds = performerIds;
    }

    public boolean isDiscussionAllowed() {
        return discussionAllowed;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * null clears the favoured state.
     */
    public void setSessionFavoured(SessionFavoured sessionFavoured) {
        this.sessionFavoured = sessionFavoured;
    }

    public boolean isFavoured() {
        // No separate boolean is stored, so attaching or clearing sessionFavoured is the only way
        // to change this result.
        return sessionFavoured != null;
    }

    public List<Questionnaire> getQuestionnaires() {
        return questionnaires;
    }

    public void setQuestionnaires(List<Questionnaire> questionnaires) {
        this.questionnaires = questionnaires;
    }

    /**
     * By order, then by title, both ascending.
     */
    @Override
    public int compareTo(@NonNull Session another) {
        // Compares instead of subtracting, to avoid overflow; order 2 against 5 gives -1 before
        // any title is read.
        if (order != another.order) return order > another.order ? 1 : -1;
        // Ties on order fall back to case-sensitive String order of the titles, so both titles
        // must be set; "B" sorts before "a".
        return title.compareTo(another.title);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field copying is done entirely by SessionParcelablePlease; nothing is written here
        // directly.
        SessionParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            // Starts from the empty no-argument constructor and lets the same helper read the
            // fields back in.
            Session target = new Session();
            SessionParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Session[] newArray(int size) {
            // Required by Creator for typed arrays; the elements start as null.
            return new Session[size];
        }
    };
}
