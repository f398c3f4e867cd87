/* Stand-in for an analytics service: an event is only written to the log. */
package act;

import android.content.Context;
import android.util.Log;

public class TrackingReceiver {
    public static void event(Context context, String name) {
        Log.i("TrackingReceiver", "event: " + name);
    }
}
