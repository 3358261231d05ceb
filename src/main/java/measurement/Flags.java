/*
 * Holds the shared Flag constants; Config passes any stored value to Flag.get, which falls back to
 * these defaults only when that value is null.
 */
package measurement;

public class Flags {
    public static final Flag sgtmUpload = new Flag("sgtm_upload", false);
    /**
     * Durations use long literals because Config.getLong casts the result to Long, and an Integer
     * default would fail that cast.
     */
    public static final Flag uploadLatency = new Flag("upload_latency", 3600000L);
    public static final Flag triggerUriMaxAge = new Flag("trigger_uri_max_age", 2592000000L);
    public static final Flag uploadDelay = new Flag("upload_delay", 5000L);
    public static final Flag useElapsedRealtime = new Flag("use_elapsed_realtime", true);
    public static final Flag skipSessionTimer = new Flag("skip_session_timer", false);
    public static final Flag sessionTimeout = new Flag("session_timeout", 1800000L);
    public static final Flag collectionEnabled = new Flag("collection_enabled", true);
    public static final Flag triggerRegistration = new Flag("trigger_registration", true);
    public static final Flag eventMaxAge = new Flag("event_max_age", 2419200000L);
}
