/*
 * Builds ProgramItem objects for display, either from a session with its track and performers or
 * from a single performer. On the session path, the title, image and performer id come from the
 * performers list, whose first element counts as the lead performer. The image source depends on
 * the Environment check. All methods are static and keep no state.
 */
package cz.alrenex.a4e.domain.factory;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramItemFactory {

    public static final String TAG = ProgramItemFactory.class.getName();

    public ProgramItemFactory() {
    }

    /**
     * Creates program item from a session, its track and its performers
     */
    public static ProgramItem createProgramItem(Session session, Track track, List<Performer> performers, boolean isTrending) {


        final ProgramItem.ProgramItemBuilder builder = new ProgramItem.ProgramItemBuilder();
        String title = createTitleFromSessionAndListOfPerformers(session, performers);
        // Track may be null, in which case the stage name falls back to an empty string and the
        // colour to "fff"; a session type of 1 marks the item as a parent.
        return builder.setSessionId(session.getId())
                .setPerformerId(getPerformer(performers))
                .setTitle(title)
                .setLength(session.getLength())
                .setDateFrom(session.getTimeFrom())
                .setStageName(track != null ? track.getName() : "")
                .setStageColor(track != null ? track.getColor() : "fff")
                .setImage(getImageUrl(session, performers))
                .setIsFavoured(session.isFavoured())
                .setIsParent(session.getType() == 1)
                .setIsTrending(isTrending)
                .setLikes(session.getLikes())
                .createProgramItem();
    }

    /**
     * Sets only performer fields: session id, stage, length and start date stay at whatever the
     * builder defaults to, and the item is never a parent.
     */
    public static ProgramItem createProgramItem(Performer performer, Boolean isTrending) {
        final ProgramItem.ProgramItemBuilder builder = new ProgramItem.ProgramItemBuilder();
        return builder.setPerformerId(performer.getId())
                .setTitle(performer.getName())
                .setImage(performer.getImage())
                .setIsParent(false)
                .setLikes(performer.getLikes())
                .setIsFavoured(performer.isFavoured())
                .setIsTrending(isTrending)
                .createProgramItem();
    }

    /**
     * Prefers the session's own title; if that is null or empty, joins performer names with ", ",
     * so performers A and B give "A, B" and an empty list gives an empty string.
     */
    @NonNull
    private static String createTitleFromSessionAndListOfPerformers(Session session, List<Performer> performers) {
        String title;
        if (TextUtils.isEmpty(session.getTitle())) {
            List<String> performerNames = new ArrayList<>();
            if (!ArrayUtils.isEmpty(performers)) {
                for (Performer performer : performers) {
                    performerNames.add(performer.getName());
                }

            }
            title = TextUtils.join(", ", performerNames);
        } else {
            title = session.getTitle();
        }
        return title;
    }

    /**
     * In the App4Fest environment, returns the first performer's image field. Otherwise returns
     * the id of the session's first Image, then the first performer's first Image id. An empty
     * string means no image was found.
     */
    private static String getImageUrl(Session session, List<Performer> performers) {
        if (Environment.isApp4Fest()){
            if (!ArrayUtils.isEmpty(performers) && !TextUtils.isEmpty(performers.get(0).getImage())) {
                return performers.get(0).getImage();
            } else {
                return "";
            }
        }
        if (!ArrayUtils.isEmpty(session.getImages())) {
            return ((Image) session.getImages().get(0)).getId();
        } else if (!ArrayUtils.isEmpty(performers) && !ArrayUtils.isEmpty(performers.get(0).getImages())) {
            return ((Image) performers.get(0).getImages().get(0)).getId();
        } else {
            return "";
        }
    }

    /**
     * Id of the first performer, or null when ArrayUtils reports the list as empty.
     */
    private static String getPerformer(List<Performer> performers) {
        return ArrayUtils.isEmpty(performers) ? null : performers.get(0).getId();
    }

}
