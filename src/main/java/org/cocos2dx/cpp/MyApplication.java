/*
 * The application that the manifest names. It creates the app-open ad manager, which registers
 * itself for activity callbacks and for the process lifecycle.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
