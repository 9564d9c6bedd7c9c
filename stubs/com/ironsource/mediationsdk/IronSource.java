/*
 * Stand-in for the ironSource ad network (the network is not rebuilt). init records the ad units;
 * a rewarded video and the offerwall are available once their unit was initialised; loading an
 * interstitial makes one ready a second later. A show reports through the unit's listener.
 * Offerwall credits come only when the network reports them: offerwallListener is kept for
 * whoever plays the network.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static final Set<AD_UNIT> units = EnumSet.noneOf(AD_UNIT.class);
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    public static OfferwallListener offerwallListener;

    /**
     * A new session has no interstitial loaded.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        interstitialReady = false;
        for (AD_UNIT unit : adUnits) {
            units.add(unit);
        }
        Log.e("ironsource", "init " + appKey + " " + units);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /**
     * Like a network, answers a second later.
     */
    public static void loadInterstitial() {
        if (units.contains(AD_UNIT.INTERSTITIAL)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialReady = true;
                    interstitialListener.onInterstitialAdReady();
                }
            }, 1000);
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        Log.e("ironsource", "showInterstitial " + placementName);
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        return units.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo(String placementName) {
        Log.e("ironsource", "showRewardedVideo " + placementName);
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static boolean isOfferwallAvailable() {
        return units.contains(AD_UNIT.OFFERWALL);
    }

    public static void showOfferwall(String placementName) {
        Log.e("ironsource", "showOfferwall " + placementName);
        offerwallListener.onOfferwallOpened();
        offerwallListener.onOfferwallClosed();
    }
}
