/*
 * Stand-in for the Cocos2d-x engine's activity (the engine and its native game are not rebuilt).
 * init() puts the view from onCreateView() into the content beneath what is already there, so a
 * view that the subclass added before stays on top.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {

    public void init() {
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(onCreateView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.e("cocos2dx", "init: GL view added");
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
