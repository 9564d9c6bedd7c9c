/*
 * Feeds purchases into Game's onPurchasesUpdated and checks the billing, native and TalkingData
 * logs. Only a purchase in PURCHASED state is consumed, reported to native code and recorded as a
 * payment, and it turns ads off on the next launch.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class BillingTest extends RunningApp {

    /** A purchase as the store would hand it to the app's own listener. */
    private void purchased(String sku, int state) {
        // The token is token- plus the sku, which is why the consume line reads token-cn3.
        Purchase purchase = new Purchase(new ArrayList<String>(Collections.singletonList(sku)), state, "token-" + sku);
        game.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        idle(0);
    }

    @Test
    public void buyItemLaunchesFlowAndUnpaidAnswerBuysNothing() {
        startGame();
        tag(53);
        assertEquals(Arrays.asList("launchBillingFlow cn3"), log("billing"));
        assertEquals(0, log("native").size());
        // Tags 50 and 110 after the launch add no billing entry, so the log keeps its single
        // launch line and no item is bought.
        tag(50);
        tag(110);
        assertEquals(1, log("billing").size());
    }

    @Test
    public void completedPurchaseIsConsumedReportedAndTurnsAdsOffNextLaunch() {
        startGame();
        purchased("cn3", Purchase.PurchaseState.PURCHASED);
        assertEquals(Arrays.asList("consume token-cn3"), log("billing"));
        assertEquals(Arrays.asList("notifyItemBought(3)"), log("native"));
        assertEquals(1, count("TalkingData", "onPay user order3 1 USD google play coin3 1"));
        // Cleared first, so the assertTrue after launch(0) can only pass if the relaunch sets the
        // flag again.
        document_divide.do_ZeroScalableAds = false;
        launch(0);
        assertTrue(document_divide.do_ZeroScalableAds);
    }

    @Test
    public void purchaseNotPurchasedIsNotConsumed() {
        startGame();
        purchased("cn3", Purchase.PurchaseState.PENDING);
        assertEquals(0, log("billing").size());
        assertEquals(0, log("native").size());
    }

    @Test
    public void restoreQueriesOwnedPurchasesWhenBillingConnects() {
        startGame();
        // When billing connects, the restore query logs zero purchases under 17fff and makes no
        // native call.
        assertEquals(1, count("17fff", "processPurchases: 0 purchase(s)"));
        assertEquals(0, log("native").size());
    }
}
