/*
 * Stand-in for the TalkingData analytics SDK (the analytics service is not rebuilt): each event and
 * payment is logged as one line under the tag "TalkingData".
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        Log.e("TalkingData", "onEvent " + eventId + " " + value + " " + params);
    }

    public static void onPay(String profileId, String orderId, int amount, String currencyType, String paymentType, String itemId, int itemCount) {
        Log.e("TalkingData", "onPay " + profileId + " " + orderId + " " + amount + " " + currencyType + " " + paymentType + " " + itemId + " " + itemCount);
    }
}
