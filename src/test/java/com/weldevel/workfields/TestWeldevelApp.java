package com.weldevel.workfields;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app as Robolectric hosts it: before WeldevelApp starts, the content providers that the libraries' merged manifests
 * run on a device (WorkManager's and Firebase's initialisation), and the server stand-in that the app's hosts point at.
 */
public class TestWeldevelApp extends WeldevelApp {

    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        try {
            server.StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
