package app.worker;

/**
 * Outlined helper: one field step of a message hash.
 */
public final class TextTintHelper {
    private TextTintHelper() {}

    /** (multiplier * hash + fieldNumber) * factor, as a message's hashCode folds in a field number. */
    public static int mixField(int hash, int multiplier, int fieldNumber, int factor) {
        return (multiplier * hash + fieldNumber) * factor;
    }
}
