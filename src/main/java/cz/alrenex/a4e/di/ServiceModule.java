package cz.alrenex.a4e.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.rest.ApiDescription;
import cz.alrenex.a4e.domain.rest.ImageDescription;
import cz.alrenex.a4e.domain.rest.PushDescription;
import cz.alrenex.a4e.interactor.AlrenexInterceptor;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the REST descriptions for the backend, the push server and the image storage. Each one
 * is a Retrofit client with Rx call adapters, Gson and an OkHttp client that adds the app's
 * headers. The base URLs are the settings backend_url, push_url and image_upload_url.
 */
public class ServiceModule {

    public static final String TAG = "cz.alrenex.a4e.di.ServiceModule";

    /**
     * Dates arrive as ISO 8601 with milliseconds and a zone, e.g. 2019-02-01T09:30:00.000Z.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSX";

    @Singleton
    public ApiDescription provideApiDescription() {
        return createRetrofit(App.getAppContext().getString(R.string.backend_url))
                .create(ApiDescription.class);
    }

    @Singleton
    public ImageDescription provideImageDescription() {
        return createRetrofit(App.getAppContext().getString(R.string.image_upload_url))
                .create(ImageDescription.class);
    }

    @Singleton
    public PushDescription providePushDescription() {
        return createRetrofit(App.getAppContext().getString(R.string.push_url))
                .create(PushDescription.class);
    }

    private Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat(DATE_FORMAT)
                .create();

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AlrenexInterceptor())
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
