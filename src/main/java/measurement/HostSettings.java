/*
 * Declares an empty settings type; MeasurementHost keeps one instance as a final field.
 */
package measurement;

public class HostSettings {
}
