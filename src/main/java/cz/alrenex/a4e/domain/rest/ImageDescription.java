package cz.alrenex.a4e.domain.rest;

import cz.alrenex.a4e.domain.response.ImageUploadResponse;

import okhttp3.w;

import retrofit2.b.a_2;
import retrofit2.b.i;
import retrofit2.b.o;

import rx.e_2;

/**
 * "upload" has no leading slash, so it resolves relative to the base URL rather than from its
 * root.
 */
public interface ImageDescription {

    @o(a = "upload")
    e_2<ImageUploadResponse> uploadImage(@i(a = "Authorization") String auth, @a_2 w file);

}
