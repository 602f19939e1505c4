/*
 * Installs MultiDex as soon as the base context attaches, before the application's onCreate runs.
 */
package com.unity3d.play;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class UnityApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
