/*
 * Keeps the App it is given and an Environment made once by Environment.createInstance() in its
 * constructor. Every provider call returns those same two objects, with the App typed as
 * Application.
 */
package cz.alrenex.a4e.di;

import android.app.Application;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;

import javax.inject.Singleton;

public class AppModule {

    public static final String TAG = "cz.alrenex.a4e.di.AppModule";

    private final App app;
    private final Environment environment;

    public AppModule(App app) {
        this.app = app;
        this.environment = Environment.createInstance();
    }

    @Singleton
    public Application provideApplication() {
        return app;
    }

    @Singleton
    public Environment provideEnvironment() {
        return environment;
    }

}
