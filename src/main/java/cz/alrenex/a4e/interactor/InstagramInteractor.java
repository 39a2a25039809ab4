/*
 * Fetches recent Instagram media for a tag through a Retrofit 1 interface. A single static
 * RestAdapter is built when the class loads, and every instance shares that service. The base URL
 * is read from app string resources at class load, so App.getAppContext() must already return a
 * context before this class is first touched.
 */
package cz.alrenex.a4e.interactor;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.social.inst.InstagramResponse;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public class InstagramInteractor implements IInstagramInteractor {

    public static final String TAG = InstagramInteractor.class.getName();

    private static final InstagramApiDescription service;

    private static final String CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID";

    private static final String URL = App.getAppContext().getString(R.string.instagram_url);


    static {
        // The underscore naming policy maps snake_case JSON keys onto camelCase Java fields, for
        // example min_tag_id onto minTagId.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        // FULL log level makes Retrofit log request and response headers and bodies.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setConverter(new GsonConverter(gson))
                .setEndpoint(URL)
                .setLogLevel(RestAdapter.LogLevel.FULL);

        RestAdapter adapter = builder.build();
        service = adapter.create(InstagramApiDescription.class);
    }


    @Override
    public Observable<InstagramResponse> getPhotos(String username, String minTagId) {
        return service.getPhotosByTag(username, CLIENT_ID, minTagId);
    };


    /**
     * Retrofit generates this interface's implementation at runtime from its annotations.
     */
    public interface InstagramApiDescription {
        @GET("/v1/tags/{tag}/media/recent")

        Observable<InstagramResponse> getPhotosByTag(
                @Path("tag") final String tag,
                @Query("client_id") final String client_id,
                @Query("max_tag_id") final String max_tag_id
        );
    }

}
