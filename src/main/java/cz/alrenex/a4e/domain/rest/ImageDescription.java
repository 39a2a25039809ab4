/*
 * Uploads an image as a multipart body with an Authorization header; the relative path upload
 * resolves against the configured base URL.
 */
package cz.alrenex.a4e.domain.rest;

import cz.alrenex.a4e.domain.response.ImageUploadResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ImageDescription {

    @POST("upload")
    Observable<ImageUploadResponse> uploadImage(@Header("Authorization") String auth, @Body MultipartBody file);

}
