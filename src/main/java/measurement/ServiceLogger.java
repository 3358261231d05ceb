/*
 * Adds debug, info, warning and error channels to the verbose one; warningLog and errorLog alias
 * the same channel objects.
 */
package measurement;

import android.util.Log;

public class ServiceLogger extends MeasurementLog {
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warningLog = warning;
    public final LogChannel errorLog = error;
}
