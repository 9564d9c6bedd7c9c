/*
 * Stand-in for AdMob's app-open ad; see FullScreenAd.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        load(new AppOpenAd(adUnitId), loadCallback);
    }

    /**
     * The ad is shown and dismissed before this returns; AdMob dismisses it when the user closes
     * it.
     */
    public void show(Activity activity) {
        present(activity, null);
    }
}
