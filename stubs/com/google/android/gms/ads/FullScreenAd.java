/*
 * Stand-in for AdMob's full-screen ads (the ad service is not rebuilt). A load answers on the main
 * looper: a new ad for a non-empty unit id, a load error for an empty one. A show, over the given
 * activity, reports shown, then the reward if there is one, then dismissed, through the callback
 * set on the ad.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T extends FullScreenAd> void load(final T ad, final AdLoadCallback<T> loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad.adUnitId == null || ad.adUnitId.isEmpty()) {
                    Log.e("admob", "load failed: no ad unit for " + ad.getClass().getSimpleName());
                    loadCallback.onAdFailedToLoad(new LoadAdError("no ad unit"));
                } else {
                    Log.e("admob", "loaded " + ad);
                    loadCallback.onAdLoaded(ad);
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Activity activity, Runnable reward) {
        Log.e("admob", "show " + this + " over " + activity.getClass().getSimpleName());
        callback.onAdShowedFullScreenContent();
        if (reward != null) {
            reward.run();
        }
        callback.onAdDismissedFullScreenContent();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + adUnitId;
    }
}
