/*
 * Builds argument Bundles that each carry one id under a key naming the kind of detail, and later
 * turns such a Bundle back into the IDetailDataCreator that loads that detail. The keys written by
 * the createBundleWith methods are exactly the keys read by createDetailDataCreator, so any key
 * change must be made in both places. Every creator receives the same interactor and environment
 * along with the id.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

public class DetailDataContainerCreatorFactory {

    public static final String TAG = DetailDataContainerCreatorFactory.class.getName();

    /**
     * Each helper makes a fresh Bundle holding a single key, so a Bundle from these methods
     * matches exactly one branch below.
     */
    public static Bundle createBundleWithSessionId(@NonNull String id){
        Bundle bundle = new Bundle();
        bundle.putString("session_id", id);
        return bundle;
    }

    public static Bundle createBundleWithPerformerId(@NonNull String id){
        Bundle bundle = new Bundle();
        bundle.putString("performer_id", id);
        return bundle;
    }

    /**
     * The id here is a session id; the matching creator shows the first performer of that session.
     */
    public static Bundle createBundleWithSessionWithPerformerId(@NonNull String id){
        Bundle bundle = new Bundle();
        bundle.putString("session_with_performer_id", id);
        return bundle;
    }

    public static Bundle createBundleWithTrackId(@NonNull String id){
        Bundle bundle = new Bundle();
        bundle.putString("track_id", id);
        return bundle;
    }

    public static Bundle createBundleWithGroupIdforSessions(@NonNull String id){
        Bundle bundle = new Bundle();
        bundle.putString("group_id_sessions", id);
        return bundle;
    }

    public static Bundle createBundleWithGroupIdforPerformers(@NonNull String id){
        Bundle bundle = new Bundle();
        bundle.putString("group_id_performers", id);
        return bundle;
    }


    /**
     * Takes and creates right IDetailDataCreator based on the keys in the bundle.
     *
     * @param interactor interactor.
     * @param environment environment.
     * @param bundle bundle data.
     * @return instance of IDetailDataCreator.
     */
    public static IDetailDataCreator createDetailDataCreator(@NonNull IDatabaseInteractor interactor,
                                                             @NonNull Environment environment,
                                                             @NonNull Bundle bundle){
        IDetailDataCreator dataCreator;

        // Keys are tested in a fixed order, so a Bundle holding several keys gets the first match:
        // session, performer, track, session group, performer group, then session with performer.
        // Example: a Bundle with both track_id and performer_id yields a
        // PerformerDetailDataContainerCreator.
        if (bundle.containsKey("session_id")){
            dataCreator = new SessionDetailDataContainerCreator(interactor,
                    environment, bundle.getString("session_id"));
        } else if (bundle.containsKey("performer_id")){
            dataCreator = new PerformerDetailDataContainerCreator(interactor,
                    environment, bundle.getString("performer_id"));
        } else if (bundle.containsKey("track_id")){
            dataCreator = new TrackDetailDataContainerCreator(interactor,
                    environment, bundle.getString("track_id"));
        } else if (bundle.containsKey("group_id_sessions")){
            dataCreator = new SessionGroupDetailDataContainerCreator(interactor,
                    environment, bundle.getString("group_id_sessions"));
        } else if (bundle.containsKey("group_id_performers")){
            dataCreator = new PerformerGroupDetailDataContainerCreator(interactor,
                    environment, bundle.getString("group_id_performers"));
        } else if (bundle.containsKey("session_with_performer_id")){
            dataCreator = new PerformerFromSessionDetailDataContainerCreator(interactor,
                    environment, bundle.getString("session_with_performer_id"));
        } else {
            // A Bundle with none of the six keys, including an empty one, gets an unchecked
            // exception, not a default creator.
            throw new UnsupportedOperationException("Bundle doesn't contain required data.");
        }

        return dataCreator;
    }
}
