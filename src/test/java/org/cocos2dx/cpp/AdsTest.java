/*
 * Tests ad behaviour by driving Game through RunningApp's startGame, tag and idle helpers, then
 * counting log lines under tags such as ironsource, fff, admob and TalkingData and reading the
 * native call log. Tests that need a network ad ready call startReady, and the others call
 * startGame alone, so they reach the fallback paths.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import com.ironsource.mediationsdk.IronSource;

import java.util.Arrays;

import org.junit.Test;

public class AdsTest extends RunningApp {

    /** Starts Game and waits until ironSource has an interstitial ready. */
    private void startReady() {
        startGame();
        idle(2000);
    }

    @Test
    public void interstitialShowsAndLogsEvent() {
        startReady();
        tag(3);
        assertEquals(1, count("ironsource", "showInterstitial"));
        assertEquals(Arrays.asList("onEvent show_in_ad 0.0 {type=iron}"), log("TalkingData"));
    }

    @Test
    public void interstitialsKeepTwentyTicksApart() {
        startReady();
        tag(3);
        // The first tag 3 shows an ad; after idle(20000) the second tag 3 adds no show line, and
        // the count reaches 2 only after one more idle(1000), so the required gap ends between
        // those two waits.
        idle(20000);
        tag(3);
        tag(9);
        assertEquals(1, count("fff", "showInterstitialAd ad"));
        assertEquals(2, game.lastShowAd);
        idle(1000);
        tag(3);
        assertEquals(2, count("fff", "showInterstitialAd ad"));
    }

    @Test
    public void programmerAdTakesTheSameGap() {
        startReady();
        tag(9);
        // As in the test above, tag 9 leaves lastShowAd at 2, and the tag 3 right after it logs no
        // showInterstitialAd line at all.
        assertEquals(2, game.lastShowAd);
        tag(3);
        assertEquals(0, count("fff", "showInterstitialAd"));
    }

    @Test
    public void noAdsFlagShowsNothing() {
        startReady();
        document_divide.do_ZeroScalableAds = true;
        tag(3);
        assertEquals(0, count("ironsource", "showInterstitial"));
        assertEquals(0, log("native").size());
        assertEquals(0, log("TalkingData").size());
    }

    @Test
    public void noNetworkReadyAsksGameForItsOwnAd() {
        startGame();
        tag(3);
        // Without startReady no network ad is ready, so tag 3 asks the native side for its own ad
        // with argument 0 and reports the show as type our.
        assertEquals(Arrays.asList("notifyShowOurBigAd(0)"), log("native"));
        assertEquals(Arrays.asList("onEvent show_in_ad 0.0 {type=our}"), log("TalkingData"));
    }

    @Test
    public void loadAdsRunsTtLoadersAndFillsAdmobSlots() {
        startGame();
        tag(201);
        idle(1000);
        assertEquals(1, count("fff", "loadTTAds"));
        assertEquals(3, count("admob", "loaded InterstitialAd"));
        assertEquals(3, count("admob", "loaded RewardedAd"));
    }

    @Test
    public void failedAdmobLoadLeavesSlotEmptyForNextSource() {
        String hi = document_divide.hiInterstitialAdUnitId;
        // Blanking this unit id makes exactly one admob load fail; the finally block restores it
        // before the asserts run, and the show is then reported as type admob2.
        document_divide.hiInterstitialAdUnitId = "";
        try {
            startReady();
            tag(201);
            tag(3);
        } finally {
            document_divide.hiInterstitialAdUnitId = hi;
        }
        assertEquals(1, count("admob", "load failed"));
        assertEquals(Arrays.asList("onEvent show_in_ad 0.0 {type=admob2}"), log("TalkingData"));
    }

    @Test
    public void videoShownOnNextTickEndsInVideoWatched() {
        startReady();
        tag(8);
        // Right after tag 8 nothing has been reported yet; the rewarded video show, video_watched
        // and the native sendVideoWatched call appear only after idle(1000).
        assertEquals(0, log("TalkingData").size());
        idle(1000);
        assertEquals(1, count("ironsource", "showRewardedVideo"));
        assertEquals(1, count("TalkingData", "video_watched"));
        assertEquals(Arrays.asList("sendVideoWatched()"), log("native"));
    }

    @Test
    public void offerwallShowsAndCreditReachesGame() {
        startReady();
        tag(10);
        assertEquals(1, count("ironsource", "showOfferwall"));
        assertEquals(1, count("TalkingData", "show_offerwall"));
        IronSource.offerwallListener.onOfferwallAdCredited(25, 25, false);
        assertEquals(Arrays.asList("notifyOfferwallCoinsGot(25)"), log("native"));
    }
}
