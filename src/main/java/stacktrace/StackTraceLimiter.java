/*
 * Caps stack traces at 1024 frames, keeping frames from both ends of any longer trace.
 */
package stacktrace;

public final class StackTraceLimiter implements StackTraceFilter {
    public final int maxDepth;

    public StackTraceLimiter() {
        this.maxDepth = 1024;
    }

    // Keeps the top and bottom halves of an over-long trace, dropping the middle.
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] trace) {
        int length = trace.length;
        int depth = this.maxDepth;
        // A trace at or under the limit comes back as the same array, not a copy.
        if (length <= depth) {
            return trace;
        }
        // For an odd depth, the top part gets the extra frame. With 1024, each side gets 512, so a
        // 3000-frame trace keeps frames 0–511 and 2488–2999.
        int bottomCount = depth / 2;
        int topCount = depth - bottomCount;
        StackTraceElement[] trimmed = new StackTraceElement[depth];
        System.arraycopy(trace, 0, trimmed, 0, topCount);
        System.arraycopy(trace, trace.length - bottomCount, trimmed, topCount, bottomCount);
        return trimmed;
    }
}
