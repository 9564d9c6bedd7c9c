/*
 * Stand-in for ironSource's integration check: there is nothing to check here.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.e("ironsource", "validateIntegration: stand-in");
    }
}
