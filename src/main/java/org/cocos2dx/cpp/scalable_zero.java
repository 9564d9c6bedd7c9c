/*
 * A splash screen that shows the splash layout and loads stored values from the private "config"
 * preferences into static fields of document_divide. It then uses two main-thread handlers to
 * start Game after 200 ms and to close itself after 3.5 s. Before either handler fires, it records
 * the launch time and raises the stored launch count.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bubble.shooter.dragon.pop.blast.shooting.R;

import java.util.Calendar;

public class scalable_zero extends Activity {

    StartGameHandler mHandler;
    FinishHandler finishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an existing task is only brought to the front, the activity finishes at once and
        // returns before any handler is scheduled, so a second Game launch is not queued.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.splash);

        // isGooglePlayServicesAvailable always returns true, so the alert branch is never
        // taken. If it were, the early return would leave no timers, and the activity would end
        // only when OK is tapped.
        if (!isGooglePlayServicesAvailable(this)) {

            new AlertDialog.Builder(this)
                    .setTitle("Alert")
                    .setMessage("You need to install Google Play service")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            finish();
                        }
                    }).show();
            return;
        }

        SharedPreferences pref = getSharedPreferences("config", Activity.MODE_PRIVATE);
        // Only the exact stored value 10000 sets the flag. Any other value, including the default
        // 0 when the key is absent, leaves the flag unchanged.
        int NO_ADS = pref.getInt("no_ads", 0);
        if (NO_ADS == 10000)
            document_divide.do_ZeroScalableAds = true;


        // This is the count before the current launch. For example, a stored 4 gives startTimes
        // 4, and 5 is written back below.
        document_divide.startTimes = pref.getInt("start_times", 0);
        Message msg = new Message();
        msg.what = 0;
        mHandler = new StartGameHandler();
        // start the game activity after 0.2s
        mHandler.sendMessageDelayed(msg, 200);

        Message msgFinish = new Message();
        msgFinish.what = 0;
        finishHandler = new FinishHandler();
        // finish this activity after 3.5 seconds
        finishHandler.sendMessageDelayed(msgFinish, 3500);

        // The current epoch milliseconds are stored under "start_time", a different key from the
        // "start_times" counter.
        long lastTime = Calendar.getInstance().getTimeInMillis();
        SharedPreferences.Editor preferenceEditor = pref.edit();
        preferenceEditor.putLong("start_time", lastTime);
        preferenceEditor.commit();

        // The same editor is reused after its first commit, and each commit writes synchronously.
        preferenceEditor.putInt("start_times", document_divide.startTimes + 1);
        preferenceEditor.commit();
    }

    /**
     * Back presses are ignored, so the splash cannot be dismissed before its timers run.
     */
    @Override
    public void onBackPressed() {

    }

    public static boolean isGooglePlayServicesAvailable(Context context) {

        return true;

    }

    /**
     * Closes the splash whatever message arrives. At 3500 ms it runs well after the 200 ms Game
     * launch, so the splash stays in the task until then.
     */
    class FinishHandler extends Handler {

        public FinishHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            scalable_zero.this.finish();
        }

    }

    /**
     * Starts Game with the fade animation for both enter and exit. It ignores msg.what, so every
     * message sent to this handler triggers a launch.
     */
    class StartGameHandler extends Handler {

        public StartGameHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(scalable_zero.this, Game.class);
            scalable_zero.this.startActivity(intent);
            scalable_zero.this.overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
        }
    }
}
