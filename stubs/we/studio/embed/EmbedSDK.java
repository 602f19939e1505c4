// Stand-in for the EmbedSDK analytics SDK, which no registry serves: it logs each event.
package we.studio.embed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EmbedSDK {
    public static void reportCustomEvent(Context context, String event, Map<String, Object> params) {
        Log.i("EmbedSDK", event + " " + params);
    }
}
