/*
 * Holds everything a detail screen shows for one performer, session, track or group in a single
 * value object. The private constructor means Builder is the only way to create one: callers set
 * the parts they have and call build(), and anything unset keeps the Builder's default. All fields
 * are final except isFavoured, which can change after construction. getGroupType looks inside a
 * group's program items to tell whether the group holds sessions or performers.
 */
package cz.alrenex.a4e.domain.model;

import android.support.annotation.Nullable;

import java.util.Date;
import java.util.List;

public class DetailDataContainer {

    public static final String TAG = DetailDataContainer.class.getName();

    /**
     * Values for type; the Builder's default of -1 matches none of them.
     */
    public final static int TYPE_PERFORMER = 0;
    public final static int TYPE_SESSION = 1;
    public final static int TYPE_TRACK = 2;
    public final static int TYPE_GROUP = 3;

    /**
     * Lists are kept by reference, so changes the caller makes to a list after build() show
     * through this object.
     */
    @Nullable public final String id;
    @Nullable public final int type;
    @Nullable public final String description;
    @Nullable public final String title;
          public final boolean discussionAllowed;
    @Nullable public final Date dateFrom;
    @Nullable public final String stageName;
    @Nullable public final List<Image> images;
          public final int length;
    @Nullable public final List<ProgramItem> programItems;
    @Nullable public final List<Tag> tags;
    @Nullable public final List<CustomField> customFields;
    @Nullable public final List<Link> links;
    @Nullable public final List<Performer> performers;
    @Nullable public final List<MapObject> mapObjects;


    /**
     * The only mutable field, so favourite state can be toggled on a built container without
     * rebuilding it.
     */
    public boolean isFavoured;

    /**
     * Only a TYPE_GROUP container is classified, and only its first program item is checked, with
     * sessionId tested before performerId. Example: a type 3 container whose first item has
     * sessionId "s1" returns 1 (TYPE_SESSION); if that item has only performerId set it returns 0
     * (TYPE_PERFORMER); a non-group, an empty list, or an item with neither id returns -1. For a
     * group, programItems must be non-null, because size() is called on it.
     */
    public int getGroupType() {
        if(type == TYPE_GROUP && programItems.size() != 0 && programItems .get(0).sessionId != null)
            return TYPE_SESSION;
        if(type == TYPE_GROUP && programItems.size() != 0 && programItems.get(0).performerId != null)
            return TYPE_PERFORMER;
        else
            return -1;        // not a group of sessions or performers
    }

    /**
     * Called only from Builder.build(), which passes every field in this exact order.
     */
    private DetailDataContainer(
            @Nullable String id,
                      int type,
                      boolean discussionAllowed,
            @Nullable String description,
            @Nullable String title,
            @Nullable Date dateFrom,
            @Nullable String stageName,
                      int length,
                      boolean isFavoured,
            @Nullable List<Image> images,
            @Nullable List<ProgramItem> programItems,
            @Nullable List<Tag> tags,
            @Nullable List<CustomField> customFields,
            @Nullable List<Link> links,
            @Nullable List<Performer> performers,
            @Nullable List<MapObject> mapObjects
    ) {
        this.id = id;
        this.type = type;
        this.discussionAllowed = discussionAllowed;
        this.description = description;
        this.title = title;
        this.dateFrom = dateFrom;
        this.stageName = stageName;
        this.images = images;
        this.length = length;
        this.programItems = programItems;
        this.tags = tags;
        this.customFields = customFields;
        this.links = links;
        this.isFavoured = isFavoured;
        this.performers = performers;
        this.mapObjects = mapObjects;
    }

    /**
     * Unset values stay at these defaults: null for objects and lists, -1 for type, 0 for length,
     * and false for both flags.
     */
    public static class Builder {
        private String id = null;
        private int type = -1;
        private String description = null;
        private String title = null;
        private Date dateFrom = null;
        private String stageName = null;
        private int length = 0;
        private boolean isFavoured = false;
        private List<Image> images = null;
        private List<ProgramItem> programItems = null;
        private List<Tag> tags = null;
        private List<CustomField> customFields = null;
        private List<Link> links = null;
        private List<Performer> performers = null;
        private List<MapObject> mapObjects = null;
        private boolean discussionAllowed = false;

        public Builder setId(String id){
            this.id = id;
            return this;
        }

        public Builder setType(int type){
            this.type = type;
            return this;
        }

        public Builder setIsDiscussionAllowed(boolean isDiscussionAllowed){
            this.discussionAllowed = isDiscussionAllowed;
            return this;
        }

        public Builder setDescription(String description){
            this.description = description;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setDateFrom(Date dateFrom){
            this.dateFrom = dateFrom;
            return this;
        }

        public Builder setStageName(String stageName){
            this.stageName = stageName;
            return this;
        }

        public Builder setImages(List<Image> images){
            this.images = images;
            return this;
        }

        public Builder setLength(int length){
            this.length = length;
            return this;
        }

        public Builder setProgramItems(List<ProgramItem> programItems){
            this.programItems = programItems;
            return this;
        }

        public Builder setTags(List<Tag> tags){
            this.tags = tags;
            return this;
        }

        public Builder setCustomFields(List<CustomField> customFields){
            this.customFields = customFields;
            return this;
        }

        public Builder setLinks(List<Link> links){
            this.links = links;
            return this;
        }

        public Builder setPerformers(List<Performer> performers){
            this.performers = performers;
            return this;
        }

        public Builder setFavoured(boolean isFavoured){
            this.isFavoured = isFavoured;
            return this;
        }

        public Builder setMapObjects(List<MapObject> mapObjects){
            this.mapObjects = mapObjects;
            return this;
        }

        /**
         * Each call makes a new container from the current values, so one Builder can build
         * several containers.
         */
        public DetailDataContainer build() {
            return new DetailDataContainer(id, type, discussionAllowed, description, title, dateFrom,
                    stageName, length, isFavoured, images, programItems, tags, customFields, links,
                    performers, mapObjects);
        }
    }
}
