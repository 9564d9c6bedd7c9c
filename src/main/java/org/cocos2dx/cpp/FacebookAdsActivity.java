/*
 * An Activity built on the Cocos2d-x base whose lifecycle methods only hand off to the superclass.
 * Every boolean query returns false unconditionally, and the completion callback only writes a log
 * line, so none of these methods keeps any state.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FacebookAdsActivity extends Cocos2dxActivity {
    private final String TAG = FacebookAdsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This and the eight boolean queries below return a constant false, so a caller that branches
     * on them always takes the not-ready or not-shown path.
     */
    public boolean RoosterShowFacebookRewardSerial() {
        return false;
    }

    public boolean RoosterShowFacebookRewardSerialMid() {
        return false;
    }

    public boolean RoosterShowFacebookRewardSerialLow() {
        return false;
    }

    public boolean AdapterShowFacebookStreet() {
        return false;
    }

    public boolean AdapterShowFacebookStreetMid() {
        return false;
    }

    public boolean AdapterShowFacebookStreetLow() {
        return false;
    }

    public boolean isFacebookVideoMidReady() {
        return false;
    }

    public boolean isFacebookVideoLowReady() {
        return false;
    }

    public boolean isFacebookVideoReady() {

        return false;
    }

    public void onVideoWatched() {
        // Logs at error level with an empty tag and changes nothing else.
        Log.e("", "onVideoWatched");
    }
}
