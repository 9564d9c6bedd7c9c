/*
 * Stand-in for ironSource's offerwall settings (the ad network is not rebuilt).
 */
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig config = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
