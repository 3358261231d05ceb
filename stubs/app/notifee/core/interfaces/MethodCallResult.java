// Stand-in for MethodCallResult of app.notifee.core (not served in a form Maven can use): only the members this project reads.
package app.notifee.core.interfaces;

public interface MethodCallResult {
    // Exactly one of the two is set: the error on failure, else the result.
    void onComplete(Exception error, Object result);
}
