/*
 * Stand-in for AdMob's interstitial ad; see FullScreenAd.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        load(new InterstitialAd(adUnitId), loadCallback);
    }

    /**
     * The ad is dismissed before this returns, unlike AdMob, which waits for the user.
     */
    public void show(Activity activity) {
        present(activity, null);
    }
}
