/*
 * Initializes Realm when the process starts, before any activity or service of the app can open an
 * instance.
 */
package com.drasarix.solomusicplayer;

import android.app.Application;

import io.realm.Realm;

public class SoloApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
