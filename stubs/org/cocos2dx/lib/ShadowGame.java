/*
 * Stand-in for the native game under Robolectric: Game's native methods have no library on a JVM,
 * so each one is shadowed here and logs the call with its argument under the tag "native".
 */
package org.cocos2dx.lib;

import android.util.Log;

import org.cocos2dx.cpp.Game;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(value = Game.class, isInAndroidSdk = false)
public class ShadowGame extends ShadowActivity {

    @Implementation
    protected static void notifyShowOurBigAd(int adType) {
        Log.e("native", "notifyShowOurBigAd(" + adType + ")");
    }

    @Implementation
    protected static void sendVideoWatched(String placement) {
        Log.e("native", "sendVideoWatched(" + placement + ")");
    }

    @Implementation
    protected static void sendVideoStatus(int status) {
        Log.e("native", "sendVideoStatus(" + status + ")");
    }

    @Implementation
    protected static void sendOfferwallStatus(int status) {
        Log.e("native", "sendOfferwallStatus(" + status + ")");
    }

    @Implementation
    protected static void notifyItemBought(int number) {
        Log.e("native", "notifyItemBought(" + number + ")");
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        Log.e("native", "notifyOfferwallCoinsGot(" + coins + ")");
    }
}
