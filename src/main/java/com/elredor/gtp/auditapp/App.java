/*
 * Application subclass that keeps a static handle to itself and owns the REST client built at
 * startup. onCreate stores the instance first, then starts crash reporting, hands the application
 * context to Config, rebuilds the OAuth2 authorization service and creates the RestApi. The two
 * EventBus handlers only log authentication and logout events, and only while this object is
 * registered on the default bus.
 */
package com.elredor.gtp.auditapp;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

import com.adobe.mobile.Config;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.elredor.gtp.auditapp.business.appAuth.OAuth2Manager;
import com.elredor.gtp.auditapp.data.event.rest.LogoutEvent;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthenticatedEvent;
import com.elredor.gtp.auditapp.data.remote.api.RestApi;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class App extends Application {

    private static final Logger LOG = LoggerFactory.getLogger(App.class.getSimpleName());

    private static App instance;


    private RestApi api;

    public static App get() {
        return instance;
    }

    /**
     * Returns null until onCreate has built the client.
     */
    public RestApi api() {
        return api;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before OAuth2Manager.get() below, whose constructor calls
        // App.get().getApplicationContext(); a null instance there would fail.
        instance = this;
        initCrashlytics();
        Config.setContext(getApplicationContext());

        OAuth2Manager.get().recreateAuthorizationService();
        api = RestApi.Creator.newRestApi();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void initCrashlytics() {
        // Crash reporting is disabled only when BUILD_TYPE equals the DEBUG key "debug"; with
        // BUILD_TYPE "release" it stays enabled.
        Fabric.with(this, new Crashlytics.Builder()
            .core(new CrashlyticsCore.Builder().disabled(BuildConfig.BUILD_TYPE.equals(BuildTypes.DEBUG.toString())).build())
            .build());
    }


    private void registerEvents() {
        LOG.debug("--> registerEvents <--");
        // The isRegistered check stops a repeated call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void unregisterEvents() {
        LOG.debug("--> unregisterEvents <--");
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final UserAuthenticatedEvent event) {
        LOG.info("Received event " + event.getName());
    }

    @Subscribe
    public void onEvent(final LogoutEvent event) {
        LOG.info("Received event " + event.getName());
    }

}
