/*
 * Keeps one app-open ad for the whole process and tries to show it each time the process comes to
 * the foreground. The constructor registers for activity callbacks, which keep currentActivity as
 * the host for show, and for process lifecycle events. Each process ON_START registers the
 * instance in CJni.do_CostTemporary, tries a show and stamps startTime. loadAd loads a new ad
 * unless the cached one is under four hours old. Flags in CJni coordinate with other code:
 * do_StartWeddingScared must be 0 for a show, becomes 1 once one starts and 0 again if it fails
 * to show, and do_HowBecomeReady is 1 after a load and 0 once a show begins.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "fff";
    private AppOpenAd appOpenAd = null;
    /**
     * Read once at class initialization, so later changes to document_divide.appOpenAdUnitId do
     * not reach this field.
     */
    private static final String AD_UNIT_ID = document_divide.appOpenAdUnitId;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private Activity currentActivity;
    /**
     * Static, so every instance shares it; the show callback sets it and dismissal clears it.
     */
    private static boolean adShowing = false;
    /**
     * Stays 0 until the first load; isAdAvailable also needs appOpenAd to be non-null, so the
     * initial value never counts as fresh.
     */
    private long loadTime = 0;
    private long startTime = 0;

    public AppOpenManager(MyApplication app){
        application = app;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        CJni.do_CostTemporary = this;
        showAdIfAvailable();
        // Stamped after the show attempt, so isStartedWithin measures from the latest foreground
        // start.
        startTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }
    private boolean isStartedWithin(float seconds) {
        long dateDifference = (new Date().getTime()) - startTime;
        Log.e(LOG_TAG, "#############dateDifference = "+dateDifference);
        // Converts seconds to milliseconds, so 2.1 gives 2100 ms.
        float numOfMilliSecond = 1000L * seconds;
        return dateDifference < numOfMilliSecond;
    }
    public void loadAd() {
        // Do not load ad if one already exists.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        Log.e(LOG_TAG, "#############loadAd ad loaded");
                        // Within 2.1 s of the last start, this calls showAdIfAvailable
                        // and then sets do_StartWeddingScared to 1; in every case do_HowBecomeReady
                        // then becomes 1.
                        if (isStartedWithin(2.1f)) {
                            showAdIfAvailable();
                            CJni.do_StartWeddingScared = 1;
                            Log.e(LOG_TAG, "#####1 do_StartWeddingScared ="+CJni.do_StartWeddingScared);
                        }
                        CJni.do_HowBecomeReady = 1;
                        Log.e(LOG_TAG, "#####1 do_HowBecomeReady ="+CJni.do_HowBecomeReady);
                    }
                };


        AdRequest request = buildAdRequest();
        AppOpenAd.load(
                application, AD_UNIT_ID, request,
                loadCallback);
    }
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
    private boolean isLoadedWithinHours(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // For example, 4 hours gives 14,400,000 ms.
        long numOfMilliSecond = numHours * 3600000;
        return dateDifference < numOfMilliSecond;
    }
    public boolean isAdAvailable()
    {
        Log.e(LOG_TAG, "isAdAvailable appOpenAd= " + (appOpenAd));
        Log.e(LOG_TAG, "isAdAvailable isLoadedWithinHours(4)= " + (isLoadedWithinHours(4)));
        return appOpenAd != null
                && isLoadedWithinHours(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
    public void showAdIfAvailable() {
        Log.e(LOG_TAG, "showAdIfAvailable");
        Log.e(LOG_TAG, "adShowing = "+adShowing);
        // Shows only when no ad is on screen, the cached ad is fresh and do_StartWeddingScared is
        // still 0. Otherwise it asks loadAd for a load, which returns at once if a fresh ad is
        // cached.
        if(!adShowing&&isAdAvailable()&&CJni.do_StartWeddingScared == 0) {
            Log.e(LOG_TAG, "#####Will show ad.");
            CJni.do_HowBecomeReady = 0;
            CJni.do_StartWeddingScared = 1;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Drops the used ad and starts loading the next one.
                            AppOpenManager.this.appOpenAd = null;
                            adShowing = false;
                            loadAd();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Nothing was shown: drops the ad, frees the flag for a later show and
                            // starts loading the next one.
                            AppOpenManager.this.appOpenAd = null;
                            CJni.do_StartWeddingScared = 0;
                            loadAd();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            adShowing = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown over the last started or resumed activity; currentActivity becomes null only
            // when that activity itself is destroyed.
            appOpenAd.show(currentActivity);
            Log.e(LOG_TAG, "##################currentActivity "+currentActivity);
        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            loadAd();
        }
    }

}
