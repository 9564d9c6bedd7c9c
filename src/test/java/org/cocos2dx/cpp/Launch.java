/*
 * The start: does what Android and the native game do, nothing else. Robolectric creates
 * MyApplication from the manifest; this installs the manifest's lifecycle provider, starts the
 * launcher activity, follows it to Game, runs the main looper's clock, sends each tag of -Dtags to
 * Game.cppMsgSendToJava one second apart and prints the log and the activities that it starts.
 * Run it with the README's command.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        scalable_zero splash = Robolectric.buildActivity(scalable_zero.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadowOf(splash).getNextStartedActivity();
        Game game = Robolectric.buildActivity(Game.class, started).setup().get();
        for (String tag : System.getProperty("tags", "").split(",")) {
            if (!tag.trim().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                System.out.println("== tag " + tag.trim());
                game.cppMsgSendToJava(Integer.parseInt(tag.trim()));
                shadowOf(Looper.getMainLooper()).idle();
                for (Intent next; (next = shadowOf(game).getNextStartedActivity()) != null; ) {
                    System.out.println("started " + next.getAction() + " " + next.getDataString() + " " + next.getExtras());
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
    }
}
