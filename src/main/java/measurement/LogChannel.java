/*
 * Formats messages by appending values after a comma and a space, then writes one Android log
 * line; every alias method funnels into log(String).
 */
package measurement;

import android.util.Log;

/**
 * Writes to the Android log under tag "FA" at one priority; values follow the message.
 */
public class LogChannel {
    final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(String message, Object value) {
        log(message + ", " + value);
    }

    /**
     * Arguments come before the message here, yet the output puts the message first: log(a, b,
     * "m") writes "m, a, b".
     */
    public void log(Object first, Object second, String message) {
        log(message + ", " + first + ", " + second);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logValue(String message, Object value) {
        log(message, value);
    }

    public void write(String message) {
        log(message);
    }

    public void writeValue(String message, Object value) {
        log(message, value);
    }
}
