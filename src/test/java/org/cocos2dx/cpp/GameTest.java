/*
 * Covers Game's start-up and its tag-driven actions: the view stack, SDK and billing start, the
 * notification channel, the tick counter, share and store intents, quitting, the static native
 * bridge, ToastHelper and the daily reminder alarm. Robolectric shadows read started activities,
 * toasts, alarms and posted notifications, while RunningApp's log and count helpers read log lines
 * and native calls.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends RunningApp {

    @Test
    public void gameStartLaysSplashOverGlViewAndStartsSdksAndTick() {
        startGame();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The GL surface sits at index 0 and the splash ImageView at index 1, on top of it.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(content.getChildAt(1) instanceof ImageView);
        assertEquals(1, count("ironsource", "validateIntegration"));
        assertEquals(1, count("17fff", "processPurchases: 0"));
        assertNotNull(game.getSystemService(NotificationManager.class).getNotificationChannel("Bubble Game"));
        assertTrue(game.getSharedPreferences("config", 0).getLong("start_time", 0) > 0);
        idle(1000);
        // After one idle(1000) game.count is 1; the timing trace below counts in the same 1000
        // steps.
        assertEquals(1, game.count);
    }

    @Test
    public void tickInitsHelperHidesSplashAndReportsReadinessEveryThreeTicks() {
        startGame();
        View splash = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        // Trace: at 3000 the helper is initialised but the splash still shows; at 4000 it is gone
        // and no native call has been made; at 5000 loadTTAds runs and the first status pair is
        // sent; at 7000 there are still 2 calls, and at 8000 there are 4, three steps after the
        // first pair.
        idle(3000);
        assertEquals(1, count("cocos2dx", "Cocos2dxHelper.init"));
        assertEquals(View.VISIBLE, splash.getVisibility());
        idle(1000);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(0, log("native").size());
        idle(1000);
        assertEquals(1, count("fff", "loadTTAds"));
        assertEquals(Arrays.asList("sendVideoStatus(1)", "sendOfferwallStatus(1)"), log("native"));
        idle(2000);
        assertEquals(2, log("native").size());
        idle(1000);
        assertEquals(4, log("native").size());
    }

    @Test
    public void shareOpensChooserWithTextAndStoreLink() {
        startGame();
        tag(1);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A game to try", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I am playing Bubble Game \n https://play.google.com/store/apps/details?id=bubble.shooter.dragon.pop.blast.shooting",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storePageForThisAndOtherApps() {
        startGame();
        for (int tag : new int[] {0, 30}) {
            tag(tag);
            // Tags 0 and 30 both open this app's own market page, while AssociativePlayApp opens
            // the page of the package it is given.
            assertEquals("market://details?id=bubble.shooter.dragon.pop.blast.shooting", shadowOf(game).getNextStartedActivity().getDataString());
        }
        game.AssociativePlayApp("other.app");
        assertEquals("market://details?id=other.app", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void quitFinishesGame() {
        startGame();
        tag(2);
        assertTrue(game.isFinishing());
    }

    @Test
    public void nativeStaticCallsAndLogTags() {
        startGame();
        Game.LandBuyItem(4);
        Game.notifySkeletonOfferwallDestroy(7);
        assertEquals(Arrays.asList("notifyItemBought(4)", "notifyOfferwallCoinsGot(7)"), log("native"));
        Game.sendStatistics("lvl");
        assertEquals(1, count("fff", "sendStatisticslvl"));
        RuntimeEnvironment.setQualifiers("xhdpi");
        // At xhdpi the density is 2.0, and the asserted 150 is 300 divided by it.
        assertEquals(150, Game.Connection(RuntimeEnvironment.getApplication(), 300));
        tag(6);
        tag(7);
        assertEquals(1, count("fff", "show rate"));
        assertEquals(1, count("fff", "show more"));
    }

    @Test
    public void toastHelperShowsCallersText() {
        ToastHelper.show(RuntimeEnvironment.getApplication(), "saved");
        // The two-argument show uses LENGTH_SHORT on a fresh Toast built from the application
        // context, so the latest toast carries the given text.
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyReminderIsScheduledAndPostsNotificationThatOpensLauncher() throws Exception {
        startGame();
        ShadowAlarmManager alarms = shadowOf(game.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar now = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(now.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        // The alarm is set for today at 10:00:00 when the test runs before 08:00 and at 20:00:00
        // otherwise, and it repeats daily.
        assertEquals(Arrays.asList(now.get(Calendar.HOUR_OF_DAY) < 8 ? 10 : 20, 0, 0),
                Arrays.asList(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)));
        // Sending the alarm's PendingIntent directly triggers the reminder without waiting for the
        // trigger time; after idle(0) exactly one notification is posted on the Bubble Game
        // channel.
        alarm.operation.send();
        idle(0);
        List<Notification> posted = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("Bubble Game", reminder.getChannelId());
        assertEquals("Bubble Game", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time for a round", reminder.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(scalable_zero.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
