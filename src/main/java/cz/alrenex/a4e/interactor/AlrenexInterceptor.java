/*
 * OkHttp interceptor that rebuilds each outgoing request with extra headers and passes it on. The
 * added headers are a version value, a user agent, the Firebase instance token, no-cache
 * directives and the language.
 */
package cz.alrenex.a4e.interactor;

import com.google.firebase.iid.FirebaseInstanceId;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.utils.Utils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Version;
import okhttp3.Interceptor;

public class AlrenexInterceptor implements Interceptor {

    public static final String TAG = AlrenexInterceptor.class.getName();

    public AlrenexInterceptor() {
        App.getAppComponent().inject(this);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // A null Firebase token is sent as an empty header value, because OkHttp rejects null
        // header values.
        String token = FirebaseInstanceId.getInstance().getToken() == null ? ""
                : FirebaseInstanceId.getInstance().getToken();

        // addHeader appends, so a same-named header set earlier is kept alongside the new one.
        // Accept-Language carries only the language part of the default locale, for example en for
        // en_US.
        final Request newRequest = request.newBuilder().addHeader("X-Version", "1113")
                .addHeader("User-Agent", Utils.deAccent(cz.alrenex.c.a_2.a(App.getAppContext()).a(Version.userAgent())))
                .addHeader("X-Firebase-Token", token)
                .addHeader("Cache-Control", "no-cache, max-age=0")
                .addHeader("Pragma", "no-cache")
                .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                .build();

        return chain.proceed(newRequest);
    }

}
