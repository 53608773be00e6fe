/*
 * Application class that exposes itself through getInstance; that returns null until onCreate has
 * run. Its two flags are plain fields that it never changes itself.
 */
package com.teldatro.hslu.ev5.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import io.realm.Realm;
import lib.common.app.activity.ActivityStack;

/**
 * The application: sets up utilcodex, the database and the activity stack at start.
 */
public class app extends Application {
    /** True while the configured update version is above the app's version code. */
    public static boolean initFlag = false;

    private static app instance;

    /** While set, the ad setup at start is skipped. */
    public boolean pendingInit = false;

    public static app getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls, so anything they trigger already sees the instance.
        instance = this;
        Utils.init(this);
        // Realm.init must run before any Realm instance is opened, such as the realm used by the
        // activities.
        Realm.init(this);
        registerActivityLifecycleCallbacks(new ActivityStack());
    }
}
