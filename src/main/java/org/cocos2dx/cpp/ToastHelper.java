/*
 * Provides show methods that log the message under the tag "TToast" and show it in the Toast from
 * getToast; the two-argument overload passes Toast.LENGTH_SHORT, and reset clears the cached Toast.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastHelper
{
    private static Toast toast;
    public static void show(Context context, String msg)
    {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    // logs the message, then shows it for the given duration
    public static void show(Context context, String msg, int duration)
    {
        Log.e("TToast","toast msg: " + msg);
        Toast t = getToast(context);
        t.setText(msg);
        t.setDuration(duration);
        t.show();
    }

    private static Toast getToast(Context context)
    {
        if(context == null)
            return toast;
        // Builds a new Toast on the application context each time a context is given; with null it
        // returns the cached one, which may be null.
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    public static void reset()
    {
        toast = null;
    }
}
