/*
 * One method receiving a ConnectionStatus; ConnectionReporter keeps an instance of it.
 */
package connection;

public interface ConnectionCallbacks {
    void report(ConnectionStatus status);
}
