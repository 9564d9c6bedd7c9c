/*
 * Broadcast receiver with an empty onReceive, so every intent delivered to it is dropped.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class append_getter extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
