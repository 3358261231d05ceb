/*
 * An empty marker class with no state; HostExample passes a new one to DispatchRunnable.
 */
package core;

public class InitToken {
}
