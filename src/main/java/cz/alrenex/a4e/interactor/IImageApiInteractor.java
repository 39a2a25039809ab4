/*
 * Declares one call that uploads an image file for a user and emits the server's response.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.response.ImageUploadResponse;

import java.io.File;

import rx.Observable;

public interface IImageApiInteractor {

    Observable<ImageUploadResponse> uploadImage(String userId, File file);

}
