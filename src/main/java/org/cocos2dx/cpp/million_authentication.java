/*
 * Sells 59 consumable in-app items through the Play Billing client, in an activity built on
 * AdsActivity. onCreate builds the client and connects. Once setup reports OK, MeetNowSkuPe
 * fetches details for ids cn1 to cn59 and stores a ready purchase flow per id in flowParamsBySku,
 * and queryMotionPurchases replays purchases the store still lists. buyItem launches a stored flow
 * by item number, and the store reports the outcome to onPurchasesUpdated. Both paths send each
 * purchase to handlePurchase, which maps its product id to an item number through the static
 * do_Lookup and consumes it; only a successful consume triggers Game.notifyItemBought, the
 * TalkingDataSDK payment record, a preference write and a flag on document_divide.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the client's PurchasesUpdatedListener, so every purchase started from
 * buyItem on this instance comes back through onPurchasesUpdated here.
 */
public class million_authentication extends AdsActivity implements PurchasesUpdatedListener {
    /**
     * Product ids cn1 to cn59. The constant holding cnN fills slot N - 1 of flowParamsBySku in
     * MeetNowSkuPe and yields item number N in handlePurchase. Adding an id therefore means
     * changing the array size, the range check in buyItem, the list in MeetNowSkuPe and both
     * matching chains together.
     */
    static final String do_Shut = "cn1";
    static final String do_Fix = "cn2";
    static final String do_Address = "cn3";
    static final String do_Decay = "cn4";
    static final String do_Dime = "cn5";
    static final String do_Patient = "cn6";
    static final String do_Frenchman = "cn7";
    static final String do_Village = "cn8";
    static final String do_Lazy = "cn9";
    /**
     * Only the string values matter from here on: each name group with a trailing digit continues
     * the sequence, ten ids per group, for example do_Shut0 to do_Shut9 are cn10 to cn19 and
     * do_Dime0 to do_Dime9 are cn50 to cn59.
     */
    static final String do_Shut0 = "cn10";
    static final String do_Shut1 = "cn11";
    static final String do_Shut2 = "cn12";
    static final String do_Shut3 = "cn13";
    static final String do_Shut4 = "cn14";
    static final String do_Shut5 = "cn15";
    static final String do_Shut6 = "cn16";
    static final String do_Shut7 = "cn17";
    static final String do_Shut8 = "cn18";
    static final String do_Shut9 = "cn19";
    static final String do_Fix0 = "cn20";
    static final String do_Fix1 = "cn21";
    static final String do_Fix2 = "cn22";
    static final String do_Fix3 = "cn23";
    static final String do_Fix4 = "cn24";
    static final String do_Fix5 = "cn25";
    static final String do_Fix6 = "cn26";
    static final String do_Fix7 = "cn27";
    static final String do_Fix8 = "cn28";
    static final String do_Fix9 = "cn29";
    static final String do_Address0 = "cn30";
    static final String do_Address1 = "cn31";
    static final String do_Address2 = "cn32";
    static final String do_Address3 = "cn33";
    static final String do_Address4 = "cn34";
    static final String do_Address5 = "cn35";
    static final String do_Address6 = "cn36";
    static final String do_Address7 = "cn37";
    static final String do_Address8 = "cn38";
    static final String do_Address9 = "cn39";
    static final String do_Decay0 = "cn40";
    static final String do_Decay1 = "cn41";
    static final String do_Decay2 = "cn42";
    static final String do_Decay3 = "cn43";
    static final String do_Decay4 = "cn44";
    static final String do_Decay5 = "cn45";
    static final String do_Decay6 = "cn46";
    static final String do_Decay7 = "cn47";
    static final String do_Decay8 = "cn48";
    static final String do_Decay9 = "cn49";
    static final String do_Dime0 = "cn50";
    static final String do_Dime1 = "cn51";
    static final String do_Dime2 = "cn52";
    static final String do_Dime3 = "cn53";
    static final String do_Dime4 = "cn54";
    static final String do_Dime5 = "cn55";
    static final String do_Dime6 = "cn56";
    static final String do_Dime7 = "cn57";
    static final String do_Dime8 = "cn58";
    static final String do_Dime9 = "cn59";
    /**
     * Log tag. handlePurchase writes the same literal directly instead of using this constant, so
     * changing it here does not reach those log lines.
     */
    public static final String TAG = "17fff";
    /**
     * Assigned only in onCreate and used by every other method, so none of them may run before
     * onCreate.
     */
    private BillingClient billingClient;
    // index i holds the purchase flow for sku "cn" + (i + 1)
    private BillingFlowParams[] flowParamsBySku = new BillingFlowParams[59];
    /**
     * Static, so all instances share it. It starts at 1. buyItem sets it to the requested number,
     * and handlePurchase overwrites it from the purchase's product id. If a purchase carries no
     * known id, the value left by the previous buyItem or purchase is the one handlePurchase
     * passes on.
     */
    public static int do_Lookup = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The base AdsActivity setup runs first, then the billing connection is started.
        super.onCreate(savedInstanceState);
        this.initBillingClient();
    }

    /**
     * Starts the store purchase screen for item number skuId, from 1 to 59. For example, skuId 1
     * uses slot 0 (cn1) and skuId 59 uses slot 58 (cn59). Numbers outside the range are ignored
     * without a log or return value, as are items whose details have not arrived yet or were not
     * returned by the store.
     */
    public void buyItem(int skuId) {
        // The bounds match the 59-element array, so skuId - 1 is always a valid index. Zero and
        // negative numbers fail the first test; 60 and above fail the second.
        if ((skuId > 0) && (skuId <= 59)) {
            if (this.flowParamsBySku[skuId - 1] != null) {
                // Recorded before the launch so a number is available even if the purchase later
                // carries an unknown id; handlePurchase replaces it when the id matches.
                do_Lookup = skuId;
                // The launch's response code is discarded here; the actual purchase outcome
                // arrives later in onPurchasesUpdated.
                launchFieldDictionariesFlow(this, this.flowParamsBySku[skuId - 1]);
            }
        }
    }

    /**
     * Builds the client with this activity as purchase listener and with pending purchases
     * enabled, then connects. All follow-up work runs from the setup callback, so the item slots
     * fill only after a successful connection.
     */
    private void initBillingClient() {
        this.billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // A client that was just built has not connected yet, so this branch is taken on each
        // call.
        if (!this.billingClient.isReady()) {
            this.billingClient.startConnection(new BillingClientStateListener() {
                public void onBillingServiceDisconnected() {
                    // Only logs; slots already filled in flowParamsBySku stay set.
                    Log.i(TAG, "onBillingServiceDisconnected");
                }

                public void onBillingSetupFinished(BillingResult billingResult) {
                    // On any code other than OK nothing more happens, so all 59 slots stay null
                    // and buyItem never launches a flow.
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        // Details are requested first and owned purchases second. Both calls are
                        // asynchronous, so their callbacks may complete in either order.
                        MeetNowSkuPe();
                        queryMotionPurchases();
                    }
                }
            });
        }
    }

    /**
     * Asks for the in-app purchases the store still lists and sends each one to handlePurchase,
     * which consumes it. This picks up purchases that were never consumed, for instance a pending
     * purchase that has since completed, or one whose consume failed earlier.
     */
    public void queryMotionPurchases() {
        if (!this.billingClient.isReady()) {
            Log.i(TAG, "queryPurchases: BillingClient is not ready");
        }
        // The literal inapp is the same product type string as BillingClient.SkuType.INAPP, used
        // for the details query.
        this.billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                // The billing result is not inspected. A null list is skipped, and an empty list
                // loops zero times.
                if (purchases != null) {
                    Log.i(TAG, "processPurchases: " + purchases.size() + " purchase(s)");
                    // Purchases are handled one after another, each starting its own consume.
                    // Because do_Lookup is static, each handlePurchase call captures its own
                    // number before the next call overwrites it.
                    for (int ii = 0; ii < purchases.size(); ii++) {
                        Purchase pc = purchases.get(ii);
                        handlePurchase(pc);
                    }
                }
            }
        });
    }

    /**
     * Requests store details for all 59 ids in one call. In the callback it builds one
     * BillingFlowParams per returned id into that id's slot of flowParamsBySku; this callback is
     * the only code that writes those slots.
     */
    public void MeetNowSkuPe() {
        // The order of this list does not affect the slots, since the callback matches each
        // returned id by value.
        List<String> skuList = new ArrayList<String>();
        skuList.add(do_Shut);
        skuList.add(do_Fix);
        skuList.add(do_Address);
        skuList.add(do_Decay);
        skuList.add(do_Dime);
        skuList.add(do_Patient);
        skuList.add(do_Frenchman);
        skuList.add(do_Village);
        skuList.add(do_Lazy);
        skuList.add(do_Shut0);
        skuList.add(do_Shut1);
        skuList.add(do_Shut2);
        skuList.add(do_Shut3);
        skuList.add(do_Shut4);
        skuList.add(do_Shut5);
        skuList.add(do_Shut6);
        skuList.add(do_Shut7);
        skuList.add(do_Shut8);
        skuList.add(do_Shut9);
        skuList.add(do_Fix0);
        skuList.add(do_Fix1);
        skuList.add(do_Fix2);
        skuList.add(do_Fix3);
        skuList.add(do_Fix4);
        skuList.add(do_Fix5);
        skuList.add(do_Fix6);
        skuList.add(do_Fix7);
        skuList.add(do_Fix8);
        skuList.add(do_Fix9);
        skuList.add(do_Address0);
        skuList.add(do_Address1);
        skuList.add(do_Address2);
        skuList.add(do_Address3);
        skuList.add(do_Address4);
        skuList.add(do_Address5);
        skuList.add(do_Address6);
        skuList.add(do_Address7);
        skuList.add(do_Address8);
        skuList.add(do_Address9);
        skuList.add(do_Decay0);
        skuList.add(do_Decay1);
        skuList.add(do_Decay2);
        skuList.add(do_Decay3);
        skuList.add(do_Decay4);
        skuList.add(do_Decay5);
        skuList.add(do_Decay6);
        skuList.add(do_Decay7);
        skuList.add(do_Decay8);
        skuList.add(do_Decay9);
        skuList.add(do_Dime0);
        skuList.add(do_Dime1);
        skuList.add(do_Dime2);
        skuList.add(do_Dime3);
        skuList.add(do_Dime4);
        skuList.add(do_Dime5);
        skuList.add(do_Dime6);
        skuList.add(do_Dime7);
        skuList.add(do_Dime8);
        skuList.add(do_Dime9);
        // All ids are queried as INAPP products, the type that handlePurchase later consumes.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(skuList).build();
        this.billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A null result is dropped without logging.
                if (billingResult == null) return;
                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                switch (responseCode) {
                    case BillingClient.BillingResponseCode.OK:
                        int value = skuList.size();
                        // If the result is OK but there is no list, the slots are left as they
                        // were.
                        if (skuDetailsList == null) break;
                        //map表里存放去对应skus
                        Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
                        // Each returned id is compared with every constant. Because the ids are
                        // distinct, each entry sets at most one slot, and an id not in the list
                        // sets none. For example, an entry with id cn23 matches only the do_Fix3
                        // check and fills slot 22, which buyItem(23) later uses.
                        for (SkuDetails sku : skuDetailsList) {
                            skuMap.put(sku.getSku(), sku);
                            String skuStrtmp = sku.getSku();
                            Log.i(TAG, sku.toString());
                            // Process the result.
                            if (do_Shut.equals(skuStrtmp)) {
                                // A repeated response rebuilds the slot and replaces any flow
                                // stored earlier.
                                flowParamsBySku[0] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix.equals(skuStrtmp)) {
                                flowParamsBySku[1] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address.equals(skuStrtmp)) {
                                flowParamsBySku[2] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay.equals(skuStrtmp)) {
                                flowParamsBySku[3] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime.equals(skuStrtmp)) {
                                flowParamsBySku[4] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Patient.equals(skuStrtmp)) {
                                flowParamsBySku[5] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Frenchman.equals(skuStrtmp)) {
                                flowParamsBySku[6] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Village.equals(skuStrtmp)) {
                                flowParamsBySku[7] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Lazy.equals(skuStrtmp)) {
                                flowParamsBySku[8] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut0.equals(skuStrtmp)) {
                                flowParamsBySku[9] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut1.equals(skuStrtmp)) {
                                flowParamsBySku[10] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut2.equals(skuStrtmp)) {
                                flowParamsBySku[11] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut3.equals(skuStrtmp)) {
                                flowParamsBySku[12] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut4.equals(skuStrtmp)) {
                                flowParamsBySku[13] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut5.equals(skuStrtmp)) {
                                flowParamsBySku[14] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut6.equals(skuStrtmp)) {
                                flowParamsBySku[15] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut7.equals(skuStrtmp)) {
                                flowParamsBySku[16] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut8.equals(skuStrtmp)) {
                                flowParamsBySku[17] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Shut9.equals(skuStrtmp)) {
                                flowParamsBySku[18] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix0.equals(skuStrtmp)) {
                                flowParamsBySku[19] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix1.equals(skuStrtmp)) {
                                flowParamsBySku[20] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix2.equals(skuStrtmp)) {
                                flowParamsBySku[21] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix3.equals(skuStrtmp)) {
                                flowParamsBySku[22] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix4.equals(skuStrtmp)) {
                                flowParamsBySku[23] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix5.equals(skuStrtmp)) {
                                flowParamsBySku[24] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix6.equals(skuStrtmp)) {
                                flowParamsBySku[25] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix7.equals(skuStrtmp)) {
                                flowParamsBySku[26] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix8.equals(skuStrtmp)) {
                                flowParamsBySku[27] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Fix9.equals(skuStrtmp)) {
                                flowParamsBySku[28] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address0.equals(skuStrtmp)) {
                                flowParamsBySku[29] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address1.equals(skuStrtmp)) {
                                flowParamsBySku[30] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address2.equals(skuStrtmp)) {
                                flowParamsBySku[31] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address3.equals(skuStrtmp)) {
                                flowParamsBySku[32] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address4.equals(skuStrtmp)) {
                                flowParamsBySku[33] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address5.equals(skuStrtmp)) {
                                flowParamsBySku[34] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address6.equals(skuStrtmp)) {
                                flowParamsBySku[35] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address7.equals(skuStrtmp)) {
                                flowParamsBySku[36] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address8.equals(skuStrtmp)) {
                                flowParamsBySku[37] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Address9.equals(skuStrtmp)) {
                                flowParamsBySku[38] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay0.equals(skuStrtmp)) {
                                flowParamsBySku[39] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay1.equals(skuStrtmp)) {
                                flowParamsBySku[40] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay2.equals(skuStrtmp)) {
                                flowParamsBySku[41] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay3.equals(skuStrtmp)) {
                                flowParamsBySku[42] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay4.equals(skuStrtmp)) {
                                flowParamsBySku[43] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay5.equals(skuStrtmp)) {
                                flowParamsBySku[44] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay6.equals(skuStrtmp)) {
                                flowParamsBySku[45] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay7.equals(skuStrtmp)) {
                                flowParamsBySku[46] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay8.equals(skuStrtmp)) {
                                flowParamsBySku[47] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Decay9.equals(skuStrtmp)) {
                                flowParamsBySku[48] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime0.equals(skuStrtmp)) {
                                flowParamsBySku[49] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime1.equals(skuStrtmp)) {
                                flowParamsBySku[50] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime2.equals(skuStrtmp)) {
                                flowParamsBySku[51] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime3.equals(skuStrtmp)) {
                                flowParamsBySku[52] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime4.equals(skuStrtmp)) {
                                flowParamsBySku[53] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime5.equals(skuStrtmp)) {
                                flowParamsBySku[54] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime6.equals(skuStrtmp)) {
                                flowParamsBySku[55] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime7.equals(skuStrtmp)) {
                                flowParamsBySku[56] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime8.equals(skuStrtmp)) {
                                flowParamsBySku[57] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                            if (do_Dime9.equals(skuStrtmp)) {
                                flowParamsBySku[58] = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            }
                        }
                        int skulist = skuMap.size();
                        break;
                    // These codes end the callback quietly and leave the slots unchanged; only
                    // codes not named here reach the log below.
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    case BillingClient.BillingResponseCode.ERROR:
                        break;
                    default:
                        // Reached for codes the case list does not name, such as
                        // ITEM_ALREADY_OWNED or FEATURE_NOT_SUPPORTED.
                        Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                }
            }
        });
    }

    /**
     * Opens the store purchase screen over the given activity and returns the immediate response
     * code of the launch, which is OK when the screen was shown. The purchase itself is reported
     * asynchronously to onPurchasesUpdated.
     */
    public int launchFieldDictionariesFlow(Activity activity, BillingFlowParams flowParams) {
        boolean ready = this.billingClient.isReady();
        BillingResult billingResult = this.billingClient.launchBillingFlow(activity, flowParams);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // A caller can compare this with BillingResponseCode.OK; buyItem ignores it, so a failed
        // launch gives no feedback.
        return responseCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked so that endConnection runs only for a connected client.
        if (this.billingClient.isReady()) {
            this.billingClient.endConnection();
        }
    }

    public void putFragmentationTPreferences(String key, int value) {
        // Mode 0 is Context.MODE_PRIVATE, so the config file is private to the app.
        SharedPreferences.Editor editor = getSharedPreferences("config", 0).edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, so the value is in the file before
        // the method returns; its success flag is ignored.
        editor.commit();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) return;
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // An OK result with a null list returns without handling anything.
                if (purchases == null) return;
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
                break;
            // A cancel needs no action since nothing was bought; it ends at the same kind of break
            // as all other codes.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            default:
                break;
        }
    }

    /**
     * Turns one store purchase into an item number and consumes it. The grant happens only in the
     * consume callback, so a purchase whose consume fails is not granted here and stays listed for
     * the next queryMotionPurchases run.
     */
    private void handlePurchase(Purchase purchase) {
        // Pending purchases can arrive because pending purchases are enabled. They stop here
        // unconsumed and are handled once a later update or query reports them as PURCHASED.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            Log.i(TAG, "handlePurchase: purchase state " + purchase.getPurchaseState());
            return;
        }
        // The token identifies this purchase to the store; consuming it lets the same item be
        // bought again.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        //getSkus
        ArrayList<String> skuStr = purchase.getSkus();
        // A null id list skips matching entirely, and the purchase is still consumed with the
        // current do_Lookup.
        if (skuStr != null) {
            // Each id of the purchase overwrites do_Lookup in turn. With several known ids the
            // last one wins; with none, do_Lookup keeps its earlier value. For example, a purchase
            // of cn23 sets 23 whatever buyItem stored before.
            for (int ii = 0; ii < skuStr.size(); ii++) {
                Log.e("17fff", "######## " + skuStr.get(ii));
                String skuStrtmp = (String) skuStr.get(ii);
                // The tests are independent rather than else-if, so every id is checked against
                // all 59 constants.
                if (do_Shut.equals(skuStrtmp)) {
                    do_Lookup = 1;
                }
                if (do_Fix.equals(skuStrtmp)) {
                    do_Lookup = 2;
                }
                if (do_Address.equals(skuStrtmp)) {
                    do_Lookup = 3;
                }
                if (do_Decay.equals(skuStrtmp)) {
                    do_Lookup = 4;
                }
                if (do_Dime.equals(skuStrtmp)) {
                    do_Lookup = 5;
                }
                if (do_Patient.equals(skuStrtmp)) {
                    do_Lookup = 6;
                }
                if (do_Frenchman.equals(skuStrtmp)) {
                    do_Lookup = 7;
                }
                if (do_Village.equals(skuStrtmp)) {
                    do_Lookup = 8;
                }
                if (do_Lazy.equals(skuStrtmp)) {
                    do_Lookup = 9;
                }
                if (do_Shut0.equals(skuStrtmp)) {
                    do_Lookup = 10;
                }
                if (do_Shut1.equals(skuStrtmp)) {
                    do_Lookup = 11;
                }
                if (do_Shut2.equals(skuStrtmp)) {
                    do_Lookup = 12;
                }
                if (do_Shut3.equals(skuStrtmp)) {
                    do_Lookup = 13;
                }
                if (do_Shut4.equals(skuStrtmp)) {
                    do_Lookup = 14;
                }
                if (do_Shut5.equals(skuStrtmp)) {
                    do_Lookup = 15;
                }
                if (do_Shut6.equals(skuStrtmp)) {
                    do_Lookup = 16;
                }
                if (do_Shut7.equals(skuStrtmp)) {
                    do_Lookup = 17;
                }
                if (do_Shut8.equals(skuStrtmp)) {
                    do_Lookup = 18;
                }
                if (do_Shut9.equals(skuStrtmp)) {
                    do_Lookup = 19;
                }
                if (do_Fix0.equals(skuStrtmp)) {
                    do_Lookup = 20;
                }
                if (do_Fix1.equals(skuStrtmp)) {
                    do_Lookup = 21;
                }
                if (do_Fix2.equals(skuStrtmp)) {
                    do_Lookup = 22;
                }
                if (do_Fix3.equals(skuStrtmp)) {
                    do_Lookup = 23;
                }
                if (do_Fix4.equals(skuStrtmp)) {
                    do_Lookup = 24;
                }
                if (do_Fix5.equals(skuStrtmp)) {
                    do_Lookup = 25;
                }
                if (do_Fix6.equals(skuStrtmp)) {
                    do_Lookup = 26;
                }
                if (do_Fix7.equals(skuStrtmp)) {
                    do_Lookup = 27;
                }
                if (do_Fix8.equals(skuStrtmp)) {
                    do_Lookup = 28;
                }
                if (do_Fix9.equals(skuStrtmp)) {
                    do_Lookup = 29;
                }
                if (do_Address0.equals(skuStrtmp)) {
                    do_Lookup = 30;
                }
                if (do_Address1.equals(skuStrtmp)) {
                    do_Lookup = 31;
                }
                if (do_Address2.equals(skuStrtmp)) {
                    do_Lookup = 32;
                }
                if (do_Address3.equals(skuStrtmp)) {
                    do_Lookup = 33;
                }
                if (do_Address4.equals(skuStrtmp)) {
                    do_Lookup = 34;
                }
                if (do_Address5.equals(skuStrtmp)) {
                    do_Lookup = 35;
                }
                if (do_Address6.equals(skuStrtmp)) {
                    do_Lookup = 36;
                }
                if (do_Address7.equals(skuStrtmp)) {
                    do_Lookup = 37;
                }
                if (do_Address8.equals(skuStrtmp)) {
                    do_Lookup = 38;
                }
                if (do_Address9.equals(skuStrtmp)) {
                    do_Lookup = 39;
                }
                if (do_Decay0.equals(skuStrtmp)) {
                    do_Lookup = 40;
                }
                if (do_Decay1.equals(skuStrtmp)) {
                    do_Lookup = 41;
                }
                if (do_Decay2.equals(skuStrtmp)) {
                    do_Lookup = 42;
                }
                if (do_Decay3.equals(skuStrtmp)) {
                    do_Lookup = 43;
                }
                if (do_Decay4.equals(skuStrtmp)) {
                    do_Lookup = 44;
                }
                if (do_Decay5.equals(skuStrtmp)) {
                    do_Lookup = 45;
                }
                if (do_Decay6.equals(skuStrtmp)) {
                    do_Lookup = 46;
                }
                if (do_Decay7.equals(skuStrtmp)) {
                    do_Lookup = 47;
                }
                if (do_Decay8.equals(skuStrtmp)) {
                    do_Lookup = 48;
                }
                if (do_Decay9.equals(skuStrtmp)) {
                    do_Lookup = 49;
                }
                if (do_Dime0.equals(skuStrtmp)) {
                    do_Lookup = 50;
                }
                if (do_Dime1.equals(skuStrtmp)) {
                    do_Lookup = 51;
                }
                if (do_Dime2.equals(skuStrtmp)) {
                    do_Lookup = 52;
                }
                if (do_Dime3.equals(skuStrtmp)) {
                    do_Lookup = 53;
                }
                if (do_Dime4.equals(skuStrtmp)) {
                    do_Lookup = 54;
                }
                if (do_Dime5.equals(skuStrtmp)) {
                    do_Lookup = 55;
                }
                if (do_Dime6.equals(skuStrtmp)) {
                    do_Lookup = 56;
                }
                if (do_Dime7.equals(skuStrtmp)) {
                    do_Lookup = 57;
                }
                if (do_Dime8.equals(skuStrtmp)) {
                    do_Lookup = 58;
                }
                if (do_Dime9.equals(skuStrtmp)) {
                    do_Lookup = 59;
                }
            }
        }
        // keep this purchase's item id for the asynchronous consume callback
        final int itemId = do_Lookup;
        //consumePurchase
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            // Runs asynchronously after the store confirms or rejects the consume. Any code other
            // than OK drops the purchase silently, without notifying Game.
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("17fff", "onConsumeResponse do_Lookup " + itemId);
                    // Uses the captured number. For example, 23 gives the strings order23 and
                    // coin23 in the TalkingDataSDK call below.
                    Game.notifyItemBought(itemId);
                    // Passes the literal values 1, USD and google play alongside the strings built
                    // from itemId; none of these values come from the store's price data.
                    TalkingDataSDK.onPay("user", "order" + itemId, 1, "USD", "google play", "coin" + itemId, 1);
                    // Written with the same key and value on every successful consume, whichever
                    // item was bought.
                    putFragmentationTPreferences("no_ads", 10000);
                    // Set on every successful consume as well, regardless of the item number.
                    document_divide.do_ZeroScalableAds = true;
                }
            }
        };
        // The consume runs in the background, so handlePurchase returns before its result is
        // known.
        billingClient.consumeAsync(consumeParams, listener);
    }
}
