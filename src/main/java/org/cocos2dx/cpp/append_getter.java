/*
 * Broadcast receiver for Game's daily alarm: each intent posts one reminder notification on the
 * app_name channel, and a tap on it opens the launcher activity.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import bubble.shooter.dragon.pop.blast.shooting.R;

public class append_getter extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String channelId = context.getString(R.string.app_name);
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, scalable_zero.class), PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.bg)
                .setContentTitle(channelId)
                .setContentText(context.getString(R.string.reminder))
                .setAutoCancel(true)
                .setContentIntent(open);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, builder.build());
    }


}
