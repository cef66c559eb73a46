/*
 * A strategy for shortening a stack trace: it takes the full frame array and returns the frames to
 * keep.
 */
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr);
}
