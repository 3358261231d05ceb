package logging;

import android.util.Log;

import java.util.Locale;

public final class FormattedLog {

    // Locale.US keeps the hex and number formats the same on every device.
    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }
}
