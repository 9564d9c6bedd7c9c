/*
 * Stand-in for AdMob: what MobileAds.initialize hands to its listener.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
