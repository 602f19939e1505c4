// Stand-in for the Unity engine's UnityPlayer: the engine is not part of this project.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.unity3d.splash.services.core.properties.ClientProperties;

/**
 * A plain view in place of the player, and a log line for each message sent to the Unity scripts.
 */
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        ClientProperties.setApplicationContext(context.getApplicationContext());
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
