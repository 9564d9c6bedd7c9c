/*
 * Holds app-wide configuration as public mutable statics that other classes read directly: ad unit
 * and slot ids, app keys, and numeric and boolean switches.
 */
package org.cocos2dx.cpp;

public class document_divide
{
    public static int do_Restriction;
    public static String do_FlatAppMagic = "YOUR_APP_ID";
    public static int do_Chain = 2;
    public static int startTimes;
    public static int do_Divide;
    public static int do_Avoid = 1;
    public static int do_Two_phase;
    /**
     * Copied once into AppOpenManager.AD_UNIT_ID when that class initializes, so changing it
     * afterward has no effect there.
     */
    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_AD_UNIT_ID";
    public static String id = "YOUR_AD_UNIT_ID";
    public static boolean do_ZeroScalableAds;
    public static boolean interstitialsEnabled = true;
    public static String do_Getter="";

    public static String do_Insect = "YOUR_DEVICE_ID";
    /**
     * Game puts this value in front of "_NOTIFICATION_MESSAGE" to build an intent action.
     */
    public static String notificationActionPrefix = "17";
    public static String do_Authentication="";
    public static String hiInterstitialAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String hiRewardedAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String rewardedAdUnitId = "YOUR_HAPPILY_AD_UNIT_ID";
    public static boolean do_GroundPackaging;
    public static String do_WorseSister = "";
    public static String do_DiseaseAppend = "";
    public static String do_Hole="";
    public static String do_RateBoard ="";
    public static String do_InstanceThat = "";
    public static String ironSourceAppKey = "YOUR_APP_KEY";

    public static boolean do_Neighbourhood;
    public static String do_IdePreprocessor = "YOUR_SLOT_ID_1";
    public static String do_InPerformanceTopological = "YOUR_SLOT_ID_2";
    public static String midInterstitialAdUnitId = "YOUR_POLICEMAN_KNAPSACK_AD_UNIT_ID";
    public static String midRewardedAdUnitId="YOUR_ODR_TRANSITIVE_AD_UNIT_ID";
    public static String do_RepresentVideoPartner = "YOUR_SLOT_ID_3";
}
