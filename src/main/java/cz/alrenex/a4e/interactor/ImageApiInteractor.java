/*
 * Builds a multipart/form-data upload of a JPEG file plus a user ID, adds a keyed Authorization
 * header, and hands both to the Retrofit ImageDescription service. The service's Observable is
 * returned unchanged.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.response.ImageUploadResponse;
import cz.alrenex.a4e.domain.rest.ImageDescription;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ImageApiInteractor implements IImageApiInteractor {

    /**
     * %1$s is a positional placeholder, so the key is inserted after "Key ".
     */
    private static final String AUTH_FORMAT = "Key %1$s";

    private ImageDescription imageApi;

    public ImageApiInteractor(ImageDescription imageDescription) {
        this.imageApi = imageDescription;
    }

    @Override
    public Observable<ImageUploadResponse> uploadImage(String userId, File file) {
        // The multipart boundary is a fixed string instead of the builder's generated one, so
        // every upload uses the same separator.
        MultipartBody.Builder requestBody = new MultipartBody.Builder("---BOUNDARY");
        String authorizationHeader = String.format(AUTH_FORMAT, "YOUR_IMAGE_STORAGE_KEY");
        RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), file);

        requestBody.setType(MediaType.parse("multipart/form-data"));
        requestBody.addFormDataPart("id", userId);
        // The file part is always named img.jpg and typed image/jpeg, whatever the actual file
        // contains.
        requestBody.addFormDataPart("file", "img.jpg", image);
        MultipartBody multipartBody = requestBody.build();


        return imageApi.uploadImage(authorizationHeader, multipartBody);
    }

}
