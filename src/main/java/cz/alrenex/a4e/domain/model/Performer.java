package cz.alrenex.a4e.domain.model;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * A speaker or artist (performers table). image holds the id of the first image when read from
 * the database; images, links, customFields, questionnaires and tags live in their own tables,
 * likes and the favoured flag come from joins, and sessions are filled by the presenters.
 */
public class Performer implements Comparable<Performer> {
    public static final String TAG = Performer.class.getName();

    String id;
    String name;
    String title;
    String description;
    String image;
    boolean discussionAllowed;
    int order;
    int likes;
    boolean favoured;
    List<Image> images;
    List<Link> links;
    List<CustomField> customFields;
    List<Questionnaire> questionnaires;
    List<Tag> tags;
    List<Session> sessions;

    public Performer() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public boolean isDiscussionAllowed() {
        return discussionAllowed;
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

    public boolean isFavoured() {
        return favoured;
    }

    public void setFavoured(boolean favoured) {
        this.favoured = favoured;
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

    public List<Questionnaire> getQuestionnaires() {
        return questionnaires;
    }

    public void setQuestionnaires(List<Questionnaire> questionnaires) {
        this.questionnaires = questionnaires;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }

    /**
     * The performer's sessions still to come; they replace sessions.
     */
    public void setUpcomingSessions(List<Session> upcomingSessions) {
        this.sessions = upcomingSessions;
    }

    /**
     * Performers without order (0) come first, the rest by order, then by name.
     */
    @Override
    public int compareTo(@NonNull Performer another) {
        if (order == 0 && another.order > 0) return -1;
        if (order > 0 && another.order == 0) return 1;
        if (order != another.order) return order > another.order ? 1 : -1;
        return name.compareTo(another.name);
    }
}
