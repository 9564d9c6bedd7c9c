/*
 * What every test starts from: a fresh process (MyApplication from the manifest, its lifecycle
 * provider, the project's statics at their start values), the launcher activity and the Game that
 * it starts, driven on the main looper's clock, with the log to read results from. After each test
 * the activities still alive are stopped and destroyed past the process lifecycle's 700 ms delay,
 * so that the next test gets its own ON_START.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();
    Game game;

    @Before
    public void startProcess() {
        document_divide.do_ZeroScalableAds = false;
        AdsActivity.admobHiInterstitial = null;
        AdsActivity.admobMidInterstitial = null;
        AdsActivity.admobInterstitial = null;
        CJni.do_CostTemporary = null;
        CJni.do_StartWeddingScared = 0;
        CJni.do_HowBecomeReady = 0;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void stopProcess() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle(1000);
        // One process a test: this test's app-open manager leaves the shared lifecycle owner.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager);
    }

    <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller;
    }

    ActivityController<scalable_zero> buildLaunch(int flags) {
        return build(scalable_zero.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(flags));
    }

    scalable_zero launch(int flags) {
        return buildLaunch(flags).setup().get();
    }

    /** Launches as the user does and follows the splash to Game. */
    Game startGame() {
        return follow(launch(0));
    }

    Game follow(scalable_zero splash) {
        idle(200);
        game = build(Game.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        return game;
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sends a tag as the native game does, and lets the handler take it. */
    void tag(int tag) {
        game.cppMsgSendToJava(tag);
        idle(0);
    }

    static List<String> log(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static int count(String tag, String message) {
        int n = 0;
        for (String line : log(tag)) {
            if (line.contains(message)) {
                n++;
            }
        }
        return n;
    }
}
