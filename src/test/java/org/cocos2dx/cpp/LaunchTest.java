/*
 * Checks the launcher splash, scalable_zero, in the fresh process that RunningApp sets up, by
 * advancing the main looper's clock and reading the "config" preferences. A normal launch shows an
 * image, counts the start and later starts Game, while FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes
 * alone without counting.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;

import bubble.shooter.dragon.pop.blast.shooting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class LaunchTest extends RunningApp {

    private SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    @Test
    public void launchShowsSplashCountsAndStartsGameThenFinishes() {
        // A stored count of 4 is read into document_divide.startTimes and written back as 5, and
        // no_ads at 10000 turns on do_ZeroScalableAds.
        config().edit().putInt("start_times", 4).putInt("no_ads", 10000).commit();
        scalable_zero splash = launch(0);
        ShadowActivity shadow = shadowOf(splash);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ImageView);
        assertTrue(document_divide.do_ZeroScalableAds);
        assertEquals(4, document_divide.startTimes);
        assertEquals(5, config().getInt("start_times", 0));
        assertTrue(config().getLong("start_time", 0) > 0);

        splash.onBackPressed();
        // The back press starts nothing at once; Game is started only after 200 ms of looper time.
        assertNull(shadow.peekNextStartedActivity());
        idle(200);
        Intent game = shadow.getNextStartedActivity();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadow.getPendingTransitionEnterAnimationResourceId());
        assertFalse(splash.isFinishing());
        // The splash outlives Game's start: it is still alive after 3200 ms of looper time and
        // finishing by 3500 ms.
        idle(3000);
        assertFalse(splash.isFinishing());
        idle(300);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchBroughtToFrontFinishesWithoutGame() {
        scalable_zero splash = launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        idle(4000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, config().getInt("start_times", 0));
    }

    @Test
    public void noAdsFlagNeedsExactly10000() {
        // This is one below the 10000 that the first test uses, so the flag stays off.
        config().edit().putInt("no_ads", 9999).commit();
        launch(0);
        assertFalse(document_divide.do_ZeroScalableAds);
    }
}
