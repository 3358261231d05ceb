// Stand-in for the fingerprint dialog view model of androidx.biometric (not served in a form Maven can use): only the members this project reads.
package androidx.biometric;

public class FingerprintDialogState {
    public int state;
    public CharSequence helpMessage;

    public void setState(int state) {
        this.state = state;
    }

    public void setHelpMessage(CharSequence helpMessage) {
        this.helpMessage = helpMessage;
    }
}
