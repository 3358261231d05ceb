/*
 * Three consent states, each tied to the single character that encodes it.
 */
package measurement;

public enum ConsentStatus {
    UNINITIALIZED('-'), DENIED('0'), GRANTED('1');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
