/*
 * The bridge that the native side and the Java classes share, as public statics in the style of
 * document_divide. Game publishes itself in do_Parameterize for the third tick; AppOpenManager
 * registers itself in do_CostTemporary on each process start and keeps the app-open flags.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

public class CJni
{
    public static Activity do_Parameterize;
    public static AppOpenManager do_CostTemporary;
    public static int do_StartWeddingScared = 0;
    public static int do_HowBecomeReady = 0;
}
