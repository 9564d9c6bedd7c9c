/*
 * Runs both ad networks for the game activity: the Google Mobile Ads SDK (AdMob) and ironSource,
 * with every shown ad reported as a TalkingData event. onCreate starts both SDKs, registers the
 * ironSource listeners and starts the first ironSource interstitial load. loadAdmobAds must run
 * before any AdMob ad can appear: it fills three interstitial slots and three rewarded slots
 * asynchronously. Each slot field is non-null only from its load callback until the ad is
 * dismissed or fails to show, and the show methods test that nullness to choose a network. A
 * cleared slot stays null until loadAdmobAds (or the matching loader) runs again, because the
 * dismissal callbacks only null the field. Rewards from either network end in
 * onVideoWatched.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Activity layer that the game side calls to show ads. It inherits lifecycle, TAG and the three
 * readiness checks used in isVideoReady from TTAdsActivity.
 */
public class AdsActivity  extends TTAdsActivity { //cocos2dx 相关接口

    /**
     * The three interstitial slots are static, so every instance of this activity shares them and
     * a loaded ad outlives a recreated activity. Null means that slot has no ad ready. The Hi slot
     * is tried first, Mid second, and the plain slot competes with ironSource.
     */
    static InterstitialAd admobHiInterstitial = null;
    static InterstitialAd admobMidInterstitial = null;
    static InterstitialAd admobInterstitial;
    /**
     * Rewarded slots follow the same rule as the interstitials: null until onAdLoaded stores an
     * ad, null again after dismissal, a failed show or a failed load. Unlike the interstitials
     * they belong to this instance.
     */
    private RewardedAd admobRewarded = null;
    private RewardedAd admobRewardedHi = null;
    private RewardedAd admobRewardedMid = null;
    /**
     * Goes up once on every call of showInterstitialAd that gets past its two early
     * returns, whichever network showed, including the in-game fallback.
     */
    int interstitialCount=0;
    /**
     * Static count of showVideoAd calls. It goes up even when no network had a video to
     * show.
     */
    static int videoAdCount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent setup has to run first, since the SDK calls below receive this activity as
        // their context.
        super.onCreate(savedInstanceState);
        try{
            // The completion listener is empty, so nothing waits for initialization to finish.
            // Loads requested later rely on the SDK handling requests made early. Any exception is
            // only logged, and the ironSource setup still runs.
            MobileAds.initialize(this,new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }catch(Exception e){
            Log.e("fff",e.toString());
        }
        // Client-side callbacks must be turned on before IronSource.init so that offerwall credits
        // come back through onOfferwallAdCredited on the device.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // The app key passed to every init call is document_divide.ironSourceAppKey. The first
        // call lists all four ad units, and the calls after it name single units with the same
        // key.
        IronSource.init(this, document_divide.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        IronSource.init(this, document_divide.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(this, document_divide.ironSourceAppKey,IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(this, document_divide.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.init(this, document_divide.ironSourceAppKey, IronSource.AD_UNIT.BANNER);

        // Checks the ironSource integration and writes the result to the log.
        IntegrationHelper.validateIntegration(this);
        // Of the rewarded-video callbacks, only the reward callback does anything. Opening,
        // closing and availability changes are ignored, because availability is polled through
        // IronSource.isRewardedVideoAvailable when an ad is requested.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {

            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // An ironSource reward goes through the same completion path as an AdMob reward,
                // so both networks report the same analytics event.
                onVideoWatched();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });

        // Only the close callback acts. Readiness is polled later with
        // IronSource.isInterstitialReady and is not tracked here.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // After an interstitial closes, the next one is requested at once. Without this,
                // isInterstitialReady would stay false after the first ironSource interstitial,
                // and the show paths would fall through to AdMob or the in-game ad.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        // Starts the first ironSource interstitial load. Every later load comes from
        // onInterstitialAdClosed.
        IronSource.loadInterstitial();
        // Lets the SDK follow connectivity changes when it reports rewarded-video availability.
        IronSource.shouldTrackNetworkState(this, true);
        IronSource.setOfferwallListener(new OfferwallListener() {
            @Override
            public void onOfferwallOpened() {

            }

            @Override
            public void onOfferwallShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                // The first argument is the amount credited in this callback, and it is passed on
                // to the game. The running total and its flag are ignored.
                Game.notifySkeletonOfferwallDestroy(i);
                // Returning true tells ironSource the credit was handled. Each credit therefore
                // reaches the game once through this callback.
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onOfferwallClosed() {

            }

            @Override
            public void onOfferwallAvailable(boolean b) {

            }
        });

    }


    /**
     * Requests the Hi interstitial, then the Mid one, then the plain one, then all three rewarded
     * ads. Each loader skips slots that already hold an ad, so calling this again only refills the
     * empty ones. It returns before any load finishes, and results arrive later on the load
     * callbacks.
     */
    public void loadAdmobAds(){
        loadAdmobHiInterstitial();
        loadAdmobMidInterstitial();

        loadAdmobInterstitial();
        loadRewardedVideoAd();
    }

    /**
     * Three independent rewarded loads, each with its own ad unit from document_divide. Each runs
     * only while its field is null.
     */
    private void loadRewardedVideoAd() {

        if(admobRewardedHi == null){
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, document_divide.hiRewardedAdUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.toString());
                            // On failure the slot stays null and nothing retries. The next
                            // loadRewardedVideoAd call is the only way to request it again.
                            admobRewardedHi = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            // The ad is stored before the full-screen callback is attached. Both
                            // happen on this load callback, before any show call can see the ad.
                            admobRewardedHi = ad;
                            Log.d(TAG, "Ad was loaded.");
                            admobRewardedHi.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    // A rewarded ad can be shown only once. Clearing the slot on
                                    // dismissal keeps the show code from picking a spent ad and
                                    // lets the next load call refill it.
                                    admobRewardedHi = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    // A failed show also empties the slot, so the next request
                                    // falls to the Mid slot or the random split.
                                    admobRewardedHi = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });
                        }
                    });
        }

        // The Mid slot, loaded from document_divide.midRewardedAdUnitId. It is offered only when the
        // Hi slot is empty.
        if(admobRewardedMid == null){
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, document_divide.midRewardedAdUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.toString());
                            admobRewardedMid = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            admobRewardedMid = ad;
                            Log.d(TAG, "Ad was loaded.");
                            admobRewardedMid.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    admobRewardedMid = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    admobRewardedMid = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });
                        }
                    });
        }

        // The plain slot, loaded from document_divide.rewardedAdUnitId. It is the only AdMob rewarded ad
        // that takes part in the random split with ironSource.
        if(admobRewarded == null){
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, document_divide.rewardedAdUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.toString());
                            admobRewarded = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            admobRewarded = ad;
                            Log.d(TAG, "Ad was loaded.");
                            admobRewarded.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    admobRewarded = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    admobRewarded = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });
                        }
                    });
        }

    }

    /**
     * Called when a reward is earned, from an AdMob reward listener or the ironSource reward
     * callback. In this class its only effect is the "video_watched" TalkingData event with step
     * "1"; any reward given to the player happens elsewhere.
     */
    @Override
    public void onVideoWatched(){
        Map<String, Object> customValues = new HashMap<String, Object>();
        customValues.put("step", "1");
        TalkingDataSDK.onEvent(this, "video_watched", 0, customValues);
    }

    /**
     * Shows the offerwall only when ironSource reports it available. The "show_offerwall" event is
     * logged only when the show call was made, so an unavailable offerwall does nothing and logs
     * nothing.
     */
    public void showOfferwall(){
        if (IronSource.isOfferwallAvailable()){
            IronSource.showOfferwall("DefaultOfferWall");
            Map<String, Object> customValues = new HashMap<String, Object>();
            customValues.put("step", "1");
            TalkingDataSDK.onEvent(this, "show_offerwall", 0, customValues);
        }
    }

    /**
     * Shows one rewarded video. The Hi slot wins if loaded, then the Mid slot. Otherwise a number
     * from 0 to 99 picks the order between the plain AdMob slot and ironSource. If the chosen
     * source and its backup both lack an ad, nothing is shown and no event is logged.
     */
    public void showVideoAd(){
        Map<String, Object> customValues = new HashMap<String, Object>();
        if (admobRewardedHi != null) {
            admobRewardedHi.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d(TAG, "The user earned the reward.");
                    // Amount and type are read but not used. Every earned reward is treated the
                    // same.
                    rewardItem.getAmount();
                    rewardItem.getType();
                    onVideoWatched();
                }
            });
            // The "show_video_ad" event is logged right after show is called, before the user
            // watches or earns anything. It counts show attempts, not completions.
            customValues.put("type", "admob");
            TalkingDataSDK.onEvent(this, "show_video_ad", 0, customValues);
        } else if (admobRewardedMid != null){
            admobRewardedMid.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d(TAG, "The user earned the reward.");
                    rewardItem.getAmount();
                    rewardItem.getType();
                    onVideoWatched();
                }
            });
            customValues.put("type", "admob");
            TalkingDataSDK.onEvent(this, "show_video_ad", 0, customValues);
        }  else {
            // Example: 42 falls below 70, so AdMob is tried first with ironSource as backup. 75
            // falls from 70 to 89, so ironSource goes first. 95 is 90 or more and tries AdMob
            // first again. AdMob therefore leads 80 times in 100 and ironSource 20.
            Random rand = new Random();
            int intRan = rand.nextInt(100);
            if(intRan < 70){
                if (admobRewarded != null) {
                    admobRewarded.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            rewardItem.getAmount();
                            rewardItem.getType();
                            onVideoWatched();
                        }
                    });
                    customValues.put("type", "admob");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0, customValues);
                } else if (IronSource.isRewardedVideoAvailable()) {
                    // The "DefaultRewardedVideo" placement is used. Its reward comes back through
                    // onRewardedVideoAdRewarded and not through a listener here.
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                    customValues.put("type", "iron");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0, customValues);
                }
            } else if (intRan < 90){
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                    customValues.put("type", "iron");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0, customValues);
                } else if (admobRewarded != null) {
                    admobRewarded.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            rewardItem.getAmount();
                            rewardItem.getType();
                            onVideoWatched();
                        }
                    });
                    customValues.put("type", "admob");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0, customValues);
                }
            } else {
                if (admobRewarded != null) {
                    admobRewarded.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            rewardItem.getAmount();
                            rewardItem.getType();
                            onVideoWatched();
                        }
                    });
                    customValues.put("type", "admob");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0, customValues);
                } else if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                    customValues.put("type", "iron");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0, customValues);
                }
            }
        }

        // Counted on every call, whether or not a video was shown.
        videoAdCount++;
    }

    /**
     * Shows one interstitial. The Hi slot goes first, then Mid, then the same 70/20/10 split
     * between the plain AdMob slot and ironSource used for rewarded videos. Each show logs
     * "show_in_ad" with a type label: admob1, admob2, admob3 or iron.
     */
    public void showInterstitialAd(){
        Log.e("fff","##### showInterstitialAd ad");
        // Both document_divide flags are checked before anything else. If either stops the call,
        // nothing is shown, nothing is logged and interstitialCount does not change.
        if (!document_divide.interstitialsEnabled) return;
        if (document_divide.do_ZeroScalableAds) return;
        // Set by whichever branch actually calls show. Stays false only when every source tried in
        // the chosen order was empty.
        boolean adShown = false;
        Log.e("fff","##### showInterstitialAd 1");
        Map<String, Object> customValues = new HashMap<String, Object>();
        if(admobHiInterstitial != null){
            admobHiInterstitial.show(this);
            adShown = true;
            Log.e("fff","##### showInterstitialAd admob1");
            customValues.put("type", "admob1");
            TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
        } else if (admobMidInterstitial != null){
            admobMidInterstitial.show(this);
            adShown = true;
            Log.e("fff","##### showInterstitialAd admob2");
            customValues.put("type", "admob2");
            TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
        } else{
            Random rand = new Random();
            // Example: 10 tries the plain AdMob slot, then ironSource. 80 tries ironSource, then
            // AdMob. 99 behaves like 10. Hi and Mid never reach this point when either is loaded.
            int intRan = rand.nextInt(100);
            if(intRan < 70){
                if (admobInterstitial != null) {
                    admobInterstitial.show(this);
                    adShown = true;
                    customValues.put("type", "admob3");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
                } else if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("DefaultInterstitial");
                    adShown = true;
                    customValues.put("type", "iron");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
                }
            } else if (intRan < 90){
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("DefaultInterstitial");
                    adShown = true;
                    customValues.put("type", "iron");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
                } else if (admobInterstitial != null) {
                    admobInterstitial.show(this);
                    adShown = true;
                    customValues.put("type", "admob3");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
                }
            } else {
                if (admobInterstitial != null) {
                    admobInterstitial.show(this);
                    adShown = true;
                    customValues.put("type", "admob3");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
                } else if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("DefaultInterstitial");
                    adShown = true;
                    customValues.put("type", "iron");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
                }
            }
        }

        // When no network had an interstitial, the game is asked to show its own ad through
        // Game.notifyShowOurBigAd(0). That is logged with type "our", so every call that gets past
        // the flags logs exactly one event.
        if (!adShown){
            Game.notifyShowOurBigAd(0);
            Log.e("fff","############our_ad_showed###########");
            customValues.put("type", "our");
            TalkingDataSDK.onEvent(this, "show_in_ad", 0, customValues);
        }

        interstitialCount++;
    }

    /**
     * ironSource-only interstitial behind the same two flags as showInterstitialAd.
     * It logs no event, does not count, and does nothing when ironSource is not ready.
     */
    public void showIronSourceInterstitial(){
        if (!document_divide.interstitialsEnabled) return;
        if (document_divide.do_ZeroScalableAds) return;
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        }
    }

    /**
     * Shows the first loaded AdMob interstitial in Hi, Mid, plain order. Unlike
     * showInterstitialAd it ignores the document_divide flags, never uses
     * ironSource, logs no analytics and has no fallback.
     */
    public void showAdmobInterstitial(){
        Log.e("fff","showAdmobInterstitial");
        if(admobHiInterstitial != null){
            admobHiInterstitial.show(this);
        } else if (admobMidInterstitial != null){
            admobMidInterstitial.show(this);
        } else if (admobInterstitial != null){
            admobInterstitial.show(this);
        }
    }

    public void showMore(){

    }

    public void showTapProgrammer(){

    }

    public void loadAdmobInterstitial(){
        // Loads only when the ad unit in document_divide.interstitialAdUnitId is non-null, has more than
        // five characters, and the slot is empty. If the unit fails that check, the plain slot
        // stays null for good, and the split always ends up on ironSource.
        if(document_divide.interstitialAdUnitId != null && document_divide.interstitialAdUnitId.length()>5 && admobInterstitial == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, document_divide.interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Stored in the static field, so the loaded ad is visible to every instance
                    // until it is dismissed.
                    admobInterstitial = interstitialAd;
                    Log.e("fff", "####################### admob onAdLoaded");

                    admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            // An interstitial can be shown only once. Nulling it here lets the
                            // next loadAdmobInterstitial call request a fresh one.
                            admobInterstitial = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.");
                            admobInterstitial  = null;
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(TAG, "Ad recorded an impression.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.d(TAG, loadAdError.toString());
                    // A failed load leaves the slot null, and the next loader call retries it.
                    admobInterstitial = null;
                }
            });
        }
    }

    /**
     * Loads the Hi interstitial from document_divide.hiInterstitialAdUnitId whenever the slot is empty.
     * There is no length check on the unit, unlike loadAdmobInterstitial.
     */
    public void loadAdmobHiInterstitial(){
        Log.e("","###### loadAdmobHiInterstitial");
        if(admobHiInterstitial == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, document_divide.hiInterstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    admobHiInterstitial = interstitialAd;
                    Log.e("fff", "####################### admob hi onAdLoaded");

                    admobHiInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            // Emptying the Hi slot on dismissal passes the next request to the Mid
                            // slot or the random split, until this loader runs again.
                            admobHiInterstitial = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.");
                            admobHiInterstitial  = null;
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(TAG, "Ad recorded an impression.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.d(TAG, loadAdError.toString());
                    admobHiInterstitial = null;
                }
            });
        }
    }

    /**
     * Loads the Mid interstitial from document_divide.midInterstitialAdUnitId under the same
     * empty-slot rule as the Hi loader.
     */
    public void loadAdmobMidInterstitial(){
        Log.e("","###### loadAdmobMidInterstitial");
        if(admobMidInterstitial == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, document_divide.midInterstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    admobMidInterstitial = interstitialAd;
                    Log.e("fff", "####################### admob hi onAdLoaded");

                    admobMidInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            // Emptying the Mid slot lets the next interstitial request fall
                            // through to the plain AdMob slot or ironSource.
                            admobMidInterstitial = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.");
                            admobMidInterstitial  = null;
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(TAG, "Ad recorded an impression.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.d(TAG, loadAdError.toString());
                    admobMidInterstitial = null;
                }
            });
        }
    }

    /**
     * Passes straight through to ironSource's offerwall availability, the same check showOfferwall
     * makes before showing.
     */
    public boolean isOfferwallAvailable() {
        return IronSource.isOfferwallAvailable();
    }

    /**
     * True when any of seven sources has a video ready: the three AdMob rewarded slots,
     * ironSource, and the three inherited checks. Every check runs without stopping early, so each
     * ready source writes its own log line. showVideoAd draws only from the first four
     * sources.
     */
    public boolean isVideoReady(){
        boolean is_video_ready = false;


        if(admobRewarded != null){
            is_video_ready = true;
            Log.e("fff", "admob is Ready");
        }

        if(admobRewardedHi != null){
            is_video_ready = true;
            Log.e("fff", "admob hi is Ready");
        }

        if(admobRewardedMid != null){
            is_video_ready = true;
            Log.e("fff", "admob mid is Ready");
        }

        if (IronSource.isRewardedVideoAvailable()) {
            is_video_ready = true;
            Log.e("fff", "IronSource is Ready");
        }



        // These three checks are inherited. Their results are only ORed into the answer here and
        // no video from them is shown in this class.
        if(isFacebookVideoReady()) {
            is_video_ready = true;
            Log.e("fff","faceook is Ready");
        }

        if(isFacebookVideoMidReady()) {
            is_video_ready = true;
            Log.e("fff","faceook is Ready");
        }

        if(isFacebookVideoLowReady()) {
            is_video_ready = true;
            Log.e("fff","faceook is Ready");
        }

        return is_video_ready;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Both the parent resume and the ironSource resume sit inside the try. Any exception from
        // either is dropped without logging, and the activity keeps running.
        try{
            super.onResume();
            IronSource.onResume(this);
        }catch(Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with IronSource.onResume. ironSource is told whenever the activity leaves the
        // foreground.
        IronSource.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only the parent teardown runs here. The static interstitial slots are not cleared, so loaded
     * ads stay referenced after this activity is destroyed.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
