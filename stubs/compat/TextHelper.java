// Stand-in for androidx.core's NotificationCompat.Builder.limitCharSequenceLength (protected in the
// served library): notification texts are cut to 5120 characters.
package compat;

public final class TextHelper {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private TextHelper() {}

    public static CharSequence prepare(CharSequence text) {
        if (text == null) {
            return null;
        }
        if (text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
