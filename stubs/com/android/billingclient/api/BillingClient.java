/*
 * Stand-in for the Play Billing client (the store's billing service is not rebuilt). It answers
 * unpaid: connecting succeeds, a SKU query returns one SkuDetails for each requested id, the
 * purchase query returns no purchase, a billing flow ends with USER_CANCELED and never with a
 * purchase, and consuming succeeds. Answers come on the main looper, as the service's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Unlike Play Billing, whose build throws without a listener or without
         * enablePendingPurchases, this stub builds in any case.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Here setup always succeeds, and onBillingServiceDisconnected is never called.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Each requested id gets a SkuDetails here, whether or not the store would know it.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<SkuDetails>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
            }
        });
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener responseListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<Purchase>());
            }
        });
    }

    /**
     * The activity is ignored and no purchase screen appears; every flow is reported as
     * USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.e("billing", "launchBillingFlow " + params.getSkuDetails().getSku());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "unpaid"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        Log.e("billing", "consume " + params.getPurchaseToken());
        main.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.getPurchaseToken());
            }
        });
    }
}
