/*
 * Maps a character back to its ConsentStatus by scanning every value in declaration order.
 */
package measurement;

public class ConsentStatuses {
    // Unknown codes read as UNINITIALIZED.
    public static ConsentStatus fromCode(char code) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }
}
