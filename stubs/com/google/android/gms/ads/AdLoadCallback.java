/*
 * Stand-in for AdMob: the outcome of a load, for each kind of full-screen ad.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
