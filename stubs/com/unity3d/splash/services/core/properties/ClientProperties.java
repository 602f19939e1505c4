// Stand-in for the Unity engine's ClientProperties: the engine is not part of this project.
package com.unity3d.splash.services.core.properties;

import android.content.Context;

public class ClientProperties {
    private static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }
}
