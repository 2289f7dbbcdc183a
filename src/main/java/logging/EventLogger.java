package logging;

import android.util.Log;

/** Writes the app's events to the log. */
public class EventLogger {
    /**
     * One shared logger; every message goes out at info level under the tag "EventLogger".
     */
    private static final EventLogger instance = new EventLogger();

    public static EventLogger getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i("EventLogger", message);
    }
}
