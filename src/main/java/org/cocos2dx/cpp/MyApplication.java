/*
 * The application that the manifest names. It creates the app-open ad manager, which registers
 * itself for activity callbacks and for the process lifecycle.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {
    competition_cat competitionCat;

    @Override
    public void onCreate() {
        super.onCreate();
        competitionCat = new competition_cat(this);
    }
}
