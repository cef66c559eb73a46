package app.worker;

/**
 * Outlined helper: a StringBuilder that starts with the given text.
 */
public final class LogStrings {
    private LogStrings() {}

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
