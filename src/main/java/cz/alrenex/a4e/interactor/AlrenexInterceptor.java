package cz.alrenex.a4e.interactor;

import com.google.firebase.iid.FirebaseInstanceId;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.utils.Utils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.internal.d_2;
import okhttp3.u;

public class AlrenexInterceptor implements u {

    public static final String TAG = AlrenexInterceptor.class.getName();

    /**
     * Needs the app component to be built before any instance is constructed.
     */
    public AlrenexInterceptor() {
        App.getAppComponent().inject(this);
    }

    @Override
    public ac intercept(u.a_2 chain) throws IOException {
        aa request = chain.a();

        // A null token becomes an empty string, so the token header is always present.
        String token = FirebaseInstanceId.a().b() == null ? ""
                : FirebaseInstanceId.a().b();

        final aa newRequest = request.a().b("X-Version", "1113")
                .b("User-Agent", Utils.deAccent(cz.alrenex.c.a_2.a(App.getAppContext()).a(d_2.a())))
                .b("X-Firebase-Token", token)
                .b("Cache-Control", "no-cache, max-age=0")
                .b("Pragma", "no-cache")
                .b("Accept-Language", Locale.getDefault().getLanguage())
                .a();

        return chain.a(newRequest);
    }

}
