/*
 * Declares one call that fetches photos for a tag, starting from an ID cursor.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.social.inst.InstagramResponse;

import rx.Observable;

public interface IInstagramInteractor {

    Observable<InstagramResponse> getPhotos(String tag, String sinceId);

}
